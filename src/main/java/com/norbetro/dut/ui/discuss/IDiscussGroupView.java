/*
 * Methods a discussion-group screen implements, beyond IBaseView's, to receive group info or a
 * failure message.
 */
package com.norbetro.dut.ui.discuss;

import com.norbetro.dut.model.resp.discuss.DiscussGroupInfoResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IDiscussGroupView extends IBaseView {

    void showGroupInfo(DiscussGroupInfoResp discussGroupInfoResp);

    void showGroupFailed(String msg);
}
