/*
 * Callbacks through which a presenter reports a loaded course list, a failed load, or a message to
 * show.
 */
package com.norbetro.dut.ui.teacher.fragment;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListNewListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherCourseListView extends IBaseView {
    void showMsg(String msg);
    void getListSuccess(TeacherCourseListNewListResp teacherCourseListNewListResp);
    void getListFailed();
}
