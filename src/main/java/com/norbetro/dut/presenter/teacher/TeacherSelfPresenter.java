/*
 * Drives the teacher-side self-study screens. Each public method shows progress on one view,
 * builds a URL with ApisTeacher and sends it through the inherited request call. The DUTResp
 * callback hides progress and parses the JSON reply with parseJson. It then sends the result to a
 * success callback, to the server's own message, or to a fixed server-error text when parsing
 * returns null. Each constructor sets only one of the four view fields, so an instance serves only
 * the methods that use the view it was built with.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfAnalysisResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfListResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentDataResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.Self.ITeacherSelfAnalysisListView;
import com.norbetro.dut.ui.teacher.Self.ITeacherSelfListView;
import com.norbetro.dut.ui.teacher.Self.ITeacherSelfStudentAnalysisView;
import com.norbetro.dut.ui.teacher.Self.ITeacherSelfStudentDataV;
import com.norbetro.dut.util.api.ApisTeacher;

public class TeacherSelfPresenter extends BasePresenter {
    /**
     * Only the field set by the constructor that ran is non-null, and each request method
     * dereferences exactly one of them.
     */
    private ITeacherSelfListView mITSLView;
    private ITeacherSelfAnalysisListView mITSALView;
    private ITeacherSelfStudentDataV mITSSDView;
    private ITeacherSelfStudentAnalysisView mITSSAView;

    /**
     * Serves only the two-argument getSelfStudentData.
     */
    public TeacherSelfPresenter(ITeacherSelfStudentDataV view){
        this.mITSSDView = view;
    }

    /**
     * Serves getSelfAnalysisList, stopSelf and getSelfSlideData, which all share mITSALView.
     */
    public TeacherSelfPresenter(ITeacherSelfAnalysisListView view) {
        mITSALView = view;
    }

    /**
     * Serves only getSelfListData.
     */
    public TeacherSelfPresenter(ITeacherSelfListView view) {
        this.mITSLView = view;
    }
    /**
     * Serves only the one-argument getSelfStudentData.
     */
    public TeacherSelfPresenter(ITeacherSelfStudentAnalysisView view){
        this.mITSSAView = view;
    }
    /**
     * 获取课程列表
     * classId
     * specialityId
     * **/
    public void getSelfListData(final String classId, final String specialityId) {
        // Progress is shown before the request is sent, and both callbacks hide it again before
        // reporting any outcome.
        mITSLView.showProgress();
        String url = ApisTeacher.getSelfListUrl(classId,specialityId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mITSLView.hideProgress();
                // A null parse result counts as an unreadable reply, which is handled apart from a
                // parsed reply whose result flag is false.
                TeacherSelfListResp teacherSelfListResp = parseJson(resp, TeacherSelfListResp.class);
                if (teacherSelfListResp != null) {
                    if (teacherSelfListResp.isResult()) {
                        mITSLView.getSelfListSuccess(teacherSelfListResp);
                    } else {
                        mITSLView.showMsg(teacherSelfListResp.getMsg());
                    }
                } else {
                    mITSLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // Request failures hide progress and report a message to the view.
                mITSLView.hideProgress();
                mITSLView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取自主学习中的题目分析列表
     *
     * @param teachingId 自主学习的标识
     */
    public void getSelfAnalysisList(String teachingId) {
        mITSALView.showProgress();
        String url = ApisTeacher.getTeacherSelfAnalysisUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mITSALView.hideProgress();
                TeacherSelfAnalysisResp selfAnalysisListResp = parseJson(resp, TeacherSelfAnalysisResp.class);
                if (selfAnalysisListResp != null) {
                    if (selfAnalysisListResp.isResult()) {
                        mITSALView.getDataSuccess(selfAnalysisListResp);
                    } else {
                        // 请求失败
                        mITSALView.showMsg(selfAnalysisListResp.getMsg());
                    }
                } else {
                    // 服务器错误
                    mITSALView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSALView.hideProgress();
                mITSALView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 停止自主学习
     *
     * @param teachingId 自主学习的标识
     */
    public void stopSelf(String teachingId) {
        // Shares the analysis view with the list and slide requests, so overlapping calls all
        // toggle the same progress indicator.
        mITSALView.showProgress();
        String url = ApisTeacher.stopCourseUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mITSALView.hideProgress();
                CommonResp commonResp = parseJson(resp, CommonResp.class);
                if (commonResp != null) {
                    if (commonResp.isResult()) {
                        // Success carries no payload; the view is only told that the stop went
                        // through.
                        mITSALView.stopSelfSuccess();
                    } else {
                        // 请求失败
                        mITSALView.showMsg(commonResp.getMsg());
                    }
                } else {
                    // 服务器错误
                    mITSALView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSALView.hideProgress();
                mITSALView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取自主学习幻灯片
     * teachingId
     * **/
    public void getSelfSlideData(String teachingId){
        mITSALView.showProgress();
        String url = ApisTeacher.getSelfSlideUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mITSALView.hideProgress();
                TeacherSelfSlideResp teacherSelfSlideResp = parseJson(resp, TeacherSelfSlideResp.class);
                if (teacherSelfSlideResp != null) {
                    if (teacherSelfSlideResp.isResult()) {
                        mITSALView.getSlideSuccess(teacherSelfSlideResp);
                    } else {
                        // 请求失败
                        mITSALView.showMsg(teacherSelfSlideResp.getMsg());
                    }
                } else {
                    // 服务器错误
                    mITSALView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSALView.hideProgress();
                mITSALView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取自主学习学生列表
     * teachingId
     * **/
    public void getSelfStudentData(String teachingId){
        mITSSAView.showProgress();
        // The two trailing URL arguments are passed as empty strings, so only teachingId varies
        // between calls.
        String url = ApisTeacher.getSelfstudentListUrl(teachingId,"","");
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mITSSAView.hideProgress();
                TeacherSelfStudentListResp teacherSelfStudentListResp = parseJson(resp, TeacherSelfStudentListResp.class);
                if (teacherSelfStudentListResp != null) {
                    if (teacherSelfStudentListResp.isResult()) {
                        // A successful reply with an empty ranks list goes to getListFailed
                        // instead of getListSuccess, so the view never receives an empty list. The
                        // check expects getData() to be present whenever result is true.
                        if(teacherSelfStudentListResp.getData().getRanks().size()==0){
                            mITSSAView.getListFailed();
                        }else {
                            mITSSAView.getListSuccess(teacherSelfStudentListResp);
                        }
                    } else {
                        // 请求失败
                        mITSSAView.showMsg(teacherSelfStudentListResp.getMsg());
                    }
                } else {
                    // 服务器错误
                    mITSSAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSSAView.hideProgress();
                mITSSAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取自主学习学生数据
     * teachingId
     * studentId
     * **/
    public void getSelfStudentData(String teachingId,String studentId){
        // This overload uses the student-data view rather than mITSSAView, so it needs the
        // ITeacherSelfStudentDataV constructor.
        mITSSDView.showProgress();
        String url = ApisTeacher.getSelfStudentDataUrl(teachingId,studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mITSSDView.hideProgress();
                TeacherSelfStudentDataResp teacherSelfStudentDataResp = parseJson(resp, TeacherSelfStudentDataResp.class);
                if (teacherSelfStudentDataResp != null) {
                    if (teacherSelfStudentDataResp.isResult()) {
                        // An empty data list is routed to getDataFailed, like the ranks check in
                        // the one-argument overload.
                        if(teacherSelfStudentDataResp.getData().size()==0){
                            mITSSDView.getDataFailed();
                        }else {
                            mITSSDView.getDataListSuccess(teacherSelfStudentDataResp);
                        }
                    } else {
                        // 请求失败
                        mITSSDView.showMsg(teacherSelfStudentDataResp.getMsg());
                    }
                } else {
                    // 服务器错误
                    mITSSDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSSDView.hideProgress();
                mITSSDView.showMsg(e.getMessage());
            }
        });
    }

}
