/*
 * Callbacks that deliver a teacher's list of discussions, or a text message, to the screen that
 * shows it.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherDiscussView extends IBaseView {
    void showMsg(String msg);
    void getDiscussListData(TeacherDiscussListResp resp);
}
