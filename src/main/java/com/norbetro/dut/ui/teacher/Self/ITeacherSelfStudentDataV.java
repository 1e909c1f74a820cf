/*
 * Callbacks for loading TeacherSelfStudentDataResp: the response on success, a failure signal, and
 * a message to show.
 */
package com.norbetro.dut.ui.teacher.Self;

import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentDataResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSelfStudentDataV extends IBaseView {

    void getDataListSuccess(TeacherSelfStudentDataResp resp);

    void getDataFailed();

    void showMsg(String msg);
}
