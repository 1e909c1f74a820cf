/*
 * Loads the student's study course list for the IStudyForStudentView passed to the constructor.
 * getStudyList shows a spinner, fetches the ApisStudent URL through the inherited request helper,
 * and hides the spinner as soon as a reply or error arrives. Only a parsed reply with a true
 * result flag reaches getCourseSuccess, and every other outcome becomes a showMsg call.
 */
package com.norbetro.dut.presenter.student;

import com.norbetro.dut.model.resp.student.homePagerResp.StudyCourseListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.student.homeFragment.IStudyForStudentView;
import com.norbetro.dut.util.api.ApisStudent;

public class StudentStudyListPresenter extends BasePresenter{
    private IStudyForStudentView mView;
    public StudentStudyListPresenter(IStudyForStudentView view){
        this.mView = view;
    }

    public void getStudyList() {
        mView.showProgress();
        String url = ApisStudent.getStudyListUrl();
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mView.hideProgress();
                // A null parse result shows the fixed server-error text, while a parsed reply with
                // a false result flag shows the server's own message.
                StudyCourseListResp resp = parseJson(response, StudyCourseListResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        mView.getCourseSuccess(resp);
                    }else {
                        mView.showMsg(resp.getMsg());
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }
}
