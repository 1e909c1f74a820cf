/*
 * A home-page tab fragment that only supplies its layout resource. Its view setup and lazy loading
 * do nothing.
 */
package com.norbetro.dut.ui.student.homeFragment;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;

/**
 * 首页——热点
 */

public class HomeHotSpotFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_hotspot;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * This is empty, so the tab fetches no data.
     */
    @Override
    protected void lazyLoad() {
    }
}
