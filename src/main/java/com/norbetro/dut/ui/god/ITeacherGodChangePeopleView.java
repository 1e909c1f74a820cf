/*
 * Presenter-to-screen callbacks: show a message, or deliver the fetched teacher list.
 */
package com.norbetro.dut.ui.god;

import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherGodChangePeopleView extends IBaseView {
    void showMsg(String msg);

    void getTeacherListSuccess(GodChangePeopleResp resp);
}
