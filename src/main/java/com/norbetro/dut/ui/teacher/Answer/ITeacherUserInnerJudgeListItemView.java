/*
 * Callbacks that hand a view a user's inner judge list item result, a failure signal, or a text
 * message.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherUserInnerJudgeListItemResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherUserInnerJudgeListItemView extends IBaseView{
    void showMsg(String msg);

    void getListSuccess(TeacherUserInnerJudgeListItemResp resp);
    void getListFailed();
}
