/*
 * The study tab of the home page lists the student's courses in a grid and opens a course screen
 * when one is tapped. onCreateView binds the views, creates a StudentStudyListPresenter with this
 * fragment as its view, attaches the adapter and starts the first fetch. Pull-to-refresh repeats
 * that fetch. The IStudyForStudentView callbacks toggle the refresh spinner and hand the fetched
 * list to getCourseSuccess, which swaps the adapter data and picks one or two columns. The binding
 * made in onCreateView is released in onDestroyView, and the callbacks null-check views because
 * unbind sets those fields to null.
 */
package com.norbetro.dut.ui.student.homeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.student.study.CourseListNewAdapter;
import com.norbetro.dut.model.resp.student.homePagerResp.StudyCourseListResp;
import com.norbetro.dut.presenter.student.StudentStudyListPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.student.homeFragment.course.CourseMainActivity;
import com.norbetro.dut.view.DUTImageAutoLoadScrollGridRecyclerView;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页——学习
 */

public class HomeStudyFragment extends BaseFragment implements IStudyForStudentView, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.tv_change_user)
    ImageView tvChangeUser;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_course_list)
    DUTImageAutoLoadScrollGridRecyclerView rvCourseList;
    @BindView(R.id.swipe_teacher_new)
    DUTSwipeRefreshLayout swipeTeacherNew;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;


    private StudentStudyListPresenter mPresenter;
    /**
     * This list starts empty and is handed to the adapter in onCreateView. getCourseSuccess later
     * points this field at the response's list instead.
     */
    private List<StudyCourseListResp.DataBean> mDataList = new ArrayList<>();
    private CourseListNewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_study;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the root view returned by the superclass. It must run before the bound
        // fields below are used, or they are still null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new StudentStudyListPresenter(this);
        swipeTeacherNew.setOnRefreshListener(this);
        mAdapter = new CourseListNewAdapter(mDataList);
        rvCourseList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The first fetch starts only after the adapter is attached, so a result always has an
        // adapter to fill.
        mPresenter.getStudyList();
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is looked up in the adapter's current data, which is the list
                // last passed to setNewData. The position indexes that list.
                StudyCourseListResp.DataBean itemBean = mAdapter.getData().get(position);
                Intent intent = new Intent(getHoldingActivity(), CourseMainActivity.class);
                // CourseMainActivity reads this extra under the same "classId" key, so both sides
                // must use the same spelling.
                intent.putExtra("classId", itemBean.getClassId());
                startActivity(intent);
            }
        });
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets every bound view field to null. The null checks in showProgress, hideProgress
        // and getCourseSuccess depend on that.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh runs the same fetch as the first load, and the result again arrives in
        // getCourseSuccess.
        mPresenter.getStudyList();
    }

    @Override
    public void showProgress() {
        // After onDestroyView this field is null, so a late call does nothing.
        if (swipeTeacherNew != null) {
            swipeTeacherNew.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeTeacherNew != null) {
            swipeTeacherNew.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getCourseSuccess(StudyCourseListResp resp) {
        // This empties the list the field currently refers to, then repoints the field at the
        // response's list.
        mDataList.clear();
        mDataList = resp.getData();
        // Once the views are unbound, the new list is kept in mDataList but not displayed.
        if (rvCourseList == null) {
            return;
        }
        // Zero courses give one column, where the no-data view appears; any courses give two
        // columns. For example, 3 courses lay out as a row of 2 and a row of 1.
        if (mDataList.size() == 0) {
            rvCourseList.setSpanCount(getHoldingActivity(), 1);
        } else {
            rvCourseList.setSpanCount(getHoldingActivity(), 2);
        }
        mAdapter.setNewData(mDataList);
        // The no-data layout goes into the recycler's parent, and the adapter shows it when its
        // data is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
    }
}
