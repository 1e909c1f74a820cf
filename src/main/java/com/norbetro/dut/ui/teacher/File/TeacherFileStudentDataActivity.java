/*
 * Shows one student's self-study data records for a teaching id in a pull-to-refresh list. The
 * student id, name and teaching id come from the launching intent, and the presenter fetches the
 * records on every onResume and on each refresh. A successful result replaces the rows in the list
 * the adapter was built on.
 */
package com.norbetro.dut.ui.teacher.File;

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
import com.norbetro.dut.adapter.teacher.fileAdapter.TeacherFileStudentDataAdapter;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileStudentDataResp;
import com.norbetro.dut.presenter.teacher.TeacherFilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFileStudentDataActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,ITeacherFileStudentDataView{
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private String teachingID;
    private String studentId;
    private String studentName;
    private TeacherFilePresenter mPresenter;
    private TeacherFileStudentDataAdapter mAdapter;
    private List<TeacherFileStudentDataResp.DataBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_file_student_data);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this);
        //数据操作presenter
        mPresenter = new TeacherFilePresenter(this);
        // These extras use the same keys the search screen puts on its intent: teachingId,
        // studentId and studentName.
        teachingID = getIntent().getStringExtra("teachingId");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");
        // The title is the student's name followed by a fixed suffix.
        tvTitleName.setText(studentName+"的资料自学");
        //设置刷新适配器
        swpLayout.setOnRefreshListener(this);
        // The adapter is built on mDataList, and getListSuccess refills that same list object.
        mAdapter = new TeacherFileStudentDataAdapter(mDataList);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //动态沉浸式状态栏
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        // Runs on first display right after onCreate and again each time the screen returns to the
        // front, so the data reloads after visiting other screens.
        super.onResume();
        //获取对应学情
        mPresenter.getStudentFileDataList(studentId,teachingID);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        //获取对应学情
        mPresenter.getStudentFileDataList(studentId,teachingID);
    }

    @Override
    public void showProgress() {
        // Skips the spinner when the view is not bound.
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
    public void getListSuccess(TeacherFileStudentDataResp resp) {
        // Clearing before addAll keeps only the latest rows and avoids doubling them on a refresh.
        mDataList.clear();
        mDataList.addAll(resp.getData());
        mAdapter.setNewData(mDataList);
        // The no-data layout shows in place of the list when the result has no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) rvList.getParent());
    }

    @Override
    public void getListFailed() {

    }
}
