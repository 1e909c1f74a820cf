/*
 * Student personal-info screen. The base class builds the shared form, and this class adds the
 * phone number, its layout and request code, and sends name changes and avatar uploads to its
 * presenter.
 */
package com.norbetro.dut.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.me.MeInfoPresenter;

import java.io.File;

/**
 * 个人信息：头像（点击更换）、学号、手机号，姓名可修改
 */
public class MeInfoActivity extends MeInfoBaseActivity {

    private static final int AVATAR_REQUEST_CODE = 1031;

    /**
     * Created at field initialization with this as the view, so it already exists when onCreate
     * runs.
     */
    private MeInfoPresenter mPresenter = new MeInfoPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, so the phone view can only be found after this call.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_phone)).setText(DUTApplication.getUserInfo().getUserPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    protected int getAvatarRequestCode() {
        return AVATAR_REQUEST_CODE;
    }

    @Override
    protected void changeName(String name) {
        mPresenter.changeName(name);
    }

    @Override
    protected void uploadAvatar(File photo) {
        mPresenter.uploadAvatar(photo);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg == null ? "网络连接失败" : msg);
    }
}
