/*
 * Callbacks that hand a view a student judge list item result, a failure signal, or a text message
 * to display.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListItemResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherStudentJudgeListItemView extends IBaseView{
    void showMsg(String msg);

    void getListSuccess(TeacherStudentJudgeListItemResp resp);
    void getListFailed();
}
