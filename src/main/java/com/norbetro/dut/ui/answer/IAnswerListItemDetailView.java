/*
 * Callbacks for an answer item detail screen: message list loaded or failed, tips saved, a send
 * completed, and a text message.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerListItemDetailMsgListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IAnswerListItemDetailView extends IBaseView {

    void getMsgListSuccess(AnswerListItemDetailMsgListResp resp);

    void getMsgListFailed();

    void showMsg(String msg);

    void saveTipsSuccess();

    void showSendSuccess();
}
