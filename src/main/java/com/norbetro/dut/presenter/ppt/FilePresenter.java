/*
 * Presents a student's view of a course file: each public method sends one HTTP request and
 * reports the outcome to the view held in mView. Feedback submission posts form fields directly
 * through OkHttpUtils. The stay-time save, server-time fetch and question-list fetch instead build
 * a URL through the Apis helpers and go through the inherited request and parseJson methods.
 * Methods that show a progress indicator hide it again in both their error and response callbacks.
 * Apart from the view, the methods share no state and can be called in any order.
 */
package com.norbetro.dut.presenter.ppt;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.ppt.FileQuestionListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.ppt.PPTFileUI.IStudentFileDetailView;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.api.ApisPPT;
import com.norbetro.dut.util.api.ApisUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 课程文件查看
 */
public class FilePresenter extends BasePresenter {
    /**
     * Receives every result, message and progress change. It is set once by the constructor and
     * never replaced, so a null view makes the first method call throw.
     */
    private IStudentFileDetailView mView;

    public FilePresenter(IStudentFileDetailView v) {
        mView = v;
    }

    /**
     * 提交学生回复
     *
     * @param teachingId   课程ID
     * @param understood   是否理解
     */
    public void sendFeedBack(String teachingId, final String slideId, String questionId, String classId, String selfTaughtId, String replyContent, String understood) {
        mView.showProgress();
        String url = Apis.SERVER_URL + "pptteaching/savestureply";
        // Student id and school code are read from the current user at call time rather than
        // passed in, and each of the three timeouts is set to 3,000,000 ms.
        OkHttpUtils.post().url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("teachingId", teachingId)
                .addParams("slideId", slideId)
                .addParams("questionId", questionId)
                .addParams("classId", classId)
                .addParams("selfTaughtId", selfTaughtId)
                .addParams("replyContent", replyContent)
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("understood", understood)
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The error path shows the exception message before hiding progress, while
                        // the response path below hides progress first, before parsing.
                        mView.showMsg(e.getMessage());
                        mView.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();

                        CommonResp commonResp = parseJson(response, CommonResp.class);

                        // If the body parses to null, progress is already hidden but no message
                        // appears; otherwise the result flag picks a fixed success or failure
                        // message.
                        if (commonResp != null) {
                            if (commonResp.isResult()) {

                                mView.showMsg("提交成功");
                            } else {
                                mView.showMsg("提交失败");
                            }
                        }
                    }
                });
    }


    /**
     * 保存自学PPT停留时长
     *
     * @param recordType  记录类型
     */
    public void saveSelfPPTStayTime(String teachingSlideId, String slideId, String classId, String teachingId, String selfTaughtId, String startTime, String recordType) {
        // Fire-and-forget: all parameters go into the URL, no progress is shown, and both
        // callbacks are empty, so the view learns nothing of success or failure.
        String url = ApisPPT.saveSelfBrowserTime(teachingSlideId, slideId, classId, teachingId, selfTaughtId, startTime, recordType);
        request(url, new DUTResp() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResp(String json) {


            }
        });
    }

    /**
     * 获取服务器时间
     */
    public void getServerTime() {
        // The view always receives a time string. It gets the server's value on success and
        // otherwise the local clock formatted as yyyy-MM-dd HH:mm:ss, whether the cause is a
        // network error, a false result flag or a null parse.
        String url = ApisDiscuss.serverTime();
        request(url, new DUTResp() {
            @Override
            public void onError(Exception e) {
                mView.getServerTime(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
            }

            @Override
            public void onResp(String json) {
                CommonRespNew commonResp = parseJson(json, CommonRespNew.class);
                if (commonResp != null) {
                    if (commonResp.isResult()) {
                        // Only the data field is forwarded, uninterpreted, and only when the
                        // result flag is true.
                        mView.getServerTime(commonResp.getData());
                    } else {
                        mView.getServerTime(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                    }

                } else {
                    mView.getServerTime(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                }
            }
        });
    }

    /**
     * 获取提问列表
     */
    public void getFileQuestionList(String teachingId, String selfTaughtId) {
        // Unlike getServerTime, this fetch shows progress, and on a network error the message
        // comes from the exception.
        mView.showProgress();
        String url = ApisPPT.getFileQuestionList(teachingId, selfTaughtId);
        request(url, new DUTResp() {
            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }

            @Override
            public void onResp(String json) {
                mView.hideProgress();

                FileQuestionListResp questionListResp = parseJson(json, FileQuestionListResp.class);
                if (questionListResp != null) {
                    // A successful response hands the whole parsed object to the view, a false
                    // flag shows the server's own msg, and a null parse shows a fixed server-error
                    // message.
                    if (questionListResp.isResult()) {
                        mView.getFileQuestionListSuccess(questionListResp);
                    } else {
                        mView.showMsg(questionListResp.getMsg());
                    }

                } else {
                    mView.showMsg("服务器内部错误");
                }
            }
        });
    }
}
