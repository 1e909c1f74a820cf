/*
 * Callbacks a collected-words view receives: the full CollectAllWordsResp list or a text message.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.model.resp.collect.CollectAllWordsResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IMeWordsView extends IBaseView {
    void showWordsList(CollectAllWordsResp resp);
    void showMsg(String msg);
}
