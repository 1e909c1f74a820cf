/*
 * Uploads a student photo as a multipart POST through OkHttpUtils, using one of two endpoints from
 * ApisUploadFace. faceVerify submits a photo for a teaching and needs two checks to pass: the
 * result flag, then a data value of "true". saveStuRealPhotos stores a reference photo, and its
 * result flag alone decides success. Both show progress before posting and hide it first in either
 * callback, then report through IMeFaceUploadView.
 */
package com.norbetro.dut.presenter.me;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.me.IMeFaceUploadView;
import com.norbetro.dut.util.api.ApisUploadFace;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class MeUploadFacePresenter extends BasePresenter {

    /**
     * The only view; it receives progress, success, failure and message callbacks.
     */
    private IMeFaceUploadView mView;


    public MeUploadFacePresenter(IMeFaceUploadView mView) {
        this.mView = mView;
    }

    /**
     * 上传图片
     */
    public void faceVerify(String teachingId, File photo) {
        // Progress is shown before the form is built, and both callbacks hide it.
        mView.showProgress();
        String url = ApisUploadFace.faceVerify();
        // photo.getName() is read while the request is built, so photo must not be null. The file
        // keeps its own name on upload.
        OkHttpUtils.post()
                .url(url)
                .addParams("schoolCode", String.valueOf(DUTApplication.getUserInfo().getSCHOOL_CODE()))
                .addParams("studentId", String.valueOf(DUTApplication.getUserInfo().getUserId()))
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("teachingId", teachingId)
                .addFile("verifyPic", photo.getName(), photo)
                .build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.hideProgress();
                        mView.ShowMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();
                        CommonRespNew commonResp = parseJson(response, CommonRespNew.class);
                        if (commonResp != null) {
                            if (commonResp.isResult()) {
                                // data is compared as a string: only "true" counts as a match. Any
                                // other value, including null, calls UploadFaild, and calling
                                // equals on the literal avoids a null dereference.
                                if ("true".equals(commonResp.getData())) {
                                    mView.UploadSuccess();
                                } else {
                                    mView.UploadFaild();
                                }
                            } else {
                                // A false result means the request itself failed. It shows the
                                // server's msg instead of UploadFaild.
                                mView.ShowMsg(commonResp.getMsg());
                            }
                        } else {
                            mView.ShowMsg(null);
                        }
                    }
                });
    }

    /**
     * 上传学生自拍入库
     */
    public void saveStuRealPhotos(File photo) {
        mView.showProgress();
        String url = ApisUploadFace.uploadStuRealPhotos();
        // Sends only schoolCode, studentId and the photo, with no userType or teachingId, unlike
        // faceVerify.
        OkHttpUtils.post()
                .url(url)
                .addParams("schoolCode", String.valueOf(DUTApplication.getUserInfo().getSCHOOL_CODE()))
                .addParams("studentId", String.valueOf(DUTApplication.getUserInfo().getUserId()))
                .addFile("realPhoto", photo.getName(), photo)
                .build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.hideProgress();
                        mView.ShowMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();
                        // Parsed as CommonResp, not CommonRespNew: a true result alone calls
                        // UploadSuccess.
                        CommonResp commonResp = parseJson(response, CommonResp.class);
                        if (commonResp != null) {
                            if (commonResp.isResult()) {
                                mView.UploadSuccess();
                            } else {
                                mView.ShowMsg(commonResp.getMsg());
                            }
                        } else {
                            mView.ShowMsg(null);
                        }
                    }
                });
    }


}
