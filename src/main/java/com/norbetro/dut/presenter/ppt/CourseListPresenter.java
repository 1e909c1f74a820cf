/*
 * Loads the student's course data for one ICourseListView: course list, self-study slides, PDF
 * study records, quiz slides, reading list and server time. Every method issues one GET through
 * request, parses the body into its response bean and turns null, refused and accepted replies
 * into different view calls. The course and reading lists pair showProgress with hideProgress, the
 * slide, PDF and quiz loads pair showDiyProgress with hideDiyProgress, and getServerTime shows
 * neither; each hide runs before the reply is inspected.
 */
package com.norbetro.dut.presenter.ppt;

import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.ppt.CourseListResp;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.ppt.PPTPDFSliderResp;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.model.resp.reading.ReadingListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.ppt.ICourseListView;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.api.ApisStudent;

/**
 * 学生课件列表：课件列表、自学课件、资料学习记录、测验、课堂阅读与服务器时间
 */
public class CourseListPresenter extends BasePresenter {

    /**
     * 浏览模式，其课件以自由模式打开；学习、挑战模式按顺序学习
     */
    private static final int STUDY_MODE_BROWSE = 3;

    private ICourseListView mView;

    public CourseListPresenter(ICourseListView view) {
        mView = view;
    }

    /**
     * 课件列表
     *
     * @param teachingId 只列出该授课（游客）；为空时列出全部
     */
    public void loadCourseList(String teachingId) {
        mView.showProgress();
        String url = ApisStudent.getCourseListUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                CourseListResp resp = parseJson(json, CourseListResp.class);
                // Four outcomes: an unparsable body shows list-failed, a refusal shows the
                // server's msg, an accepted but null or empty list shows no data, and anything
                // else shows the list.
                if (resp == null) {
                    mView.showListFailed();
                } else if (!resp.isResult()) {
                    mView.showMsg(resp.getMsg());
                } else if (resp.getData() == null || resp.getData().isEmpty()) {
                    mView.showNoData();
                } else {
                    mView.showCourseList(resp);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                // A network error shows list-failed, the same as an unparsable body.
                mView.showListFailed();
            }
        });
    }

    /**
     * 自学课件
     *
     * @param studyMode 1 学习，2 挑战，3 浏览
     * @param resume    1 继续上次的学习，0 从头学
     */
    public void loadPPTList(String teachingId, String longitude, String latitude, String classId, final int studyMode, int resume) {
        mView.showDiyProgress();
        // Both ints are sent as text, e.g. studyMode 2 and resume 1 become "2" and "1".
        String url = ApisStudent.getSelfSlidesUrl(teachingId, longitude, latitude, classId, "" + studyMode, "" + resume);
        request(url, new DUTResp() {
            @Override
            public void onResp(String json) {
                mView.hideDiyProgress();
                pptSelfListResp resp = parseJson(json, pptSelfListResp.class);
                if (resp == null) {
                    mView.showMsg("服务器内部错误");
                } else if (resp.isResult() && resp.getData() != null && resp.getData().getSlides() != null
                        && !resp.getData().getSlides().isEmpty()) {
                    // studyMode is final so the callback can read it; 3 opens the slides in free
                    // mode, while 1 or 2 (learn, challenge) open them in order.
                    if (studyMode == STUDY_MODE_BROWSE) {
                        mView.showPPTListForFree(resp);
                    } else {
                        mView.showPPTList(resp);
                    }
                } else {
                    // Also reached when the reply is accepted but has no data or no slides, so the
                    // view then shows whatever msg the server sent.
                    mView.showMsg(resp.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideDiyProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 资料（PDF）的学习记录
     *
     * @param resume "1" 继续上次的学习，"0" 从头学
     */
    public void getPdfSlideData(String teachingId, String longitude, String latitude, String classId, String resume) {
        mView.showDiyProgress();
        String url = ApisStudent.getSelfPdfUrl(teachingId, longitude, latitude, classId, resume);
        request(url, new DUTResp() {
            @Override
            public void onResp(String json) {
                mView.hideDiyProgress();
                PPTPDFSliderResp resp = parseJson(json, PPTPDFSliderResp.class);
                if (resp == null) {
                    mView.showMsg("服务器内部错误");
                } else if (resp.isResult() && resp.getData() != null) {
                    mView.getPDFSlideSuccess(resp);
                } else {
                    mView.showMsg(resp.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideDiyProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 测验的页面与小题
     */
    public void loadExamList(String teachingId) {
        mView.showDiyProgress();
        String url = ApisStudent.getExamSlidesUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String json) {
                mView.hideDiyProgress();
                PPTExamNewResp resp = parseJson(json, PPTExamNewResp.class);
                if (resp == null) {
                    mView.showMsg("服务器内部错误");
                } else if (resp.isResult() && resp.getData() != null && resp.getData().getSlides() != null
                        && !resp.getData().getSlides().isEmpty()) {
                    // Same acceptance rule as loadPPTList: result true, data present and a
                    // non-empty slide list.
                    mView.showExamList(resp);
                } else {
                    mView.showMsg(resp.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideDiyProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 服务器时间（毫秒），取不到时回传空串
     *
     * @param messagePosition 原样回传给界面的列表位置
     */
    public void getServerTime(final int messagePosition) {
        request(ApisDiscuss.serverTime(), new DUTResp() {
            @Override
            public void onResp(String json) {
                CommonRespNew resp = parseJson(json, CommonRespNew.class);
                // The data string must also be non-null; otherwise, as on a network error, "" goes
                // back with the same position.
                if (resp != null && resp.isResult() && resp.getData() != null) {
                    mView.getServerTime(resp.getData(), messagePosition);
                } else {
                    mView.getServerTime("", messagePosition);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.getServerTime("", messagePosition);
            }
        });
    }

    /**
     * 课堂阅读列表
     */
    public void getReadingList() {
        mView.showProgress();
        request(ApisStudent.getReadingListUrl(), new DUTResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                ReadingListResp resp = parseJson(json, ReadingListResp.class);
                if (resp == null) {
                    mView.showListFailed();
                } else if (resp.isResult()) {
                    // An accepted reply goes to getReadingListSuccess whether or not it holds any
                    // items.
                    mView.getReadingListSuccess(resp);
                } else {
                    mView.showMsg(resp.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                // Network errors and unparsable bodies both show list-failed; only a refusal shows
                // a message.
                mView.showListFailed();
            }
        });
    }
}
