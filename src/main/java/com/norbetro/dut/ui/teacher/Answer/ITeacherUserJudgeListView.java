/*
 * Callbacks that deliver a user judge list to a view, signal that loading failed, or pass a
 * message.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherUserJudgeListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherUserJudgeListView extends IBaseView{
    void showMsg(String msg);

    void getListSuccess(TeacherUserJudgeListResp resp);
    void getListFailed();
}
