/*
 * Loads teacher exam data and ends an exam, passing each outcome to a view: the exam list, overall
 * analysis, slides, and per-question and per-student statistics. Each of the four constructors
 * sets one view field and leaves the other three null, so an instance can only run the methods for
 * its own view; mITEAView serves three of them. Every method shows progress, builds a URL with
 * ApisTeacher and hands it to the inherited request helper. Both callbacks hide progress. A null
 * parse is then reported as a fixed server-error text, a false result flag as the server's msg,
 * and success through the view's callback.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamAnalysisResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamListResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamQuestionAnalysisResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamStudentListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.Exam.ITeacherExamAnalysisView;
import com.norbetro.dut.ui.teacher.Exam.ITeacherExamListView;
import com.norbetro.dut.ui.teacher.Exam.ITeacherExamQuestionAnalysisView;
import com.norbetro.dut.ui.teacher.Exam.ITeacherExamStudentAnalysisView;
import com.norbetro.dut.util.api.ApisTeacher;

public class TeacherExamPresenter extends BasePresenter{
    //考试列表视图接口
    private ITeacherExamListView mITELView;
    //考试学生统计视图接口
    private ITeacherExamStudentAnalysisView mITESAView;
    //考试问题统计视图接口
    private ITeacherExamQuestionAnalysisView mITEQAView;
    //考试统计视图接口
    private ITeacherExamAnalysisView mITEAView;


    /**
     * Only mITESAView is set, so getExamStudentAnalysisData is the only method that can run
     * without a NullPointerException.
     */
    public TeacherExamPresenter(ITeacherExamStudentAnalysisView view){
        mITESAView = view;
    }

    /**
     * Only mITEQAView is set, so getExamQuestionAnalysisData is the usable method here.
     */
    public TeacherExamPresenter(ITeacherExamQuestionAnalysisView view){
        mITEQAView = view;
    }

    /**
     * Only mITELView is set, so only getTeacherExamListData may be called.
     */
    public TeacherExamPresenter(ITeacherExamListView view){
        mITELView = view;
    }

    /**
     * Only mITEAView is set; it serves getTeacherExamAnalysisData, stopExam and getExamSlideData.
     */
    public TeacherExamPresenter(ITeacherExamAnalysisView view){
        mITEAView = view;
    }


    /**
     * 获取考试列表
     * @param classId
     * @param specialityId
     */
    public void getTeacherExamListData(String classId , String specialityId){
        mITELView.showProgress();
        String url = ApisTeacher.getTeacherExamListUrl(classId , specialityId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITELView.hideProgress();
                TeacherExamListResp resp = parseJson(response , TeacherExamListResp.class);
                // A parsed response with a false result flag shows the server's msg; a null parse
                // shows the fixed error text.
                if(resp != null){
                    if(resp.isResult()){
                        mITELView.getExamListSuccess(resp);
                    }else{
                        mITELView.showMsg(resp.getMsg());
                    }
                }else{
                    mITELView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure hides the progress indicator and shows the exception message.
                mITELView.hideProgress();
                mITELView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取考试统计列表
     * @param teachingId
     */
    public void getTeacherExamAnalysisData(String teachingId){
        // stopExam and getExamSlideData also show and hide progress on this same view, so all
        // three calls drive one indicator.
        mITEAView.showProgress();
        String url = ApisTeacher.getTeacherExamAnalysisUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITEAView.hideProgress();
                TeacherExamAnalysisResp resp = parseJson(response , TeacherExamAnalysisResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITEAView.getExamAnalysisSuccess(resp);
                    }else{
                        mITEAView.showMsg(resp.getMsg());
                    }
                }else{
                    mITEAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITEAView.hideProgress();
                mITEAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 结束考试
     * @param teachingId
     */
    public void stopExam(String teachingId){
        mITEAView.showProgress();
        // The URL comes from stopCourseUrl. On success the view's no-argument stopExam callback
        // runs, and on rejection the server's msg is shown.
        String url = ApisTeacher.stopCourseUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITEAView.hideProgress();
                CommonResp resp = parseJson(response , CommonResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITEAView.stopExam();
                    }else {
                        mITEAView.showMsg(resp.getMsg());
                    }
                }else{
                    mITEAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITEAView.hideProgress();
                mITEAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取考试的slide分辨
     * @param teachingId
     */
    public void getExamSlideData(String teachingId){
        mITEAView.showProgress();
        // Slide data follows the same pattern; success goes to getSlideSuccess.
        String url = ApisTeacher.getTeacherExamSlideUrl(teachingId);

        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITEAView.hideProgress();
                TeacherExamSlideResp resp = parseJson(response , TeacherExamSlideResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITEAView.getSlideSuccess(resp);
                    }else{
                        mITEAView.showMsg(resp.getMsg());
                    }
                }else{
                    mITEAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITEAView.hideProgress();
                mITEAView.showMsg(e.getMessage());
            }
        });
    }


    /**
     * 获取考试问题统计列表
     * @param teachingId
     */
    public void getExamQuestionAnalysisData(String teachingId , String sortby , String order){
        mITEQAView.showProgress();
        // sortby and order are passed unchanged to the URL builder; this presenter does not check
        // them.
        String url = ApisTeacher.getTeacherExamQuestionAnalysisUrl(teachingId , sortby , order);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITEQAView.hideProgress();
                TeacherExamQuestionAnalysisResp resp = parseJson(response , TeacherExamQuestionAnalysisResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITEQAView.getDataList(resp);
                    }else{
                        mITEQAView.showMsg(resp.getMsg());
                    }
                }else{
                    mITEQAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITEQAView.hideProgress();
                mITEQAView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取学生考试统计列表
     * @param teachingId
     */
    public void getExamStudentAnalysisData(String teachingId , String sortby , String order ){
        mITESAView.showProgress();
        // Same sort parameters as the question statistics, passed through the same way.
        String url = ApisTeacher.getTeacherExamStudentAnalysisUrl(teachingId, sortby, order);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITESAView.hideProgress();
                TeacherExamStudentListResp resp = parseJson(response , TeacherExamStudentListResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        //判断列表是否为空
                        if(resp.getData().getRanks().size() == 0){
                            // An empty ranks list goes to getListFailed instead of getListSuccess,
                            // so the view never receives a successful but empty list. getData()
                            // and getRanks() are dereferenced without null checks, so either being
                            // null throws NullPointerException inside this callback.
                            mITESAView.getListFailed();
                        }else {
                            mITESAView.getListSuccess(resp);
                        }
                    }else{
                        mITESAView.showMsg(resp.getMsg());
                    }
                }else{
                    mITESAView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // As in the other methods, a network failure hides progress and shows getMessage()
                // of the exception.
                mITESAView.hideProgress();
                mITESAView.showMsg(e.getMessage());
            }
        });
    }
}
