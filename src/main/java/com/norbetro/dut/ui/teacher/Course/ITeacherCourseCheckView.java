/*
 * Callbacks through which a course check screen receives its question list, text messages, and
 * notice that saving a check succeeded.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseCheckResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherCourseCheckView extends IBaseView {
    void showMsg(String msg);
    void getQuestionListSuccess(TeacherCourseCheckResp resp);
    void saveCheckSuccess();
}
