package com.norbetro.dut.ui.student.homeFragment.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.AfterClass.AfterClassFragment;

/**
 * Shows fragment_for_self_file. initView selects the hosted AfterClassFragment's 资料 tab
 * through its own tab handler, so that the page opens on the 资料 list.
 */
public class FileFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_self_file;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        ((AfterClassFragment) getChildFragmentManager().findFragmentById(R.id.fragment_page)).onViewClicked(view.findViewById(R.id.rl_file));
    }

    @Override
    protected void lazyLoad() {

    }
}
