/*
 * Gives each screen two helpers: a short toast, and one modal loading dialog that is created with
 * a fixed message on first use and reused after that. onDestroy closes a dialog that is still
 * showing before the activity goes away.
 */
package com.norbetro.dut.ui.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * 所有界面的基类：提示与加载框
 */
public class BaseActivity extends FragmentActivity {

    private ProgressDialog mProgressDialog;

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        // The call does nothing while the activity is finishing, so no dialog opens on a screen
        // that is closing.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
