/*
 * Callbacks through which the login presenter drives the screen: a rejected account or password,
 * success with the server's LoginResp, or failure text.
 */
package com.norbetro.dut.ui.account;

import com.norbetro.dut.model.resp.account.LoginResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * 登录界面。实现者须是 Context（服务器错误文字由它取得）。
 */
public interface ILoginView extends IBaseView {

    void invalidAccount();

    void invalidPwd();

    void loginSuccess(LoginResp resp);

    void loginFailed(String msg);
}
