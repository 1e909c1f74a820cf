/*
 * Callbacks that give a view a slide question item's message list, confirm that a message was
 * sent, or show a text.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherUserSlideQuestionListItemDetailsMsgResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherUserSlideQuestionListItemDetailsView extends IBaseView{
    void showMsg(String msg);

    void getMsgListSuccess(TeacherUserSlideQuestionListItemDetailsMsgResp resp);
    void sendMsgSuccess();
}
