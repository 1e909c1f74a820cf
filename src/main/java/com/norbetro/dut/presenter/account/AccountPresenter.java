/*
 * Checks the login input, posts the account and password as a form, and on an accepted reply
 * replaces the application-wide user with the returned data before telling the view. Progress and
 * result calls on the ILoginView are made from the request callbacks. logOut is static and resets
 * the user, the god bean and the god id; saveUserInfo calls it first, so each successful login
 * starts from that reset state.
 */
package com.norbetro.dut.presenter.account;

import android.content.Context;
import android.text.TextUtils;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.UserInfo;
import com.norbetro.dut.model.resp.account.LoginResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.account.ILoginView;
import com.norbetro.dut.util.api.ApisAccount;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录与退出登录
 */
public class AccountPresenter extends BasePresenter {

    private ILoginView mView;

    public AccountPresenter(ILoginView view) {
        mView = view;
    }

    /**
     * Account and password are trimmed and must not be empty; the server checks the rest.
     */
    public void login(String account, String pwd) {

        // trimStr turns null into "" and strips surrounding blanks, so "   " counts as empty and
        // the checks below reject it before any request is sent.
        account = trimStr(account);
        pwd = trimStr(pwd);
        if (TextUtils.isEmpty(account)) {

            mView.invalidAccount();
        } else if (TextUtils.isEmpty(pwd)) {

            mView.invalidPwd();
        } else {

            mView.showProgress();
            // LinkedHashMap keeps account ahead of password when post() walks the entries.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("account", account);
            params.put("password", pwd);
            post(ApisAccount.loginUrl(), params, new DUTResp() {
                @Override
                public void onResp(String json) {

                    mView.hideProgress();
                    LoginResp response = parseJson(json, LoginResp.class);
                    if (response != null) {

                        // Both result and non-null data are required; a reply with result true but
                        // no data falls to loginFailed with the server's msg.
                        if (response.isResult() && response.getData() != null) {

                            saveUserInfo(response.getData());
                            mView.loginSuccess(response);
                        } else {

                            mView.loginFailed(response.getMsg());
                        }
                    } else {

                        // Needs the view to be a Context such as an Activity; any other ILoginView
                        // would throw ClassCastException here.
                        mView.loginFailed(((Context) mView).getString(R.string.server_error));
                    }
                }

                @Override
                public void onError(Exception e) {

                    mView.hideProgress();
                    // e.toString() includes the exception class name as well as its message.
                    mView.loginFailed(e.toString());
                }
            });
        }
    }

    /**
     * Starts from an empty user, so nothing of a previous user (e.g. the teacher a god account
     * switched to) stays behind.
     */
    private void saveUserInfo(LoginResp.DataBean data) {

        // Runs before getUserInfo is read, so every field below is written after the reset, and
        // the god bean and god id are cleared as well.
        logOut();
        UserInfo userInfo = DUTApplication.getUserInfo();
        userInfo.setUserId(data.getUserId());
        userInfo.setUserName(data.getName());
        userInfo.setUserAccount(data.getAccount());
        userInfo.setUserClass(data.getClassName());
        userInfo.setUserAvatar(data.getAvatarUrl());
        // Both avatar fields get the same URL.
        userInfo.setUSER_HEAD(data.getAvatarUrl());
        userInfo.setUserPhone(data.getPhone());
        userInfo.setUserSchoolName(data.getSchool());
        userInfo.setUserType(data.getUserType());
        userInfo.setStudentType(data.getStudentType());
        userInfo.setUserTeaching(data.getTeachingId());
        userInfo.setSchoolCode(data.getSchoolCode());
        userInfo.setUSER_HAVE_FACE(data.getIsHaveFace());
        userInfo.setUSER_IS_GOD(data.getIsGod());
    }

    /**
     * 退出登录：清除当前用户及其切换到的教师
     */
    public static void logOut() {
        DUTApplication.clearUser();
        DUTApplication.setGodBean(null);
        DUTApplication.setIsGodId("");
    }
}
