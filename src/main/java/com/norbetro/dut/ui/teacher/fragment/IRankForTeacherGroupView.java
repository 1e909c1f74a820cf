/*
 * Callbacks a presenter uses to deliver a group ranking list or its absence, messages, and
 * overview data for one row, identified by its list position.
 */
package com.norbetro.dut.ui.teacher.fragment;

import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IRankForTeacherGroupView extends IBaseView{
    void showMsg(String msg);
    void getListNoData();
    void getListSuccess(AnswerRankGroupResp answerRankGroupResp);
    void getOverView(AnswerInnerOverViewResp answerInnerOverViewResp, int position);
    void getOverViewNo(int position);
}
