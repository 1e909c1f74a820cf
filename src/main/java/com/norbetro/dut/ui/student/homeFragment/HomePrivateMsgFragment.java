/*
 * A home-page tab fragment that only returns its layout resource. Its initView and lazyLoad hooks
 * are left empty.
 */
package com.norbetro.dut.ui.student.homeFragment;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;

/**
 * 首页——私信
 */

public class HomePrivateMsgFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_private_msg;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    /**
     * This is empty, so nothing is loaded for this tab.
     */
    @Override
    protected void lazyLoad() {
    }
}
