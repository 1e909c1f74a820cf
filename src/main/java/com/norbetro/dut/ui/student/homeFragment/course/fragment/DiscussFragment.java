/*
 * Supplies fragment_for_discuss_discussing as its layout and does nothing else. initView and
 * lazyLoad are empty, so the page shows only what the layout itself holds.
 */
package com.norbetro.dut.ui.student.homeFragment.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;

public class DiscussFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_discuss_discussing;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }
}
