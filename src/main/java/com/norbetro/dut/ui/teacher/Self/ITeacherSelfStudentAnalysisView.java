/*
 * Callbacks for a TeacherSelfStudentListResp list: loaded or failed, a no-argument
 * savaCorrectingQuesiton signal, and a message to show.
 */
package com.norbetro.dut.ui.teacher.Self;

import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSelfStudentAnalysisView extends IBaseView {

    void getListSuccess(TeacherSelfStudentListResp resp);

    void getListFailed();

    void savaCorrectingQuesiton();

    void showMsg(String msg);
}
