/*
 * Callbacks a view receives for messages, course list success or failure, and class list data with
 * an int value.
 */
package com.norbetro.dut.ui.home;

import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.model.resp.teacher.TeacherCourseListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ICourseListForTeacherNewView extends IBaseView {
    void showMsg(String msg);

    void getClassListSuccess(TeacherCourseListResp resp);
    void getClassListFailed();

    void getClassListData(TeacherClassListResp classListResp, int data);
}
