/*
 * Callbacks a feedback conversation view gets from its presenter: message lists of two response
 * types, empty results, messages and send success.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.model.resp.feedback.FeedBackForAnswerMsgResp;
import com.norbetro.dut.model.resp.feedback.FeedBackMsgResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IMeFeedBackMsgView extends IBaseView {
    void showFeedBackMsgSuccess(FeedBackMsgResp resp);
    void showFeedBackMsgSuccess(FeedBackForAnswerMsgResp resp);
    void showNoData();
    void showMsg(String msg);
    void showSendSuccess();
}
