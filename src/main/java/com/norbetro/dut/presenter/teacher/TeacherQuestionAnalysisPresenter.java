/*
 * Backs two teacher screens for in-class discussion, a slide question analysis view and a student
 * question list view, each set by its own constructor while the other field stays null. The three
 * read calls follow a shared pattern: show progress, request an ApisTeacher URL through the
 * inherited request helper, hide progress, then route the parsed response to a success method, the
 * server's message or a fixed server-error text. saveAllSolved instead posts form fields directly
 * with OkHttpUtils, but handles the reply the same way with parseJson and the CommonResp result
 * flag.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherQuestionAnalysisiResp;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionAllResp;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionPageResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.Course.ITeacherSlideQuestionAnalysisView;
import com.norbetro.dut.ui.teacher.Course.ITeacherStudentAskQuestionListView;
import com.norbetro.dut.util.api.ApisTeacher;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 老师课中讨论分析Presenter
 */
public class TeacherQuestionAnalysisPresenter extends BasePresenter {

    private ITeacherSlideQuestionAnalysisView mITSQAView;
    private ITeacherStudentAskQuestionListView mITSAQLView;

    public TeacherQuestionAnalysisPresenter(ITeacherSlideQuestionAnalysisView ITSQAView) {
        this.mITSQAView = ITSQAView;
    }

    public TeacherQuestionAnalysisPresenter(ITeacherStudentAskQuestionListView ITSAQLView) {
        this.mITSAQLView = ITSAQLView;
    }

    /**
     * sortby and order are passed unchanged into the URL builder; the presenter does no sorting or
     * checking of them itself.
     */
    public void getTeacherQuestionAnalusisList(String teachingId, String sortby, String order) {
        mITSQAView.showProgress();
        String url = ApisTeacher.getQuestionAnalysisUrl(teachingId, sortby, order);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITSQAView.hideProgress();
                TeacherQuestionAnalysisiResp resp = parseJson(result, TeacherQuestionAnalysisiResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITSQAView.getDataList(resp);
                    } else {
                        mITSQAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITSQAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSQAView.hideProgress();
                mITSQAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Shares the list view with getTeacherQuestionPageList and saveAllSolved; results arrive
     * through getQuestionAllListSuccess, which keeps them apart from the paged results.
     */
    public void getTeacherQuestionAllList(String teachingId, String questionStatus) {
        mITSAQLView.showProgress();
        String url = ApisTeacher.getQuestionAllListUrl(teachingId, questionStatus);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITSAQLView.hideProgress();
                TeacherStudentAskQuestionAllResp resp = parseJson(result, TeacherStudentAskQuestionAllResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITSAQLView.getQuestionAllListSuccess(resp);
                    } else {
                        mITSAQLView.showMsg(resp.getMsg());
                    }
                } else {
                    mITSAQLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSAQLView.hideProgress();
                mITSAQLView.showMsg(e.getMessage());
            }
        });

    }

    /**
     * Takes only teachingId; the parsed page response goes to getQuestionPageListSuccess on the
     * same list view.
     */
    public void getTeacherQuestionPageList(String teachingId) {
        mITSAQLView.showProgress();
        String url = ApisTeacher.getQuestionPageListUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITSAQLView.hideProgress();
                TeacherStudentAskQuestionPageResp resp = parseJson(result, TeacherStudentAskQuestionPageResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITSAQLView.getQuestionPageListSuccess(resp);
                    } else {
                        mITSAQLView.showMsg(resp.getMsg());
                    }
                } else {
                    mITSAQLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSAQLView.hideProgress();
                mITSAQLView.showMsg(e.getMessage());
            }
        });
    }

    public void saveAllSolved(String teachingId) {
        mITSAQLView.showProgress();
        // Unlike the other methods, this one bypasses request() and builds a form POST itself.
        // teacherId and schoolCode are read from DUTApplication.getUserInfo() at call time, and
        // userType comes from ApisUtils.isVisitor().
        String url = ApisTeacher.saveTeacherReplyUrl();
        // studentId, slideId, content and callback are sent empty and operate is fixed at "2", so
        // only teachingId varies between calls. 300 * 10000 is 3,000,000 ms, so the connect, read
        // and write timeouts are each 50 minutes for this request.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("studentId", "")
                .addParams("teachingId", teachingId)
                .addParams("slideId", "")
                .addParams("operate", "2")
                .addParams("content", "")
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("callback", "")
                .build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    // The call and the request id are not used; a transport failure hides progress
                    // and shows the exception message, as in the other methods.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mITSAQLView.hideProgress();
                        mITSAQLView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mITSAQLView.hideProgress();
                        // The reply is checked only for its result flag; on success
                        // saveSolvedSuccess is called with no data from the response.
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp != null) {
                            if (resp.isResult()) {
                                mITSAQLView.saveSolvedSuccess();
                            } else {
                                mITSAQLView.showMsg(resp.getMsg());
                            }
                        } else {
                            mITSAQLView.showMsg("服务器内部错误");
                        }
                    }
                });
    }
}
