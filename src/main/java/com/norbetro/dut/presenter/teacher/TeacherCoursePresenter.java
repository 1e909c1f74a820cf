/*
 * Drives six teacher classroom screens from one presenter class: each constructor stores a single
 * view, and each public method builds an ApisTeacher URL, then either fetches it with the
 * inherited request helper or posts form fields with OkHttpUtils, parses the body into a response
 * type and routes the outcome to that view. Most methods follow one shape: show a spinner, hide it
 * as soon as a reply or error arrives, pass success data to the view, and turn a false result
 * flag, a null parse or a transport error into showMsg text. A method can only run on an instance
 * built with the view it uses, because the other five view fields stay null.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseAnalysisResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseCheckResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListNewListResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideQuesitonResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListMsgResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.Course.ITeacherCourseAnalysisView;
import com.norbetro.dut.ui.teacher.Course.ITeacherCourseCheckView;
import com.norbetro.dut.ui.teacher.Course.ITeacherCourseListSlideView;
import com.norbetro.dut.ui.teacher.Course.ITeacherSlideQuestionStudentListMsgView;
import com.norbetro.dut.ui.teacher.Course.ITeacherSlideQuestionStudentListView;
import com.norbetro.dut.ui.teacher.fragment.ITeacherCourseListView;
import com.norbetro.dut.util.api.ApisTeacher;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/*
教师课堂的Presenter
 */
public class TeacherCoursePresenter extends BasePresenter {
    //课程列表的接口
    private ITeacherCourseListView mITCLView;
    //课程答疑试题的接口
    private ITeacherCourseAnalysisView mITCAView;
    //教师课程答疑列表的接口
    private ITeacherCourseListSlideView mITCLSView;
    //学生对答疑试题评论的列表接口
    private ITeacherSlideQuestionStudentListMsgView mITSQSLMView;
    //答疑讨论的接口
    private ITeacherSlideQuestionStudentListView mITSQSLView;
    //课程考勤的接口
    private ITeacherCourseCheckView mITCCView;

    /**
     * Each constructor fills exactly one of the six view fields, so callers must pick the
     * constructor whose view matches the methods they will call; this one supports
     * getCourseListData only.
     */
    public TeacherCoursePresenter(ITeacherCourseListView itcView) {
        mITCLView = itcView ;
    }

    public TeacherCoursePresenter(ITeacherCourseListSlideView itclsView) {
        mITCLSView = itclsView;
    }

    public TeacherCoursePresenter(ITeacherCourseAnalysisView itcaView) {
        mITCAView = itcaView;
    }

    public TeacherCoursePresenter(ITeacherSlideQuestionStudentListMsgView itsqslmView) {
        mITSQSLMView = itsqslmView;
    }

    public TeacherCoursePresenter(ITeacherCourseCheckView itccView) {
        mITCCView = itccView;
    }


    public TeacherCoursePresenter(ITeacherSlideQuestionStudentListView itsqsView) {
        mITSQSLView = itsqsView;
    }

