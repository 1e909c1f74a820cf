/*
 * Lets the user change the password: on commit, the old, new and confirmation fields go to
 * ResetPwdPresenter, and its callbacks become toasts. A successful change shows a toast and closes
 * the screen. Failures and rejected input leave it open, so the fields can be corrected and sent
 * again.
 */
package com.norbetro.dut.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.ResetPwdPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * 修改密码
 */
public class ResetPwdActivity extends BaseActivity implements IResetPwdView, View.OnClickListener {

    private Button btnBack;
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;
    private Button btnCommit;

    private ResetPwdPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        btnBack = (Button) findViewById(R.id.btn_back);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        // The presenter calls back through the IResetPwdView methods below.
        mPresenter = new ResetPwdPresenter(this);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // All three texts are read when commit is tapped and passed as typed.
                mPresenter.resetPwd(etOldPwd.getText().toString(), etNewPwd.getText().toString(),
                        etConfirmPwd.getText().toString());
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
    public void invalidOldPwd() {
        // The 6-20 rule in these messages is text only; this class does not check lengths.
        showToast("请输入正确的原密码（6-20位）");
    }

    @Override
    public void invalidNewPwd() {
        showToast("新密码为6-20位，不能含空格");
    }

    @Override
    public void pwdMisMatch() {
        showToast("两次输入的新密码不一致");
    }

    @Override
    public void resetPwdSuccess() {
        showToast("密码修改成功");
        // Finishing returns to whichever screen opened this one.
        finish();
    }

    @Override
    public void resetPwdFailed(String msg) {
        // A null or empty message falls back to a fixed failure text.
        showToast(TextUtils.isEmpty(msg) ? "密码修改失败" : msg);
    }
}
