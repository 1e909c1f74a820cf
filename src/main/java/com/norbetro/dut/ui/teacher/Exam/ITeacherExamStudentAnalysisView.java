/*
 * Callbacks for a per-student analysis screen: a loaded student list, a failed load,
 * savaCorrectingQuesiton, or a message.
 */
package com.norbetro.dut.ui.teacher.Exam;

import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamStudentListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherExamStudentAnalysisView extends IBaseView {
    void getListSuccess(TeacherExamStudentListResp resp);
    void getListFailed();
    void savaCorrectingQuesiton();
    void showMsg(String msg);
}
