/*
 * Shows the signed-in teacher's courses in a two-column grid with pull-to-refresh, and opens a
 * course's classes when it is tapped. A TeacherPresenter does the fetching and calls back into
 * this view. getTeacherClasses leads to getClassListSuccess or getClassListFailed.
 * getClassListData delivers the classes for a tapped course. A tapped course waits in
 * pendingCourses, keyed by its position, until that reply arrives; the details screen then starts
 * with the course fields and the classes. The title and the user-switch icon depend on account
 * flags read from DUTApplication when the view is created and on each resume.
 */
package com.norbetro.dut.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.TeacherClassesListAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.model.resp.teacher.TeacherCourseListResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.god.GodChangePeopleActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.view.DUTImageAutoLoadScrollGridRecyclerView;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseListForTeacherNewFragment extends BaseFragment implements ICourseListForTeacherNewView,
        SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_change_user)
    ImageView tvChangeUser;

    @BindView(R.id.swipe_teacher_new)
    DUTSwipeRefreshLayout swipeTeacherNew;
    @BindView(R.id.rv_course_list)
    DUTImageAutoLoadScrollGridRecyclerView rvCourseList;
    private TeacherPresenter mPresenter;
    private TeacherClassesListAdapter mAdapter;

    /**
     * A successful load replaces this list rather than refilling it, and the adapter is handed the
     * new list.
     */
    private List<TeacherCourseListResp.DataBean> dataList = new ArrayList<>();
    /**
     * Holds courses that are waiting for their class-list reply, keyed by adapter position. A
     * second tap on the same position before the reply overwrites the entry.
     */
    private SparseArray<TeacherCourseListResp.DataBean> pendingCourses = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list_for_teacher_new;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initResource, which touches the bound views; onDestroyView
        // undoes it.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new TeacherPresenter(this);
        initResource();
        return rootView;
    }

    private void initResource() {
        // equals is called on the returned user id and god flag, so a null value for either throws
        // here.
        if (DUTApplication.getUserInfo().getUserId().equals("23")) {
            DUTApplication.setIsGodId("23");
        } else {
            DUTApplication.setIsGodId("");
        }

        // "god" accounts may switch to another user and see that user's courses
        if (DUTApplication.getUserInfo().getUSER_IS_GOD().equals("god")) {
            tvChangeUser.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(DUTApplication.getUserInfo().getUserChoiceName())) {
                tvTitle.setText("课堂");
            } else {
                tvTitle.setText(DUTApplication.getUserInfo().getUserChoiceName() + "的课堂");
            }
        } else {
            tvChangeUser.setVisibility(View.GONE);
            tvTitle.setText("课堂");
        }

        // The adapter starts with the empty dataList; rows appear only once the fetch started
        // below succeeds.
        mAdapter = new TeacherClassesListAdapter(dataList);
        rvCourseList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeTeacherNew.setOnRefreshListener(this);
        mPresenter.getTeacherClasses();

        rvCourseList.setSpanCount(getHoldingActivity(), 2);
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A course with zero classes stops here with a toast and sends no request.
                if (mAdapter.getData().get(position).getClazzCount() == 0) {
                    showToast("当前选中课程没有对应班级，请确认。");
                } else {
                    // The position goes to the presenter and back to getClassListData, which looks up
                    // the row kept here at tap time.
                    TeacherCourseListResp.DataBean course = mAdapter.getData().get(position);
                    pendingCourses.put(position, course);
                    mPresenter.getClassListData(course.getSpecialityId(), position);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // Presenter callbacks can arrive after onDestroyView, when ButterKnife has cleared the
        // bound fields, so each view callback checks for null first.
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
    public void getClassListSuccess(TeacherCourseListResp resp) {
        if (rvCourseList == null) {
            return;
        }
        rvCourseList.setSpanCount(getHoldingActivity(), 2);
        // Clearing empties the list the adapter currently holds, before the field moves to the
        // response's list.
        dataList.clear();
        dataList = resp.getData();
        mAdapter.setNewData(dataList);
    }

    @Override
    public void getClassListFailed() {
        if (rvCourseList == null) {
            return;
        }
        // Failure drops the grid to one column, empties the data and shows the no-data layout in
        // the grid's parent. The next success sets two columns again.
        rvCourseList.setSpanCount(getHoldingActivity(), 1);
        mAdapter.setNewData(new ArrayList<TeacherCourseListResp.DataBean>());
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getClassListData(TeacherClassListResp resp, int position) {
        // The entry is removed whether or not it exists, so each stored course is used at most
        // once. For example, a tap on position 3 stores that course, and a reply for position 3
        // takes it out; a reply for a position with no entry does nothing.
        TeacherCourseListResp.DataBean course = pendingCourses.get(position);
        pendingCourses.remove(position);
        if (course == null) {
            return;
        }
        Intent intent = new Intent(getHoldingActivity(), TeacherClassItemDetailsActivity.class);
        intent.putExtra("courseName", course.getSpeciality());
        intent.putExtra("specialityId", course.getSpecialityId());
        intent.putExtra("specialityName", course.getSpeciality());
        // The cast means the list returned by getData must implement Serializable, or it throws at
        // runtime.
        intent.putExtra("classList", (Serializable) resp.getData());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same course request that runs on creation and on resume.
        mPresenter.getTeacherClasses();
    }

    @OnClick(R.id.tv_change_user)
    public void onViewClicked() {
        Intent intent = new Intent(getHoldingActivity(), GodChangePeopleActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first. The list, the god id, the title and the
        // switch icon therefore reflect the current user after returning from another screen such
        // as GodChangePeopleActivity.
        mPresenter.getTeacherClasses();
        if (DUTApplication.getUserInfo().getUserId().equals("23")) {
            DUTApplication.setIsGodId("23");
        } else {
            DUTApplication.setIsGodId("");
        }
        if (DUTApplication.getUserInfo().getUSER_IS_GOD().equals("god")) {
            tvChangeUser.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(DUTApplication.getUserInfo().getUserChoiceName())) {
                tvTitle.setText("课堂");
            } else {
                tvTitle.setText(DUTApplication.getUserInfo().getUserChoiceName() + "的课堂");
            }
        } else {
            tvChangeUser.setVisibility(View.GONE);
            tvTitle.setText("课堂");
        }
    }
}
