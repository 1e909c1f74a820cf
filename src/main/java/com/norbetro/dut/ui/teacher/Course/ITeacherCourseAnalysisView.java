/*
 * Callbacks through which a presenter gives a course analysis screen its data, failure signals,
 * text messages and the outcome of stopping a course.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseAnalysisResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherCourseAnalysisView extends IBaseView {
    void getDataFailde();

    void getDataSuccess(TeacherCourseAnalysisResp resp);

    void showMsg(String msg);

    void stopCourseFailed();

    void stopCourseSuccess();
}
