/*
 * Callbacks a presenter uses to deliver a single ranking list or its absence, messages, and
 * overview data for one row, identified by its list position.
 */
package com.norbetro.dut.ui.teacher.fragment;

import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IRankForTeacherSingleView extends IBaseView{
    void showMsg(String msg);
    void getListNodata();
    void getListSuccess(AnswerRankSingleResp answerRankSingleResp);
    void getOverView(AnswerInnerOverViewResp answerInnerOverViewResp, int position);
    void getOverViewNo(int position);
}
