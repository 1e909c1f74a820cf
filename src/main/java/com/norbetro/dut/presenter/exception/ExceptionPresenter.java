/*
 * Sends app-wide reports to the server and discards every reply. Two calls build a URL with the
 * ApisException helpers and hand it to BasePresenter.request. The other two post form fields
 * through OkHttpUtils: device details with a push token, and a flag for an exam submission. All
 * callbacks are empty, so nothing reaches a view and failures pass silently. The user id and
 * school code come from DUTApplication.getUserInfo() at the moment each post is built.
 */
package com.norbetro.dut.presenter.exception;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.util.api.ApisAccount;
import com.norbetro.dut.util.api.ApisException;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ExceptionPresenter extends BasePresenter {

    /**
     * 上报异常错误
     */
    public void uploadException(String operate, String messageType, String messageDetail) {
        // The operation, type and detail are encoded into the URL itself, so no request body is
        // sent.
        String url = ApisException.uploadException(operate, messageType, messageDetail);

        // Both callbacks are left empty: the report is fire-and-forget, and the caller learns
        // nothing about success or failure.
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
            }

            @Override
            public void onError(Exception e) {
            }
        });

    }

    /**
     * 上报用户终端信息（包括设备信息以及推送TOKEN）
     *
     * @param DEVICE_TOKEN：推送token
     */
    public void uploadEquipmentInfos(String DEVICE_TOKEN) {
        // Unlike uploadException, the data travels as POST form fields, and only the endpoint
        // comes from ApisAccount.
        String url = ApisAccount.uploadEquipmentInfosUrl();

        // loginEquipment is always sent as "1". The connect, read and write timeouts are all 300 *
        // 10000, which evaluates to 3,000,000.
        OkHttpUtils.post()
                .url(url)
                .addParams("userId", DUTApplication.getUserInfo().getUserId())
                .addParams("imei", DUTApplication.getImei())
                .addParams("deviceId", DUTApplication.getDeviceId_2())
                .addParams("osVersion", DUTApplication.getAndroidVersion())
                .addParams("mobileModel", DUTApplication.getPhoneModel())
                .addParams("loginEquipment", "1")
                .addParams("deviceToken", DEVICE_TOKEN)
                .addParams("appVersion", DUTApplication.getAppVersion())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {

                    // An empty handler means a failed upload of device info is never retried or
                    // shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    //获取当前网络状态
    public void onlineStatus() {
        // The URL carries no parameters, and the response is ignored, so calling this has no
        // visible effect in the app.
        String url = ApisException.getOnlineStatusUrl();
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 更新考试答题信息
     */

    public void examUploadOperate(String type) {
        // type is sent as the isError field, and systemInfo is always "1".
        String url = ApisAccount.saveExamCommitOperateUrl();
        // Uses the same form-post pattern and timeout values as uploadEquipmentInfos.
        OkHttpUtils.post().url(url)
                .addParams("userId", DUTApplication.getUserInfo().getUserId())
                .addParams("isError", type)
                .addParams("systemInfo", "1")
                .addParams("systemVersionInfo", DUTApplication.getAndroidVersion())
                .addParams("phoneModel", DUTApplication.getPhoneModel())
                .addParams("appVersion", DUTApplication.getAppVersion())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    // Errors and responses are both dropped, the same as the other reports here.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }


}
