/*
 * Sends a student's courseware answers and study records to the server and reports back to an
 * IPPTContentView. examCommitAnswer flattens a per-slide, per-question answer cache into one JSON
 * list plus multipart picture files. commitSelfAnswer posts a single self-study question with an
 * optional picture, while deletePic, getServerTime and saveSelfStayTime go through the request
 * helper. Each call that shows the progress dialog hides it on both the success and the error path
 * before any other view call. Every form post carries the logged-in user's id, school code and
 * user type from DUTApplication.
 */
package com.norbetro.dut.presenter.ppt;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerCache;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.ppt.SelfAnswerResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.ppt.IPPTContentView;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.api.ApisPPT;
import com.norbetro.dut.util.api.ApisStudent;
import com.norbetro.dut.util.api.ApisUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 课件作答：测验交卷、删除测验答案图片、自学小题提交、自学停留时间与服务器时间
 */
public class PPTAnswerPresenter extends BasePresenter {

    /**
     * 服务器上的答案图片路径都含有这一段，其余的是本地压缩后的图片
     */
    public static final String SERVER_PICTURE_PATH = "pptteaching/getanswerpicturewithname";

    /**
     * Set once in the constructor; all callbacks report through it.
     */
    private IPPTContentView mView;

    public PPTAnswerPresenter(IPPTContentView view) {
        mView = view;
    }

