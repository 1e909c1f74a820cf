/*
 * Callbacks for a screen of questions that students asked, with separate failure and success pairs
 * for the full list and a paged list, a signal after saveSolved succeeds, and text messages.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionAllResp;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionPageResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherStudentAskQuestionListView extends IBaseView{
    void getQuestionAllListFailed();
    void getQuestionAllListSuccess(TeacherStudentAskQuestionAllResp resp);
    void getQuestionPageListFailed();
    void getQuestionPageListSuccess(TeacherStudentAskQuestionPageResp resp);
    void saveSolvedSuccess();
    void showMsg(String msg);
}
