package com.norbetro.dut.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.me.IMeInfoView;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * 教师个人信息：头像（点击更换）、工号，姓名可修改。Changes go into the user info, so the
 * personal center shows them on return.
 */
public class TeacherInfoActivity extends BaseActivity implements IMeInfoView {

    private static final int AVATAR_REQUEST_CODE = 1032;

    private SimpleDraweeView ivAvatar;
    private EditText etName;
    private TeacherPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_info);
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivAvatar = (SimpleDraweeView) findViewById(R.id.iv_avatar);
        etName = (EditText) findViewById(R.id.et_name);
        TextView tvAccount = (TextView) findViewById(R.id.tv_account);
        Button btnSave = (Button) findViewById(R.id.btn_save);

        etName.setText(DUTApplication.getUserInfo().getUserName());
        etName.setSelection(etName.getText().length());
        tvAccount.setText(DUTApplication.getUserInfo().getUserAccount());
        showAvatar();

        mPresenter = new TeacherPresenter((IMeInfoView) this);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeacherInfoActivity.this, PhotoPickerActivity.class);
                intent.putExtra("SHOW_CAMERA", false);
                intent.putExtra("SHOW_GIF", false);
                intent.putExtra("PREVIEW_ENABLED", false);
                intent.putExtra("MAX_COUNT", 1);
                startActivityForResult(intent, AVATAR_REQUEST_CODE);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeTeacherName(etName.getText().toString());
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AVATAR_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                mPresenter.uploadTeacherAvatar(new File(photos.get(0)));
            }
        }
    }

    @Override
    public void changeNameSuccess() {
        etName.setText(DUTApplication.getUserInfo().getUserName());
        showToast("修改成功");
    }

    @Override
    public void showAvatar() {
        // As in the personal center: no avatar or the default one shows the bundled icon.
        String avatar = DUTApplication.getUserInfo().getUserAvatar();
        if (TextUtils.isEmpty(avatar) || TextUtils.equals("upload/imgs/moren.jpg", avatar)) {
            ivAvatar.setImageResource(R.drawable.ic_user_infos);
        } else {
            ivAvatar.setImageURI(Apis.SERVER_URL + avatar);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
