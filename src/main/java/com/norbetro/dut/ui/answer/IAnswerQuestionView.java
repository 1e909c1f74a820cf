/*
 * Callbacks for answering a question: part message data, a save confirmation, the server time as a
 * string, and a text message.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerPartMsgResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IAnswerQuestionView extends IBaseView {

    void getPartMsgSuccess(AnswerPartMsgResp resp);

    void showSaveSuccess();

    void getServerTime(String time);

    void showMsg(String msg);
}
