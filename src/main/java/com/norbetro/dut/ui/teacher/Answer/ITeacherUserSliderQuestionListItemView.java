/*
 * Callbacks that deliver a group question list item result to a view, report a failed load, or
 * show a message.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionListItemResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherUserSliderQuestionListItemView extends IBaseView{
    void showMsg(String msg);

    void getListSuccess(TeacherUserGroupQuestionListItemResp resp);
    void getListFailed();
}
