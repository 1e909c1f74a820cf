/*
 * Collects student number, name, password and its confirmation, passes them to RegisterPresenter,
 * and shows a toast for each rejection the presenter reports. On success it runs the same
 * post-login routing as LoginActivity and then always finishes. Whichever screen opens next
 * therefore sits above the login screen that opened registration.
 */
package com.norbetro.dut.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.account.RegisterResp;
import com.norbetro.dut.presenter.account.RegisterPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * 注册（学生）：注册成功即以新账号登录
 */
public class RegisterActivity extends BaseActivity implements IRegisterView, View.OnClickListener {

    private Button btnBack;
    private EditText etAccount;
    private EditText etName;
    private EditText etPwd;
    private EditText etConfirmPwd;
    private Button btnRegister;

    private RegisterPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        btnBack = (Button) findViewById(R.id.btn_back);
        etAccount = (EditText) findViewById(R.id.et_account);
        etName = (EditText) findViewById(R.id.et_name);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
        btnRegister = (Button) findViewById(R.id.btn_register);
        btnBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        // The presenter reports back through the IRegisterView methods below.
        mPresenter = new RegisterPresenter(this);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_register:
                // All four texts are read at click time in this order: account, name, password,
                // confirmation.
                mPresenter.register(etAccount.getText().toString(), etName.getText().toString(),
                        etPwd.getText().toString(), etConfirmPwd.getText().toString());
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void invalidAccount() {
        // These texts tell the user the limits; nothing in this class checks them.
        showToast("请输入正确的学号（字母或数字，最多20位）");
    }

    @Override
    public void invalidName() {
        showToast("请输入姓名（最多20个字）");
    }

    @Override
    public void invalidPwd() {
        showToast("密码为6-20位，不能含空格");
    }

    @Override
    public void invalidConfirmPwd() {
        showToast("请再次输入密码（6-20位）");
    }

    @Override
    public void pwdMismatch() {
        showToast("两次输入的密码不一致");
    }

    @Override
    public void registerSuccess(RegisterResp resp) {
        showToast("注册成功");
        // The return value is ignored because this screen finishes whichever route was taken.
        LoginActivity.startAfterLogin(this);
        finish();
    }

    @Override
    public void registerFailed(String msg) {
        // A null or empty message is replaced by a fixed failure text.
        showToast(TextUtils.isEmpty(msg) ? "注册失败" : msg);
    }
}
