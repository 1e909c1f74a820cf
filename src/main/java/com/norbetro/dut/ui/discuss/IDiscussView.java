/*
 * Methods, beyond IBaseListView's, a discussion screen implements to receive subject info and
 * messages, confirm sent text or voice messages, show a message, and show whether discussion is
 * running, finished or not started.
 */
package com.norbetro.dut.ui.discuss;

import com.norbetro.dut.model.resp.discuss.DiscussMsgListResp;
import com.norbetro.dut.model.resp.discuss.DiscussSubjectResp;
import com.norbetro.dut.ui.base.IBaseListView;

public interface IDiscussView extends IBaseListView {

    void showSubjectInfo(DiscussSubjectResp discussSubjectResp);

    void showMsgList(DiscussMsgListResp discussMsgListResp);

    void sendTextMsgSuccess();

    void sendVoiceMsgSuccess();

    void showDiscussing();

    void showDiscussFinished();

    void showDiscussNotStart();

    void showMsg(String msg);

    void showDiscussingN(String msg);

}
