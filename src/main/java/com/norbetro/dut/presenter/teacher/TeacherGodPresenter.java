/*
 * Fetches the teacher list for the administrator's change-people screen. getTeacherListUrl shows
 * progress, requests the URL built from teacherId and hides progress on every outcome. It then
 * gives the parsed GodChangePeopleResp to the view, or shows the server's message, a fixed
 * server-error text when parsing yields null, or the exception message.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.god.GodChangePeopleResp;
import com.norbetro.dut.ui.god.ITeacherGodChangePeopleView;
import com.norbetro.dut.util.api.ApisTeacher;

/**
 * 超级管理员Presenter
 */

public class TeacherGodPresenter extends BasePresenter {

    private ITeacherGodChangePeopleView mView;

    public TeacherGodPresenter(ITeacherGodChangePeopleView view) {
        mView = view;
    }

    /**
     * Returns nothing; the list reaches the view later through getTeacherListSuccess.
     */
    public void getTeacherListUrl(String teacherId) {
        mView.showProgress();
        String url = ApisTeacher.getTeacherListUrl(teacherId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                GodChangePeopleResp resp = parseJson(result, GodChangePeopleResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mView.getTeacherListSuccess(resp);
                    } else {
                        mView.showMsg(resp.getMsg());
                    }
                } else {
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
