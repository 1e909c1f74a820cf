/*
 * Shared personal-info form. onCreate fills the name, account and avatar from the stored user
 * info. A tap on the avatar opens a single-photo picker whose result goes to the subclass's
 * uploadAvatar, while Save passes the edited name to changeName. The presenter reports back
 * through changeNameSuccess and showAvatar, and both of them re-read the stored user info rather
 * than the form. onActivityResult picks out the picker's result only by the subclass's request
 * code.
 */
package com.norbetro.dut.ui.me;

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
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * 学生（MeInfoActivity）与教师（TeacherInfoActivity）的个人信息：头像（点击更换）、账号，姓名可修改。
 * 修改写入用户信息，返回“我的”页面时即显示。子类给出布局、选头像的请求码与所用的 Presenter。
 */
public abstract class MeInfoBaseActivity extends BaseActivity implements IMeInfoView {

    private SimpleDraweeView ivAvatar;
    private EditText etName;

    protected abstract int getLayoutId();

    /**
     * 选头像（PhotoPickerActivity）的请求码
     */
    protected abstract int getAvatarRequestCode();

    protected abstract void changeName(String name);

    protected abstract void uploadAvatar(File photo);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the subclass but must contain every id looked up below.
        setContentView(getLayoutId());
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
        // Places the cursor after the existing name.
        etName.setSelection(etName.getText().length());
        tvAccount.setText(DUTApplication.getUserInfo().getUserAccount());
        showAvatar();

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeInfoBaseActivity.this, PhotoPickerActivity.class);
                intent.putExtra("SHOW_CAMERA", false);
                intent.putExtra("SHOW_GIF", false);
                intent.putExtra("PREVIEW_ENABLED", false);
                // Limits the picker to one photo; on return, only the first path is read anyway.
                intent.putExtra("MAX_COUNT", 1);
                startActivityForResult(intent, getAvatarRequestCode());
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeName(etName.getText().toString());
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and missing data are ignored.
        if (requestCode == getAvatarRequestCode() && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                // Example: a result list of one path uploads that file; an empty or null list
                // uploads nothing.
                uploadAvatar(new File(photos.get(0)));
            }
        }
    }

    @Override
    public void changeNameSuccess() {
        // Shows the name now stored in the user info, so the field reflects what was saved rather
        // than what was typed.
        etName.setText(DUTApplication.getUserInfo().getUserName());
        showToast("修改成功");
    }

    @Override
    public void showAvatar() {
        // 与“我的”页面相同：没有头像或是默认头像时显示本地图片
        String avatar = DUTApplication.getUserInfo().getUserAvatar();
        // Any other value is treated as a relative path and appended to the server address.
        if (TextUtils.isEmpty(avatar) || TextUtils.equals("upload/imgs/moren.jpg", avatar)) {
            ivAvatar.setImageResource(R.drawable.ic_user_infos);
        } else {
            ivAvatar.setImageURI(Apis.SERVER_URL + avatar);
        }
    }

    @Override
    public void showProgress() {
        // Progress here is a modal dialog, unlike the swipe spinner on the list screens.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
