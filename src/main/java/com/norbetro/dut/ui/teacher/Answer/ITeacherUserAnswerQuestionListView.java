/*
 * Callbacks that deliver a user's answered question list, a no-data signal, or a text message to
 * the implementing view.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherUserAnswerQuestionListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherUserAnswerQuestionListView extends IBaseView{
    void showMsg(String msg);

    void getListSuccess(TeacherUserAnswerQuestionListResp resp);
    void getListNoData();
}
