/*
 * Methods a discussion-question screen implements to receive questions, the server time, a
 * message, confirmation of a committed answer, and revoke-status success or failure.
 */
package com.norbetro.dut.ui.discuss;

import com.norbetro.dut.model.resp.discuss.DiscussQuestionListResp;
import com.norbetro.dut.model.resp.discuss.DiscussRevokeResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IDiscussQuestionView extends IBaseView {

    void showQuestions(DiscussQuestionListResp discussQuestionListResp);

    void commitAnswerSuccess();

    void getServerTime(String serverTime);

    void showMsg(String msg);

    void getRevokeStatusSuccess(DiscussRevokeResp discussRevokeResp);

    void getRevokeStatusFaile();
}