    /**
     * 请求课程列表的数据
     * @param specialityId 专业Id
     * @param classId   班级Id
     */
    public void getCourseListData(String specialityId, String classId) {
        mITCLView.showProgress();
        String url = ApisTeacher.getTeacherCourseListUrl(specialityId, classId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                // Hiding the spinner before parsing means it clears whatever the reply contains,
                // including a body that parses to null.
                mITCLView.hideProgress();
                TeacherCourseListNewListResp resp = parseJson(response, TeacherCourseListNewListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITCLView.getListSuccess(resp);
                    } else {
                        mITCLView.showMsg(resp.getMsg());
                    }
                } else {
                    mITCLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport error clears the spinner and shows the exception message.
                mITCLView.hideProgress();
                mITCLView.showMsg(e.getMessage());
            }
        });

    }

    /**
     * 请求课程答疑解析试题的数据
     * @param teachingId
     */
    public void getCourseAnalysis(String teachingId) {

        mITCAView.showProgress();
        String url = ApisTeacher.getTeacherCourseAnalysisUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITCAView.hideProgress();
                TeacherCourseAnalysisResp resp = parseJson(response, TeacherCourseAnalysisResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITCAView.getDataSuccess(resp);
                    } else {
                        // Unlike the course list, a false result flag here also calls
                        // getDataFailde before showing the message, while a null parse result only
                        // shows the fixed server-error text.
                        mITCAView.getDataFailde();
                        mITCAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITCAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITCAView.hideProgress();
                mITCAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 结束答疑讨论
     * @param teachingId
     */
    public void stopCourse(String teachingId) {
        // Ending the discussion reports to mITCAView, the same view getCourseAnalysis uses, so
        // both run on an instance built with ITeacherCourseAnalysisView.
        mITCAView.showProgress();
        String url = ApisTeacher.stopCourseUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITCAView.hideProgress();
                CommonResp resp = parseJson(response, CommonResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITCAView.stopCourseSuccess();
                    } else {
                        // A rejected stop calls stopCourseFailed and then shows the server
                        // message; a null parse result skips stopCourseFailed.
                        mITCAView.stopCourseFailed();
                        mITCAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITCAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITCAView.hideProgress();
                mITCAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 教师获取课程考勤列表的数据
     * @param studentId
     * @param teachingId
     */
    public void getCheckListData(String studentId, String teachingId) {
        // The attendance list and saveTeacherCheck both report to mITCCView, so one instance built
        // with the check view serves both.
        mITCCView.showProgress();
        String url = ApisTeacher.getCheckListUrl(studentId, teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITCCView.hideProgress();
                TeacherCourseCheckResp resp = parseJson(response, TeacherCourseCheckResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITCCView.getQuestionListSuccess(resp);
                    } else {
                        mITCCView.showMsg(resp.getMsg());
                    }
                } else {
                    mITCCView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITCCView.hideProgress();
                // As in the list requests above, a transport error here shows the exception
                // message.
                mITCCView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Fetches the slide list without any spinner; each path that does not deliver slides, whether
     * an empty list, a false flag, a null parse or a transport error, calls
     * showTeacherSlideListFailed.
     */
    public void getTeacherCourseListSlide(String teachingId) {
        String url = ApisTeacher.getTeacherCourseListSlideUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                TeacherCourseListSlideResp resp = parseJson(response, TeacherCourseListSlideResp.class);

                if (resp != null) {
                    if (resp.isResult()) {
                        // A successful reply with zero slides is treated as a failure, so an empty
                        // list never reaches showTeacherSlideList.
                        if (resp.getData().getSlides().size()==0){
                            mITCLSView.showTeacherSlideListFailed();
                        }else {
                            mITCLSView.showTeacherSlideList(resp);
                        }
                    } else {
                        mITCLSView.showTeacherSlideListFailed();
                        mITCLSView.showMsg(resp.getMsg());
                    }
                } else {
                    mITCLSView.showTeacherSlideListFailed();
                    mITCLSView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITCLSView.showTeacherSlideListFailed();
                mITCLSView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Loads the questions for one slide; an empty data list calls getQuestionFailed, whereas a
     * false result flag or null parse only shows a message without that callback.
     */
    public void getTeacherCourseListSlideQuestion(String teachingId, String slideId) {
        mITCLSView.showProgress();
        String url = ApisTeacher.getTeacherSlideQuestionUrl(teachingId, slideId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITCLSView.hideProgress();
                TeacherCourseListSlideQuesitonResp resp = parseJson(response, TeacherCourseListSlideQuesitonResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        if (resp.getData().size() == 0) {
                            mITCLSView.getQuestionFailed();
                        } else {
                            mITCLSView.getQuestionSuccess(resp);
                        }
                    } else {
                        mITCLSView.showMsg(resp.getMsg());

                    }
                } else {
                    mITCLSView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITCLSView.hideProgress();
                mITCLSView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Each non-success path here calls getStudentListFailed, including an empty getDatas() list
     * and a transport error; the reply path hides the spinner before parsing and the error path
     * hides it first.
     */
    public void getTeacherSlideQuestionStudentList(String teachingId, String slideId) {
        mITSQSLView.showProgress();
        String url = ApisTeacher.getTeacherSlideQuestionStudentListUrl(teachingId, slideId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITSQSLView.hideProgress();
                TeacherSlideQuestionStudentListResp resp = parseJson(response, TeacherSlideQuestionStudentListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        if (resp.getData().getDatas().size() == 0) {
                            mITSQSLView.getStudentListFailed();
                        } else {
                            mITSQSLView.getStudentListSuccess(resp);
                        }
                    } else {
                        mITSQSLView.getStudentListFailed();
                        mITSQSLView.showMsg(resp.getMsg());
                    }
                } else {
                    mITSQSLView.getStudentListFailed();
                    mITSQSLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSQSLView.hideProgress();
                mITSQSLView.getStudentListFailed();
                mITSQSLView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Loads the message thread for one student on one slide with no spinner; only a true result
     * flag reaches getMsgSuccess, and every other outcome becomes a showMsg call.
     */
    public void getTeacherSlideQuestionStudentListMsg(String teachingId, String slideId, String studentId) {
        String url = ApisTeacher.getTeacherSlideQuestionStudentListMsgUrl(teachingId, slideId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                TeacherSlideQuestionStudentListMsgResp resp = parseJson(response, TeacherSlideQuestionStudentListMsgResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITSQSLMView.getMsgSuccess(resp);
                    } else {
                        mITSQSLMView.showMsg(resp.getMsg());
                    }
                } else {
                    mITSQSLMView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSQSLMView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Posts a teacher reply as form fields instead of using request, and reports to mITSQSLMView,
     * so it must run on the instance built with the message-list view; success calls sendSuccess.
     */
    public void saveTeacherReply(String content, String studentId, String teachingId, String slideId, String operate) {
        String url = ApisTeacher.saveTeacherReplyUrl();
        // teacherId and schoolCode come from the user info held by DUTApplication, userType comes
        // from ApisUtils.isVisitor(), and callback is sent empty; each of the three timeouts is
        // 3000000 ms, which is 50 minutes.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("studentId", studentId)
                .addParams("teachingId", teachingId)
                .addParams("slideId", slideId)
                .addParams("operate", operate)
                .addParams("content", content)
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("callback", "")
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mITSQSLMView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // No spinner was shown for this post, so neither callback hides one; a
                        // null parse result shows the fixed server-error text.
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp != null) {
                            if (resp.isResult()) {
                                mITSQSLMView.sendSuccess();
                            } else {
                                mITSQSLMView.showMsg(resp.getMsg());
                            }
                        } else {
                            mITSQSLMView.showMsg("服务器内部错误");
                        }
                    }
                });
    }

    /*
    教师对学生的考勤重做
     */
    public void saveTeacherCheck(String answer, String studentId, String teachingId) {
        // Saves one student's attendance result for a teaching session: the answer argument is
        // sent as the score field, together with the same teacher, school, user-type and empty
        // callback fields as saveTeacherReply and the same 3000000 ms timeouts.
        mITCCView.showProgress();
        String url = ApisTeacher.saveTeacherCheck();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("studentId", studentId)
                .addParams("teachingId", teachingId)
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("callback", "")
                .addParams("score", answer)
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mITCCView.hideProgress();
                        mITCCView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The spinner shown at the start is hidden first in both callbacks, so it
                        // clears on success, rejection, a null parse result or a transport
                        // failure.
                        mITCCView.hideProgress();
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp != null) {
                            if (resp.isResult()) {
                                mITCCView.saveCheckSuccess();
                            } else {
                                // A rejection appends a fixed suffix to the server message, so a
                                // server message X is shown as X followed by ,保存失败。 telling the
                                // user the save did not take effect.
                                mITCCView.showMsg(resp.getMsg() + ",保存失败。");
                            }
                        } else {
                            mITCCView.showMsg("服务器内部错误");
                        }

                    }
                });
    }



}
