/*
 * Drives four teacher screens that deal with course materials. Each public method shows the
 * progress indicator on one view, builds a URL through ApisTeacher and hands it to the inherited
 * request helper. The DUTResp callback hides the indicator first and parses the body with
 * parseJson. It then does one of three things: passes the parsed object to a view success method,
 * shows the server's own message when the result flag is false, or shows a fixed server-error text
 * when parsing yields null. A failed request shows the exception message instead. Each constructor
 * fills one of the four view fields and leaves the rest null, so a presenter serves only the
 * methods that use the view it was built with.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileAnalysisResp;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileListResp;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFilePdfDetailResp;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileStudentDataResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.File.ITeacherFileAnalysisView;
import com.norbetro.dut.ui.teacher.File.ITeacherFileListView;
import com.norbetro.dut.ui.teacher.File.ITeacherFileStudentAnalysisView;
import com.norbetro.dut.ui.teacher.File.ITeacherFileStudentDataView;
import com.norbetro.dut.util.api.ApisTeacher;

/**
 * 老师资料管理Presenter
 */
public class TeacherFilePresenter extends BasePresenter {

    /**
     * Each view field is written by one constructor and read by its own methods: the list view by
     * getFileListData, the student-data view by getStudentFileDataList, the student-analysis view
     * by getStudentAnalysisData, and the analysis view by the analysis, PDF and stop calls.
     */
    private ITeacherFileListView mITFLView;
    private ITeacherFileStudentDataView mITFSDView;
    private ITeacherFileStudentAnalysisView mITFSAView;
    /**
     * Shared by three requests, so one screen's progress indicator and message area serve
     * getFileAnalysisData, getFilePdfData and stopSelf alike; each response hides the indicator on
     * its own.
     */
    private ITeacherFileAnalysisView mITFAView;

    /**
     * Precondition for the whole class: a presenter built here may only call
     * getStudentFileDataList, because the other three view fields remain null.
     */
    public TeacherFilePresenter(ITeacherFileStudentDataView ITFSDView) {
        this.mITFSDView = ITFSDView;
    }

    public TeacherFilePresenter(ITeacherFileStudentAnalysisView ITFSAView) {
        this.mITFSAView = ITFSAView;
    }

    public TeacherFilePresenter(ITeacherFileAnalysisView ITFAView) {
        this.mITFAView = ITFAView;
    }

    public TeacherFilePresenter(ITeacherFileListView ITFLView) {
        this.mITFLView = ITFLView;
    }

    public void getFileListData(String classId, String specialtyId) {
        mITFLView.showProgress();
        String url = ApisTeacher.getFileListUrl(classId, specialtyId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                // Hiding comes before parsing so the indicator goes away on every response path,
                // including a body that parseJson does not turn into an object.
                mITFLView.hideProgress();
                TeacherFileListResp resp = parseJson(result, TeacherFileListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITFLView.getFileListSuccess(resp);
                    } else {
                        mITFLView.showMsg(resp.getMsg());
                    }
                } else {
                    // Reached when parseJson returns null; the view then gets a fixed server-error
                    // text instead of a message from the server.
                    mITFLView.showMsg("服务器内部错误");
                }
            }

            // A failed request here hides the progress and shows the exception message, like the
            // analysis calls.
            @Override
            public void onError(Exception e) {
                mITFLView.hideProgress();
                mITFLView.showMsg(e.getMessage());
            }
        });
    }

    public void getFileAnalysisData(String teachingId) {
        mITFAView.showProgress();
        String url = ApisTeacher.getFileAnalysisUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITFAView.hideProgress();
                TeacherFileAnalysisResp resp = parseJson(result, TeacherFileAnalysisResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // On success the whole parsed object goes to the view; the presenter looks
                        // at nothing in it beyond the result flag.
                        mITFAView.getFileAnalysisData(resp);
                    } else {
                        mITFAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITFAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITFAView.hideProgress();
                mITFAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Uses the same analysis view as getFileAnalysisData but a PDF-detail URL, and delivers the
     * result through getFilePdfSuccess.
     */
    public void getFilePdfData(String teachingId) {
        mITFAView.showProgress();
        String url = ApisTeacher.getFilePdfDetailUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITFAView.hideProgress();
                TeacherFilePdfDetailResp resp = parseJson(result, TeacherFilePdfDetailResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITFAView.getFilePdfSuccess(resp);
                    } else {
                        mITFAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITFAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITFAView.hideProgress();
                mITFAView.showMsg(e.getMessage());
            }
        });
    }

    public void stopSelf(String teachingId) {
        mITFAView.showProgress();
        String url = ApisTeacher.stopCourseUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITFAView.hideProgress();
                // The body is parsed as the PDF-detail type only to read its result flag and
                // message; stopSelfSuccess receives no data, so nothing else in the response is
                // used.
                TeacherFilePdfDetailResp resp = parseJson(result, TeacherFilePdfDetailResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITFAView.stopSelfSuccess();
                    } else {
                        mITFAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITFAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITFAView.hideProgress();
                mITFAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Results are parsed as TeacherSelfStudentListResp, a type from the self-study response
     * package, and passed to the student-analysis view's getListSuccess.
     */
    public void getStudentAnalysisData(String teachingId) {
        mITFSAView.showProgress();
        String url = ApisTeacher.getStudentFileAnalysisUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITFSAView.hideProgress();
                TeacherSelfStudentListResp resp = parseJson(result, TeacherSelfStudentListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITFSAView.getListSuccess(resp);
                    } else {
                        mITFSAView.showMsg(resp.getMsg());
                    }
                } else {
                    mITFSAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITFSAView.hideProgress();
                mITFSAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Both ids go into the URL; the response reaches the student-data view's getListSuccess, which
     * has the same name as the student-analysis view's method but receives a different response
     * type.
     */
    public void getStudentFileDataList(String studentId, String teachingId) {
        mITFSDView.showProgress();
        String url = ApisTeacher.getStudentFileDataUrl(studentId, teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mITFSDView.hideProgress();
                TeacherFileStudentDataResp resp = parseJson(result, TeacherFileStudentDataResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mITFSDView.getListSuccess(resp);
                    } else {
                        mITFSDView.showMsg(resp.getMsg());
                    }
                } else {
                    mITFSDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITFSDView.hideProgress();
                mITFSDView.showMsg(e.getMessage());
            }
        });
    }
}
