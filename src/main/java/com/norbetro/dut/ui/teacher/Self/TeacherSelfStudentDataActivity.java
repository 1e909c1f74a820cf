/*
 * Shows one student's self-study records for a teaching session, with a title made of the
 * student's name followed by "的自学". The teaching id, student id and name come from the intent
 * extras, such as those the search screen sets. The presenter's two-argument getSelfStudentData
 * runs once in onCreate and again on each pull to refresh. It answers through getDataListSuccess
 * or getDataFailed.
 */
package com.norbetro.dut.ui.teacher.Self;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.selfAdapter.TeacherSelfStudentDataAdapter;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentDataResp;
import com.norbetro.dut.presenter.teacher.TeacherSelfPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelfStudentDataActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ITeacherSelfStudentDataV {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    /**
     * 	教学id
     */
    private String teachingID;
    /**
     * 	学生id
     */
    private String studentId;
    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * The adapter's first list. Each successful load replaces it with the response's list instead
     * of refilling it.
     */
    private List<TeacherSelfStudentDataResp.DataBean> mResp = new ArrayList<>();
    private TeacherSelfStudentDataAdapter mAdapter;
    private TeacherSelfPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_self_student_data);
        ButterKnife.bind(this);
        mPresenter = new TeacherSelfPresenter(this);
        teachingID = getIntent().getStringExtra("teachingId");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");
        swpLayout.setOnRefreshListener(this);
        // A missing name extra is null, and concatenation then gives the title "null的自学".
        tvTitleName.setText(studentName + "的自学");
        mAdapter = new TeacherSelfStudentDataAdapter(mResp);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // First load. Unlike the search screen, this screen does not reload in onResume, only on
        // refresh.
        mPresenter.getSelfStudentData(teachingID,studentId);
        ScreenUtils.initSystemBar(this,R.id.ll_parent);

    }

    /**
     * Only the back button is bound, so no view id check is needed.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // The swipe layout is checked for null before it is used.
        if (swpLayout != null) {
            swpLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swpLayout != null) {
            swpLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataListSuccess(TeacherSelfStudentDataResp resp) {
        // Empties the old list, which the adapter still holds, before the field takes the list
        // from the response.
        mResp.clear();
        mResp=resp.getData();
        mAdapter.setNewData(mResp);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void getDataFailed() {
        // On failure the rows from the last successful load stay, and only the empty view is set.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void onRefresh() {
        // A pull to refresh repeats the same request with the ids read in onCreate.
        mPresenter.getSelfStudentData(teachingID,studentId);

    }
}
