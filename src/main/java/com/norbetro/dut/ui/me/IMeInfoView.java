/*
 * Callbacks a profile view gets after a name change, for avatar display, or to show a message.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.ui.base.IBaseView;

public interface IMeInfoView extends IBaseView {
    void changeNameSuccess();
    void showAvatar();
    void showMsg(String msg);
}
