/*
 * Changes the user's name and uploads a new avatar, then copies the accepted value into the shared
 * user info in DUTApplication so other screens see it. changeName checks the name locally before a
 * GET; uploadAvatar sends the photo in a multipart POST. Once a request is sent, progress is
 * shown, and every callback branch hides it before reporting success or a message.
 */
package com.norbetro.dut.presenter.me;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.me.IMeInfoView;
import com.norbetro.dut.util.api.ApisMeInfo;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 个人信息：修改姓名、上传头像。成功后同步更新 DUTApplication 中的用户信息。
 */
public class MeInfoPresenter extends BasePresenter {
    private IMeInfoView mView;

    public MeInfoPresenter(IMeInfoView mView) {
        this.mView = mView;
    }

    /**
     * 修改姓名
     */
    public void changeName(String name) {
        // Trimmed first, e.g. "  Li Ming  " becomes "Li Ming"; null becomes "" and fails the check
        // below.
        final String newName = trimStr(name);
        // isValidName rejects empty text and anything over 20 chars, so no request is sent for
        // those.
        if (!isValidName(newName)) {
            mView.showMsg("请输入姓名（不超过20个字）");
            return;
        }
        mView.showProgress();
        String url = ApisMeInfo.changeNameUrl(newName);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                CommonResp commonResp = parseJson(resp, CommonResp.class);
                if (commonResp != null) {
                    if (commonResp.isResult()) {
                        // The local name changes only after the server accepts it, and it uses the
                        // trimmed value that was sent.
                        DUTApplication.getUserInfo().setUserName(newName);
                        mView.changeNameSuccess();
                    } else {
                        mView.showMsg(commonResp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 上传头像，服务器在 data 中返回头像的相对路径
     */
    public void uploadAvatar(File photo) {
        mView.showProgress();
        String url = ApisMeInfo.uploadAvatarUrl();
        // Built without tag(this), so cancelTag on this presenter does not reach it. photo must be
        // non-null, since its name labels the avatar part. The three timeouts are each 300 * 10000
        // = 3,000,000 ms, i.e. 50 minutes, and apply to this call only.
        OkHttpUtils.post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addFile("avatar", photo.getName(), photo)
                .build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.hideProgress();
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();
                        CommonRespNew commonResp = parseJson(response, CommonRespNew.class);
                        if (commonResp != null) {
                            if (commonResp.isResult()) {
                                // Stores the returned data, the avatar path, in userAvatar only;
                                // USER_HEAD, which login fills with the same URL, is left as it
                                // was.
                                DUTApplication.getUserInfo().setUserAvatar(commonResp.getData());
                                mView.showAvatar();
                            } else {
                                mView.showMsg(commonResp.getMsg());
                            }
                        } else {
                            mView.showMsg("服务器内部错误");
                        }
                    }
                });
    }
}
