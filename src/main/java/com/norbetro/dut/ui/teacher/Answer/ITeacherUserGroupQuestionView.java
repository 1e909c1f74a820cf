/*
 * Callbacks that pass a view a user's group question result, a no-data signal, or a message to
 * show to the teacher.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherUserGroupQuestionView extends IBaseView{
    void showMsg(String msg);
    void getGroupSlideQuesitonSuccess(TeacherUserGroupQuestionResp resp);
    void getGroupSlideQuesitonNoData();
}