    /**
     * 交卷：全部页面全部小题的答案一次提交。answers 为 JSON 数组，每项 slideId、questionId、answerContent、
     * answerTime（毫秒）、answerPicture（保留的服务器图片路径，没有时为空）；本地图片以 picture_小题id 为名上传。
     */
    public void examCommitAnswer(String teachingId, Map<String, Map<String, PPTExamAnswerCache>> cache) {
        mView.showProgress();
        // answers, files and fileKeys are built in one pass; files and fileKeys always grow
        // together, so index i of one matches index i of the other.
        List<Map<String, Object>> answers = new ArrayList<>();
        List<File> files = new ArrayList<>();
        List<String> fileKeys = new ArrayList<>();
        // The order of entries in the JSON follows the iteration order of the cache maps.
        for (Map.Entry<String, Map<String, PPTExamAnswerCache>> slide : cache.entrySet()) {
            for (Map.Entry<String, PPTExamAnswerCache> question : slide.getValue().entrySet()) {
                PPTExamAnswerCache item = question.getValue();
                // LinkedHashMap keeps the put order, so each JSON object lists slideId,
                // questionId, answerContent, answerTime and answerPicture in that order.
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("slideId", slide.getKey());
                answer.put("questionId", question.getKey());
                // A null answer content is sent as an empty string rather than a null.
                answer.put("answerContent", item.getAnswerContent() == null ? "" : item.getAnswerContent());
                answer.put("answerTime", item.getTime());
                String picture = "";
                // Only the first picture path counts; a null list, an empty list or an empty first
                // path leaves answerPicture empty and uploads nothing.
                if (item.getPicPath() != null && !item.getPicPath().isEmpty() && !TextUtils.isEmpty(item.getPicPath().get(0))) {
                    String path = item.getPicPath().get(0);
                    // A path containing SERVER_PICTURE_PATH is sent as text in answerPicture and
                    // is not uploaded again.
                    if (path.contains(SERVER_PICTURE_PATH)) {
                        picture = path;
                    } else if (new File(path).exists()) {
                        files.add(new File(path));
                        fileKeys.add("picture_" + question.getKey());
                    }
                }
                // For a local picture this stays empty; the server gets that image only through
                // its picture_ file part.
                answer.put("answerPicture", picture);
                answers.add(answer);
            }
        }
        // The whole answer list goes as a single form field, answers, holding the Gson-encoded
        // JSON array.
        PostFormBuilder builder = OkHttpUtils.post().url(ApisStudent.saveExamAnswersUrl())
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("teachingId", teachingId)
                .addParams("answers", new Gson().toJson(answers));
        // Files are added after the text fields, each under its fileKeys name, with the file's own
        // name as the upload name.
        for (int i = 0; i < files.size(); i++) {
            builder.addFile(fileKeys.get(i), files.get(i).getName(), files.get(i));
        }
        // Each timeout is 3000000 ms (50 minutes).
        builder.build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.hideProgress();
                        // A network failure calls uploadExamAnswerError, separate from
                        // uploadExamAnswerFalse for a refused or unreadable reply, so the view can
                        // tell the two apart.
                        mView.showMsg("网络错误，测验答案未提交");
                        mView.uploadExamAnswerError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();
                        CommonResp resp = parseJson(response, CommonResp.class);
                        // An unparsable reply and a false result both go to uploadExamAnswerFalse;
                        // the server's msg is not shown here.
                        if (resp != null && resp.isResult()) {
                            mView.commitSuccess();
                        } else {
                            mView.uploadExamAnswerFalse();
                        }
                    }
                });
    }

    /**
     * 删除测验小题已提交的答案图片
     */
    public void deletePic(String questionId) {
        mView.showProgress();
        request(ApisStudent.deleteExamPictureUrl(questionId), new DUTResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                CommonResp resp = parseJson(json, CommonResp.class);
                // A null parse shows a fixed server-error text, a true result calls
                // deletePicSuccess, and a false result shows the server's msg.
                if (resp == null) {
                    mView.showMsg("服务器内部错误");
                } else if (resp.isResult()) {
                    mView.deletePicSuccess();
                } else {
                    mView.showMsg(resp.getMsg());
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
     * 服务器时间；取不到时用本机时间
     */
    public void getServerTime() {
        // No progress dialog is shown, and getServerTimeSuccess is called on every outcome, so the
        // view always receives a time string.
        request(ApisDiscuss.serverTime(), new DUTResp() {
            @Override
            public void onResp(String json) {
                CommonRespNew resp = parseJson(json, CommonRespNew.class);
                // The server value is used only when parsing worked, the result is true and data
                // is non-empty.
                if (resp != null && resp.isResult() && !TextUtils.isEmpty(resp.getData())) {
                    mView.getServerTimeSuccess(resp.getData());
                } else {
                    // Falls back to the device clock in yyyy-MM-dd HH:mm:ss form; the error path
                    // below does the same.
                    mView.getServerTimeSuccess(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                }
            }

            @Override
            public void onError(Exception e) {
                mView.getServerTimeSuccess(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    /**
     * 提交自学的一道小题
     *
     * @param questionType 4（问答）时 picture 为本地图片，可为 null
     * @param answerTime   作答用时（毫秒）
     */
    public void commitSelfAnswer(String teachingId, String selfTaughtId, String classId, String slideId, String questionId,
            final int questionType, String answerContent, String answerTime, String studyMode, File picture) {
        mView.showProgress();
        // questionType goes out as text, so 4 is sent as "4".
        PostFormBuilder builder = OkHttpUtils.post().url(ApisStudent.saveSelfAnswerUrl())
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("teachingId", teachingId)
                .addParams("selfTaughtId", selfTaughtId)
                .addParams("classId", classId)
                .addParams("slideId", slideId)
                .addParams("questionId", questionId)
                .addParams("questionType", "" + questionType)
                .addParams("answerContent", answerContent)
                .addParams("answerTime", answerTime)
                .addParams("studyMode", studyMode);
        // The picture part is added only for an existing file; a null or missing file sends the
        // form without it, whatever the question type.
        if (picture != null && picture.exists()) {
            builder.addFile("picture", picture.getName(), picture);
        }
        builder.build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.hideProgress();
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.hideProgress();
                        SelfAnswerResp resp = parseJson(response, SelfAnswerResp.class);
                        if (resp == null) {
                            mView.showMsg("服务器内部错误");
                        } else if (resp.isResult()) {
                            // Both default to empty so the view never receives null, even when
                            // data is absent or its fields are null.
                            String rightAnswer = "";
                            String answerPicture = "";
                            if (resp.getData() != null) {
                                rightAnswer = resp.getData().getRightAnswer() == null ? "" : resp.getData().getRightAnswer();
                                answerPicture = resp.getData().getAnswerPicture() == null ? "" : resp.getData().getAnswerPicture();
                            }
                            // questionType is final so this anonymous callback can read it; type 4
                            // passes back the server's answerPicture, other types pass nothing.
                            if (questionType == 4) {
                                mView.commitSuccessForWenDa(answerPicture);
                            } else {
                                mView.commitSuccessForExceptWenDa();
                            }
                            // Runs after either commit callback, with the right answer or an empty
                            // string.
                            mView.getAnswerShow(rightAnswer);
                        } else {
                            mView.showMsg(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 记录自学课件一页的停留时间，结果不回传
     *
     * @param recordType "0" 翻页，"1" 离开
     */
    public void saveSelfStayTime(String teachingSlideId, String slideId, String classId, String teachingId, String selfTaughtId,
            String startTime, String recordType) {
        String url = ApisPPT.saveSelfBrowserTime(teachingSlideId, slideId, classId, teachingId, selfTaughtId, startTime, recordType);
        // Both callbacks are empty: no progress, no message, and a failed record is neither
        // retried nor reported.
        request(url, new DUTResp() {
            @Override
            public void onResp(String json) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
