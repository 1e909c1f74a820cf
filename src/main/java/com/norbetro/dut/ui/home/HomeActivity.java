/*
 * Decides in onCreate which home screen the signed-in user gets, starts it, then finishes so the
 * back key does not return here.
 */
package com.norbetro.dut.ui.home;

import android.content.Intent;
import android.os.Bundle;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.ui.base.BaseActivity;

/**
 * 首页入口：学生（USER_TYPE "0"）与游客进入学生首页，其余（教师）进入教师首页。
 * Extras and the task flags the caller set are passed on; this screen then closes.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        // Because the constant comes first in each equals, a null USER_TYPE or STUDENT_TYPE counts
        // as a mismatch; with both null, the teacher home opens.
        if ("0".equals(DUTApplication.getUserInfo().getUSER_TYPE())
                || "游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
            intent = new Intent(HomeActivity.this, HomeForStudentNewActivity.class);
        } else {
            intent = new Intent(HomeActivity.this, HomeForTeacherNewActivity.class);
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // Only NEW_TASK and CLEAR_TASK survive the mask: an incoming
        // NEW_TASK|CLEAR_TASK|SINGLE_TOP forwards just the first two.
        intent.addFlags(getIntent().getFlags()
                & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        startActivity(intent);
        finish();
    }
}
