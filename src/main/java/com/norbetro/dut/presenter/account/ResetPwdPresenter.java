/*
 * Checks an old and a new password and, if they pass, asks the account API to change the password
 * for the current user. Unlike registration, inputs are not trimmed, so leading or trailing spaces
 * count as part of the password. Replies reach the view through success, failure and server-error
 * paths like those of the other account presenters.
 */
package com.norbetro.dut.presenter.account;

import android.content.Context;
import android.text.TextUtils;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.account.IResetPwdView;
import com.norbetro.dut.util.api.ApisAccount;

public class ResetPwdPresenter extends BasePresenter {

    private IResetPwdView mView;

    public ResetPwdPresenter(IResetPwdView view) {
        mView = view;
    }

    public void resetPwd(String oldPwd, String newPwd, String confimNewPwd) {

        if (!isValidPwd(oldPwd)) {

            mView.invalidOldPwd();
        } else if (!isValidPwd(newPwd)) {

            mView.invalidNewPwd();
        } else if (!TextUtils.equals(newPwd, confimNewPwd)) {

            mView.pwdMisMatch();
        } else {

            mView.showProgress();
            String urlString = null;
            // When the stored flag equals "god", the fixed id "23" is sent instead of the stored
            // user id.
            if (DUTApplication.getUserInfo().getUSER_IS_GOD().equals("god")) {
                urlString =ApisAccount.resetPwdUrl(oldPwd, newPwd, "23");

            } else {
                urlString = ApisAccount.resetPwdUrl(oldPwd, newPwd,
                        DUTApplication.getUserInfo().getUserId());

            }
            request(urlString, new DUTResp() {
                @Override
                public void onResp(String json) {

                    mView.hideProgress();
                    CommonResp response = parseJson(json, CommonResp.class);
                    if (response != null) {

                        if (response.isResult()) {

                            mView.resetPwdSuccess();
                        } else {

                            mView.resetPwdFailed(response.getMsg());
                        }
                    } else {

                        // A reply that cannot be parsed becomes a server-error message, which
                        // needs the view to be a Context.
                        mView.resetPwdFailed(((Context) mView).getString(R.string.server_error));
                    }
                }

                @Override
                public void onError(Exception e) {

                    mView.hideProgress();
                    mView.resetPwdFailed(e.toString());
                }
            });
        }
    }
}
