/*
 * Adds to IBaseListView one method through which a discussion list response is handed to the view.
 */
package com.norbetro.dut.ui.discuss;

import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.ui.base.IBaseListView;

public interface IDiscussListView extends IBaseListView {

    void showDiscussList(DiscussListResp discussListResp);

}
