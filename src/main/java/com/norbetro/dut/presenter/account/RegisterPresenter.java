/*
 * Validates a registration form and, when every field passes, sends it to the account API and
 * stores the returned profile in the app-wide user info. register runs its checks in a fixed order
 * and reports only the first failure to the view, so at most one invalid callback fires per call.
 * The server reply arrives through the DUTResp callbacks from BasePresenter, which hide the
 * progress indicator before reporting success or failure.
 */
package com.norbetro.dut.presenter.account;

import android.content.Context;
import android.text.TextUtils;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.account.RegisterResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.account.IRegisterView;
import com.norbetro.dut.util.api.ApisAccount;

/**
 * 注册
 */
public class RegisterPresenter extends BasePresenter {

    /**
     * Receives every result; the server-error branch casts it to Context, so it must also be a
     * Context such as an Activity.
     */
    private IRegisterView mView;

    public RegisterPresenter(IRegisterView view) {
        mView = view;
    }

    public void register(String account, String name, String pwd, String confirmPwd) {

        // Inputs are trimmed before validation, so surrounding spaces neither fail the checks nor
        // reach the request.
        account = trimStr(account);
        name = trimStr(name);
        pwd = trimStr(pwd);
        confirmPwd = trimStr(confirmPwd);
        if (!isValidAccount(account)) {

            mView.invalidAccount();
        } else if (!isValidName(name)) {

            mView.invalidName();
        } else if (!isValidPwd(pwd)) {

            mView.invalidPwd();
        } else if (!isValidPwd(confirmPwd)) {

            mView.invalidConfirmPwd();
        } else if (!TextUtils.equals(pwd, confirmPwd)) {

            mView.pwdMismatch();
        } else {

            mView.showProgress();
            // confirmPwd is sent as the password; by this point it equals pwd, so either value
            // gives the same URL.
            String urlString = ApisAccount.registerUrl(name, account, confirmPwd);
            request(urlString, new DUTResp() {
                @Override
                public void onResp(String json) {

                    mView.hideProgress();
                    RegisterResp response = parseJson(json, RegisterResp.class);
                    // A reply that cannot be parsed is reported as a server error, not as a
                    // rejected registration.
                    if (response != null) {

                        if (response.isResult()) {

                            // The profile is saved before registerSuccess, so the view can already
                            // read the new user info when it handles success.
                            saveUserInfo(response);
                            mView.registerSuccess(response);
                        } else {

                            mView.registerFailed(response.getMsg());
                        }
                    } else {

                        mView.registerFailed(((Context) mView).getString(R.string.server_error));
                    }
                }

                @Override
                public void onError(Exception e) {

                    mView.hideProgress();
                    mView.registerFailed(e.toString());
                }
            });
        }
    }

    /**
     * Copies the registration data into the shared user info; user type and student type are set
     * to fixed constants, not server values.
     */
    private void saveUserInfo(RegisterResp response) {

        // 用户信息
        DUTApplication.getUserInfo().setUserId(response.getData().getStudentId());
        DUTApplication.getUserInfo().setUserName(response.getData().getName());
        DUTApplication.getUserInfo().setUserAccount(response.getData().getStudentNo());
        DUTApplication.getUserInfo().setUserClass(response.getData().getClassName());
        DUTApplication.getUserInfo().setUserAvatar(response.getData().getAvatarUrl());
        DUTApplication.getUserInfo().setUserPhone(response.getData().getPhone());
        DUTApplication.getUserInfo().setUserSchoolName(response.getData().getSchool());
        DUTApplication.getUserInfo().setUserType("0");
        DUTApplication.getUserInfo().setStudentType("正常");
        DUTApplication.getUserInfo().setUserTeaching(response.getData().getTeachingId());
        DUTApplication.getUserInfo().setSchoolCode(response.getData().getSchoolCode());
        DUTApplication.getUserInfo().setUSER_HAVE_FACE(response.getData().getIsHaveFace());
    }
}
