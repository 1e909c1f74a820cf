/*
 * Callbacks for a screen that lists a teacher's exams: a loaded list, a failed load, or a message.
 */
package com.norbetro.dut.ui.teacher.Exam;

import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherExamListView extends IBaseView {

    void getExamListSuccess(TeacherExamListResp resp);
    void getExamListFailed();
    void showMsg(String msg);
}
