/*
 * Callbacks a presenter uses to hand back one exam's analysis summary, its slide data, a failure,
 * a completed stop request or a message.
 */
package com.norbetro.dut.ui.teacher.Exam;

import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamAnalysisResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherExamAnalysisView extends IBaseView {
    void getExamAnalysisSuccess(TeacherExamAnalysisResp resp);
    void  getFailed();
    void stopExam();
    void getSlideSuccess(TeacherExamSlideResp teacherExamSlideResp);
    void showMsg(String msg);
}
