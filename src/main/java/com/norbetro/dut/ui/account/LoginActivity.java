/*
 * Shows the login form, hands the typed account and password to AccountPresenter, and turns its
 * callbacks into toasts or navigation. After a successful login, startAfterLogin chooses between
 * face capture and HomeActivity. RegisterActivity reuses the same routing after a registration
 * succeeds. The fields are read only when the login button is tapped.
 */
package com.norbetro.dut.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.account.LoginResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.ui.me.FaceLiveCheckActivity;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * 登录（启动界面）
 */
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    private EditText etAccount;
    private EditText etPwd;
    private Button btnLogin;
    private TextView tvRegister;

    private AccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

        // The presenter gets this activity as its view, so its callbacks land on the methods
        // below.
        mPresenter = new AccountPresenter(this);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both texts are read at click time and passed exactly as typed, without trimming.
                mPresenter.login(etAccount.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_register:
                // The login screen is not finished, so going back from registration returns here.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    /**
     * After login or registration: a student ("0") whose face is not yet enrolled first goes to
     * the face capture, which saves the photo ("Login") and then opens HomeActivity itself; everyone
     * else goes to HomeActivity at once.
     *
     * @return true when the face capture was started
     */
    static boolean startAfterLogin(Activity activity) {
        // Both checks compare a literal with the value, so a null value does not throw. Example:
        // USER_TYPE "0" with USER_HAVE_FACE null starts face capture, while USER_TYPE "1" goes
        // straight home.
        if ("0".equals(DUTApplication.getUserInfo().getUSER_TYPE())
                && !"1".equals(DUTApplication.getUserInfo().getUSER_HAVE_FACE())) {
            Intent intent = new Intent(activity, FaceLiveCheckActivity.class);
            intent.putExtra("whichPageFrom", "Login");
            activity.startActivity(intent);
            return true;
        }
        activity.startActivity(new Intent(activity, HomeActivity.class));
        return false;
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
        showToast("请输入账号");
    }

    @Override
    public void invalidPwd() {
        showToast("请输入密码");
    }

    @Override
    public void loginSuccess(LoginResp resp) {
        // The login screen stays under the face capture, so a failed upload comes back here.
        if (!startAfterLogin(this)) {
            // Only the direct route to HomeActivity closes this screen.
            finish();
        }
    }

    @Override
    public void loginFailed(String msg) {
        // A null or empty message falls back to a fixed failure text.
        showToast(TextUtils.isEmpty(msg) ? "登录失败" : msg);
    }
}
