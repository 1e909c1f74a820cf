/*
 * Callbacks that hand a student list screen its loaded list, a signal that loading failed, or a
 * text message to show.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSlideQuestionStudentListView extends IBaseView {
    void showMsg(String msg);
    void getStudentListSuccess(TeacherSlideQuestionStudentListResp resp);
    void getStudentListFailed();
}
