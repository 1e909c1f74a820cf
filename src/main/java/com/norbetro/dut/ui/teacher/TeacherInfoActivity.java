/*
 * Fills in the teacher-specific parts of the shared personal-info screen: its layout, the avatar
 * request code, and the presenter calls for renaming and avatar upload.
 */
package com.norbetro.dut.ui.teacher;

import com.norbetro.dut.R;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.me.IMeInfoView;
import com.norbetro.dut.ui.me.MeInfoBaseActivity;

import java.io.File;

/**
 * 教师个人信息：头像（点击更换）、工号，姓名可修改。Changes go into the user info, so the
 * personal center shows them on return.
 */
public class TeacherInfoActivity extends MeInfoBaseActivity {

    /**
     * Returned through getAvatarRequestCode so the base can match the avatar picker's result to
     * this screen.
     */
    private static final int AVATAR_REQUEST_CODE = 1032;

    /**
     * Built when the field is initialised; the presenter holds this activity as its IMeInfoView.
     */
    private TeacherPresenter mPresenter = new TeacherPresenter((IMeInfoView) this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected int getAvatarRequestCode() {
        return AVATAR_REQUEST_CODE;
    }

    @Override
    protected void changeName(String name) {
        mPresenter.changeTeacherName(name);
    }

    @Override
    protected void uploadAvatar(File photo) {
        mPresenter.uploadTeacherAvatar(photo);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
