/*
 * Callbacks through which a presenter hands a discussion group's member list, or a text message,
 * to the screen that shows it.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussMemberResp;
import com.norbetro.dut.ui.base.IBaseView;

/** 头脑风暴 小组成员 view
 */
public interface ITeacherDiscussMemberView extends IBaseView {
    void showMsg(String msg);
    void getMemberListSuccess(TeacherDiscussMemberResp resp);
}
