package com.norbetro.dut.ui.student.homeFragment.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;

/**
 * Shows fragment_for_self_file. initView and lazyLoad add no behaviour beyond the base class.
 */
public class FileFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_self_file;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }
}
