/*
 * Callbacks for the password change screen: a rejected old or new password, a confirmation
 * mismatch, then success or failure text.
 */
package com.norbetro.dut.ui.account;

import com.norbetro.dut.ui.base.IBaseView;

/**
 * 修改密码界面。实现者须是 Context（服务器错误文字由它取得）。
 */
public interface IResetPwdView extends IBaseView {

    void invalidOldPwd();

    void invalidNewPwd();

    void pwdMisMatch();

    void resetPwdSuccess();

    void resetPwdFailed(String msg);
}
