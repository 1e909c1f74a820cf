/*
 * Callbacks for a screen listing a course's slides: it receives the slide list or a failure
 * signal, then the questions for a slide or their failure, plus text messages to show.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideQuesitonResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherCourseListSlideView extends IBaseView {
    void showTeacherSlideList(TeacherCourseListSlideResp resp);

    void showTeacherSlideListFailed();

    void showMsg(String msg);

    void getQuestionSuccess(TeacherCourseListSlideQuesitonResp resp);

    void getQuestionFailed();
}
