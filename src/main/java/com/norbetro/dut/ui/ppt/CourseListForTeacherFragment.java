/*
 * Loads the teacher's courses through TeacherPresenter into mAllList and shows one filtered view
 * of them in a list: courses with at least one class, or courses with none. The tabs only refilter
 * and pull-to-refresh reloads; tapping a course with classes asks the presenter for its class
 * list, and when getClassListData answers, TeacherClassItemDetailsActivity opens with that course
 * and its classes. Presenter callbacks can arrive after the view is gone, so they check bound
 * views for null first.
 */
package com.norbetro.dut.ui.ppt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.model.resp.teacher.TeacherCourseListResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.home.ICourseListForTeacherNewView;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 教师的课程列表（列表形式）：“有班级的课程”与“未开班的课程”两个标签，点有班级的课程进入该课程的班级。
 */
public class CourseListForTeacherFragment extends BaseFragment implements ICourseListForTeacherNewView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_on_course)
    TextView tvOnCourse;
    @BindView(R.id.line_doing)
    View lineDoing;
    @BindView(R.id.rl_doing)
    RelativeLayout rlDoing;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.line_done)
    View lineDone;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.rv_course_list)
    SwipeMenuListView rvCourseList;
    @BindView(R.id.srl_course_list)
    DUTSwipeRefreshLayout srlCourseList;
    @BindView(R.id.lila_no_data)
    LinearLayout lilaNoData;
    Unbinder unbinder;

    private TeacherPresenter mPresenter;
    /**
     * Every course from the last load; empty after a failed load or a response with no data.
     */
    private List<TeacherCourseListResp.DataBean> mAllList = new ArrayList<>();
    /**
     * Replaced by a new list on each refilter rather than cleared, which is what lets mClickedList
     * keep an older list unchanged.
     */
    private List<TeacherCourseListResp.DataBean> mShowList = new ArrayList<>();
    private CourseAdapter mAdapter = new CourseAdapter();
    /**
     * 点击课程时所在的显示列表，班级列表返回时按位置从中取课程
     */
    private List<TeacherCourseListResp.DataBean> mClickedList = new ArrayList<>();
    /**
     * true：有班级的课程；false：未开班的课程
     */
    private boolean showDoing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list_for_teacher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the root returned by the base class; unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mPresenter = new TeacherPresenter(this);
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mShowList, the same list the adapter draws from, so both
                // agree on which course is in each row.
                TeacherCourseListResp.DataBean bean = mShowList.get(position);
                // Courses with a zero class count, which the filter puts on the second tab, get a
                // message and no request.
                if (bean.getClazzCount() == 0) {
                    showToast("当前选中课程没有对应班级，请确认。");
                } else {
                    // The shown list is remembered because the response carries only the position;
                    // since refreshList swaps in a new list, this reference still matches.
                    // Example: tap row 2 on the first tab, switch tabs before the answer, and row
                    // 2 of the first tab's list is still opened.
                    mClickedList = mShowList;
                    mPresenter.getClassListData(bean.getSpecialityId(), position);
                }
            }
        });
        srlCourseList.setOnRefreshListener(this);
        // The first load starts as soon as the view is set up, not in lazyLoad.
        mPresenter.getTeacherClasses();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        // Reloads every course; the current tab is kept and applied when the data returns.
        mPresenter.getTeacherClasses();
    }

    @OnClick({R.id.rl_doing, R.id.rl_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_doing:
                showDoing = true;
                // The active tab's underline turns white and the other transparent; both branches
                // end in refreshList, which refilters loaded data without a new request.
                lineDoing.setBackgroundColor(getResources().getColor(R.color.bg_white));
                lineDone.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.rl_done:
                showDoing = false;
                lineDoing.setBackgroundColor(getResources().getColor(R.color.transparent));
                lineDone.setBackgroundColor(getResources().getColor(R.color.bg_white));
                break;
        }
        refreshList();
    }

    /**
     * 按当前标签筛出要显示的课程
     */
    private void refreshList() {
        mShowList = new ArrayList<>();
        for (TeacherCourseListResp.DataBean bean : mAllList) {
            // A course goes on the first tab when its count is above zero and on the second
            // otherwise. Example: count 3 gives true and matches showDoing true; count 0 gives
            // false and matches showDoing false.
            if ((bean.getClazzCount() > 0) == showDoing) {
                mShowList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty-state view shows whenever the current tab has nothing, including after a
        // failed load.
        lilaNoData.setVisibility(mShowList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null from here on, which the null checks in the callbacks rely on.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // Guarded because the request can finish after onDestroyView has cleared the bound fields.
        if (srlCourseList != null) {
            srlCourseList.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (srlCourseList != null) {
            srlCourseList.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getClassListSuccess(TeacherCourseListResp resp) {
        // A null data list is treated as empty, so the filter never iterates null.
        mAllList = resp.getData() == null ? new ArrayList<TeacherCourseListResp.DataBean>() : resp.getData();
        // After the view is destroyed the data is still stored but not drawn; lilaNoData stands
        // for the bound views still being present.
        if (lilaNoData != null) {
            refreshList();
        }
    }

    @Override
    public void getClassListFailed() {
        // A failed load clears the list, so both tabs show the empty state.
        mAllList = new ArrayList<>();
        if (lilaNoData != null) {
            refreshList();
        }
    }

    @Override
    public void getClassListData(TeacherClassListResp classListResp, int position) {
        // Reads from the list saved at tap time, not the current mShowList, so the position still
        // points at the tapped course.
        TeacherCourseListResp.DataBean bean = mClickedList.get(position);
        Intent intent = new Intent(getHoldingActivity(), TeacherClassItemDetailsActivity.class);
        // The course name is sent under both courseName and specialityName.
        intent.putExtra("courseName", bean.getSpeciality());
        intent.putExtra("specialityId", bean.getSpecialityId());
        intent.putExtra("specialityName", bean.getSpeciality());
        // The class list is cast to Serializable so it can travel as an intent extra.
        intent.putExtra("classList", (Serializable) classListResp.getData());
        startActivity(intent);
    }

    /**
     * Reads mShowList on every call, so replacing that list and calling notifyDataSetChanged is
     * enough to redraw.
     */
    private class CourseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mShowList.size();
        }

        @Override
        public Object getItem(int position) {
            return mShowList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they change when the list is refiltered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; all three texts are set below, so none keeps a
            // previous course's value.
            if (convertView == null) {
                convertView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.item_ppt_teacher_course, parent, false);
            }
            TeacherCourseListResp.DataBean bean = mShowList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_course_name)).setText(bean.getSpeciality());
            ((TextView) convertView.findViewById(R.id.tv_teacher_name)).setText(bean.getTeacherName());
            ((TextView) convertView.findViewById(R.id.tv_class_count)).setText(bean.getClazzCount() + "个班级");
            return convertView;
        }
    }
}
