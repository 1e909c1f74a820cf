/*
 * Sends one answer to a material-thinking question to the server as a form POST and reports the
 * outcome to a FileQuesitonView. saveAnswer shows the progress dialog and adds the logged-in
 * user's id, school code and user type from DUTApplication to the caller's fields. Both callbacks
 * hide the progress before they report anything. A reply that does not parse shows a fixed
 * server-error text, a true result flag calls commitSuccess, and a false one shows the server's
 * message.
 */
package com.norbetro.dut.presenter.ppt;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.ppt.AfterClass.FileQuesitonView;
import com.norbetro.dut.util.api.ApisStudent;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 资料思考题的作答
 */
public class FileQuesitonPresenter extends BasePresenter {

    /**
     * Set once in the constructor; every callback of the request reports through it.
     */
    private FileQuesitonView mView;

    public FileQuesitonPresenter(FileQuesitonView view) {
        mView = view;
    }

    /**
     * 提交一道思考题的答案
     *
     * @param answerTime 本次作答用时（毫秒）
     */
    public void saveAnswer(String questionId, String teachingId, String selfTaughtId, String answerContent, String answerTime) {
        mView.showProgress();
        // Each of the three timeouts below is 3000000 ms, which is 50 minutes.
        OkHttpUtils.post().url(ApisStudent.saveFileAnswerUrl())
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("questionId", questionId)
                .addParams("teachingId", teachingId)
                .addParams("selfTaughtId", selfTaughtId)
                .addParams("answerContent", answerContent)
                .addParams("answerTime", answerTime)
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Progress is hidden first on both paths, so the dialog never outlives the
                        // request.
                        mView.hideProgress();
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();
                        // A null result is treated as a server fault and gets the fixed text, not
                        // the server's msg.
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp == null) {
                            mView.showMsg("服务器内部错误");
                        } else if (resp.isResult()) {
                            mView.commitSuccess();
                        } else {
                            mView.showMsg(resp.getMsg());
                        }
                    }
                });
    }
}
