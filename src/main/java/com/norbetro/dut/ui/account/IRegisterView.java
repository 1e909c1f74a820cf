/*
 * Callbacks for the registration screen: one per rejected field, a mismatch between the two
 * passwords, then success with RegisterResp or failure text.
 */
package com.norbetro.dut.ui.account;

import com.norbetro.dut.model.resp.account.RegisterResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * 注册界面。实现者须是 Context（服务器错误文字由它取得）。
 */
public interface IRegisterView extends IBaseView {

    void invalidAccount();

    void invalidName();

    void invalidPwd();

    void invalidConfirmPwd();

    void pwdMismatch();

    void registerSuccess(RegisterResp resp);

    void registerFailed(String msg);
}
