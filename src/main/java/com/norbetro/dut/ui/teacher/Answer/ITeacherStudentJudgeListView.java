/*
 * Callbacks that give a view the teacher's student judge list, a signal that no data came back, or
 * a message.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherStudentJudgeListView extends IBaseView{
    void showMsg(String msg);

    void getTeacherStudentJudgeListSuccess(TeacherStudentJudgeListResp resp);
    void getTeacherStudentJudgeListNoData();
}
