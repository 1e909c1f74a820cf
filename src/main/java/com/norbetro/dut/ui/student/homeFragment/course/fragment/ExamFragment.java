package com.norbetro.dut.ui.student.homeFragment.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.CourseListFragment;

/**
 * Shows fragment_for_course_exam. initView selects the hosted CourseListFragment's 测验 tab
 * through its own tab handler, so that the page opens on the 测验 list.
 */
public class ExamFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_course_exam;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        ((CourseListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_page)).onViewClicked(view.findViewById(R.id.rl_exam));
    }

    @Override
    protected void lazyLoad() {

    }
}
