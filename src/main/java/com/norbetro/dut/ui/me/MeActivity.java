/*
 * Gives the user center fragment a screen of its own by placing it in the layout's container.
 */
package com.norbetro.dut.ui.me;

import android.os.Bundle;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseActivity;

/**
 * “我的”页面的独立入口（从工具栏头像进入），承载 UserCenterFragment
 */
public class MeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that the container id exists when the transaction
        // commits.
        setContentView(R.layout.activity_me);
        // 重建时 FragmentManager 已恢复原来的 fragment，不再重复添加
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_me_container, new UserCenterFragment())
                    .commit();
        }
    }
}
