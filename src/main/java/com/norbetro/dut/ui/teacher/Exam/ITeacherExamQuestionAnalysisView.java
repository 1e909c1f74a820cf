/*
 * Callbacks for a per-question analysis screen of an exam: loaded data, a failed load, or a
 * message.
 */
package com.norbetro.dut.ui.teacher.Exam;

import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamQuestionAnalysisResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherExamQuestionAnalysisView extends IBaseView {
    void getDataList(TeacherExamQuestionAnalysisResp resp);
    void getDataFailed();
    void showMsg(String msg);
}
