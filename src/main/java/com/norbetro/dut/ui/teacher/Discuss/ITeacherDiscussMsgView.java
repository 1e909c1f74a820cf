/*
 * Callbacks for a teacher's discussion message screen, through which it receives the subject info,
 * the message list and the question list, the result of sending a message or a text message, and
 * which of three states the discussion is in: not started, under way or finished.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussQuestionResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeSubjectResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherMsgListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherDiscussMsgView extends IBaseView {
    void showMsg(String msg);
    void showSubjectInfo(TeacherDiscussThemeSubjectResp resp);
    void sendMsgSuccess();
    void sendTextMsgSuccess();
    void sendMsgFailed();
    void showListSuccess(TeacherMsgListResp resp);
    void showDiscussMsgNotStart();
    void showDiscussMsgDiscussing();
    void showDiscussMsgFinished();
    void getQuestionList(TeacherDiscussQuestionResp resp);
}
