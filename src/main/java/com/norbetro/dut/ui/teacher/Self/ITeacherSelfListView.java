/*
 * Callbacks for a TeacherSelfListResp list: the response on success, a failure signal, and a
 * message to show.
 */
package com.norbetro.dut.ui.teacher.Self;

import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSelfListView extends IBaseView {

    void getSelfListSuccess(TeacherSelfListResp resp);

    void getSelfListFailed();

    void showMsg(String msg);

}
