/*
 * Callbacks a feedback overview receives: a FeedBackResp list, an empty-result signal or a text
 * message.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.model.resp.feedback.FeedBackResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IMeFeedBackView extends IBaseView {
    void showFeedBackList(FeedBackResp resp);
    void showNoData();
    void showMsg(String msg);
}
