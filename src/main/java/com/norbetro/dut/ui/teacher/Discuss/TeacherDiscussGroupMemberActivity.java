/*
 * Shows one discussion group's header texts, taken from intent extras, above two four-column grids
 * holding the group's teachers and students. The grids are filled through TeacherDiscussPresenter,
 * which is keyed by themeRelationId. onCreate binds the views and then calls initResource, which
 * reads the extras, wires the adapters and sends the first request. The presenter answers through
 * the view callbacks: showProgress and hideProgress drive the swipe layout's spinner, showMsg
 * shows a toast, and getMemberListSuccess fills the grids. Pull-to-refresh sends the same request
 * again.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.discussAdapter.TeacherDiscussMemberStudentAdapter;
import com.norbetro.dut.adapter.teacher.discussAdapter.TeacherDiscussMemberTeacherAdapter;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussMemberResp;
import com.norbetro.dut.presenter.teacher.TeacherDiscussPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTGridRecycleView;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 小组成员界面
 */
public class TeacherDiscussGroupMemberActivity extends BaseActivity implements ITeacherDiscussMemberView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_student_list)
    DUTGridRecycleView rvStudentList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.srl_group_info)
    DUTSwipeRefreshLayout srlGroupInfo;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_grade)
    TextView tvGroupGrade;
    @BindView(R.id.rv_teacher_list)
    DUTGridRecycleView rvTeacherList;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_group_class)
    TextView tvGroupClass;

    private String title;
    /**
     * Key of the group, sent to the presenter on the first load and on every refresh; it is null
     * if the intent carries no such extra.
     */
    private String themeRelationId;
    private String className;
    private String groupName;
    private String gradeName;
    private TeacherDiscussPresenter mPresenter;
    /**
     * Starts empty and is handed to its adapter when the adapter is built; getMemberListSuccess
     * later points this field at the response's list.
     */
    private List<TeacherDiscussMemberResp.DataBean.studentsBean> mStudentList = new ArrayList<>();
    private TeacherDiscussMemberStudentAdapter mStudentAdapter;
    private List<TeacherDiscussMemberResp.DataBean.teachersBean> mTeacherList = new ArrayList<>();
    private TeacherDiscussMemberTeacherAdapter mTeacherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_discuss_group_member);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initResource writes to the bound views and sets
        // their listeners.
        initResource();

        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    private void initResource() {
        themeRelationId = getIntent().getStringExtra("themeRelationId");
        groupName = getIntent().getStringExtra("groupName");
        gradeName = getIntent().getStringExtra("gradeName");
        className = getIntent().getStringExtra("className");
        title = getIntent().getStringExtra("title");
        srlGroupInfo.setOnRefreshListener(this);
        mPresenter = new TeacherDiscussPresenter(this);
        mTeacherAdapter = new TeacherDiscussMemberTeacherAdapter(mTeacherList);
        mStudentAdapter = new TeacherDiscussMemberStudentAdapter(mStudentList);
        rvStudentList.setAdapter(mStudentAdapter);
        rvTeacherList.setAdapter(mTeacherAdapter);
        mTeacherAdapter.notifyDataSetChanged();
        mStudentAdapter.notifyDataSetChanged();
        // Both grids lay out four members per row, so seven students fill two rows, with three in
        // the second.
        rvTeacherList.setSpanCount(this, 4);
        rvStudentList.setSpanCount(this, 4);

        tvGroupName.setText(groupName);
        tvGroupGrade.setText(gradeName);
        tvClassName.setText(title);
        tvCourseName.setText(groupName);
        tvGroupClass.setText(className);
        // First load; its result comes back through this activity's ITeacherDiscussMemberView
        // callbacks.
        mPresenter.getTeacherDiscussMember(themeRelationId);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // The bound field is null until ButterKnife.bind has run, so a progress call before that
        // point does nothing.
        if (srlGroupInfo != null) {
            srlGroupInfo.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (srlGroupInfo != null) {
            srlGroupInfo.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMemberListSuccess(TeacherDiscussMemberResp resp) {
        // clear() empties the list objects the fields hold at this moment, before the fields are
        // pointed at the lists from the response.
        mStudentList.clear();
        mTeacherList.clear();
        mTeacherList = resp.getData().getTeacherBean();
        mStudentList = resp.getData().getStudentBean();
        // An empty list hides its grid and skips setNewData, so that adapter keeps its previous
        // data. For example, zero students and three teachers hides the student grid and shows the
        // teacher grid with three cells.
        if (mStudentList.size() == 0) {
            rvStudentList.setVisibility(View.GONE);
        }
        else {
            rvStudentList.setVisibility(View.VISIBLE);
            mStudentAdapter.setNewData(mStudentList);
        }
        if (mTeacherList.size() == 0) {
            rvTeacherList.setVisibility(View.GONE);
        }
        else {
            rvTeacherList.setVisibility(View.VISIBLE);
            mTeacherAdapter.setNewData(mTeacherList);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial request with the same themeRelationId; the swipe
        // layout's spinner serves as the progress indicator.
        mPresenter.getTeacherDiscussMember(themeRelationId);
    }
}
