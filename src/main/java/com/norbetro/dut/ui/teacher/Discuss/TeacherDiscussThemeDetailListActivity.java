/*
 * Shows the discussion groups of one theme for one class, loaded through TeacherDiscussPresenter
 * and filtered by a status spinner. Intent extras fill the header and supply the class and theme
 * ids. onResume and pull-to-refresh both request the list, and the presenter answers through
 * getThemeDetailListSuccess, which splits the groups into one list per state. The spinner listener
 * and the success callback share the Status index, so a reload keeps showing the filter the user
 * last picked. Tapping a row opens TeacherDiscussMsgListActivity for that group, passing the
 * theme, class and group details.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.discussAdapter.TeacherDiscussThemeDetailListAdapter;
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.MySpinnerBlueAdapter;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeDetailListResp;
import com.norbetro.dut.presenter.teacher.TeacherDiscussPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherDiscussThemeDetailListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeahcerDiscussThemeDetailListView {

    @BindView(R.id.swipe_list)
    DUTSwipeRefreshLayout swipeList;
    private SoftKeyBoardListener softKeyBoardListener;
    //获取讨论详情列表数据
    private TeacherDiscussPresenter mPresenter;
    //状态选择器
    @BindView(R.id.spinner)
    Spinner spinner;
    //讨论主题布局
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    //返回键
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    //传数据
    private String title, themtId, classId, gradeName, className;
    //适配器
    private TeacherDiscussThemeDetailListAdapter mAdapter;
    //数据
    private List<TeacherDiscussThemeDetailListResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Per-state subsets of mDataList, rebuilt on every successful load; each bean lands in at most
     * one of them, and beans whose state is not 0 to 3 appear only under the "all" choice.
     */
    private List<TeacherDiscussThemeDetailListResp.DataBean> mDataListDoing = new ArrayList<>();
    private List<TeacherDiscussThemeDetailListResp.DataBean> mDataListDone = new ArrayList<>();
    private List<TeacherDiscussThemeDetailListResp.DataBean> mDataListGone = new ArrayList<>();
    private List<TeacherDiscussThemeDetailListResp.DataBean> mDataListNotBegin = new ArrayList<>();
    //spinner相关
    private MySpinnerBlueAdapter spinnerAdapter;
    private String[] spinnerData = {"全部讨论组", "进行中", "未开启", "已结束", "已过期"};
    /**
     * Index of the spinner item last chosen, 0 to 4; getThemeDetailListSuccess uses it to pick
     * which list goes to the adapter after a reload.
     */
    private int Status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_discuss_theme_detail_list);
        ButterKnife.bind(this);
        mPresenter = new TeacherDiscussPresenter(this);
        // The adapter starts on the still empty mDataList and gets real rows only from
        // getThemeDetailListSuccess.
        mAdapter = new TeacherDiscussThemeDetailListAdapter(mDataList);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeList.setOnRefreshListener(this);
        spinnerAdapter = new MySpinnerBlueAdapter(spinnerData, this, 0);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        // Runs after ButterKnife.bind and after both adapters exist, since it writes to the bound
        // header views and its listeners use mAdapter and spinnerAdapter.
        initResource();
        ScreenUtils.initSystemBar(this,R.id.ll_parent);
    }

    /**
     * Reloading here rather than only in onCreate refreshes the list every time the screen comes
     * back to the front, e.g. after returning from a group's message list; classId and themtId are
     * already set because onCreate runs initResource before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getTeacherDiscussThemeDetailList(classId, themtId);
        }else {
            mPresenter = new TeacherDiscussPresenter(this);
            mPresenter.getTeacherDiscussThemeDetailList(classId, themtId);
        }
    }

    private void initResource() {
        //  页面跳转数据
        title = getIntent().getStringExtra("title");
        themtId = getIntent().getStringExtra("themtId");
        gradeName = getIntent().getStringExtra("gradeName");
        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("classId");
        //设置主题和班级名称
        tvCourseName.setText(title);
        tvClassName.setText(gradeName + " " + className);
        //设置下拉事件
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions do not follow the state codes: position 1 shows state 1,
                // position 2 shows state 0, position 3 shows state 2 and position 4 shows state 3,
                // matching the labels in spinnerData.
                switch (position) {
                    case 0:
                        mAdapter.setNewData(mDataList);
                        Status = 0;
                        spinnerAdapter.setPosition(0);
                        break;
                    case 1:
                        mAdapter.setNewData(mDataListDoing);
                        Status = 1;
                        spinnerAdapter.setPosition(1);
                        break;
                    case 2:
                        mAdapter.setNewData(mDataListNotBegin);
                        Status = 2;
                        spinnerAdapter.setPosition(2);
                        break;
                    case 3:
                        mAdapter.setNewData(mDataListDone);
                        Status = 3;
                        spinnerAdapter.setPosition(3);
                        break;
                    case 4:
                        mAdapter.setNewData(mDataListGone);
                        Status = 4;
                        spinnerAdapter.setPosition(4);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //点击事件（跳转至讨论组详情列表）
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mAdapter.getData(), the list currently shown, so the position matches
                // the filtered rows; e.g. under the "进行中" filter, position 0 is the first group in
                // mDataListDoing, not the first in mDataList.
                TeacherDiscussThemeDetailListResp.DataBean dataBean = mAdapter.getData().get(position);
                Intent intent = new Intent(TeacherDiscussThemeDetailListActivity.this, TeacherDiscussMsgListActivity.class);
                intent.putExtra("themeId",themtId);
                intent.putExtra("groupId",dataBean.getGroupId());
                intent.putExtra("groupName",dataBean.getGroupName());
                intent.putExtra("gradeName", gradeName);
                intent.putExtra("className", className);
                intent.putExtra("title",title);
                intent.putExtra("themeRelationId",dataBean.getThemeRelationId());
                intent.putExtra("state",dataBean.getState());
                startActivity(intent);
            }
        });
    }


    /**
     * Pull-to-refresh sends the same request as onResume; the refresh indicator is driven by
     * showProgress and hideProgress.
     */
    @Override
    public void onRefresh() {
        mPresenter.getTeacherDiscussThemeDetailList(classId, themtId);
    }

    @Override
    public void showProgress() {
        // The null check keeps a progress callback from failing when swipeList is not bound.
        if (swipeList != null) {
            swipeList.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeList != null) {
            swipeList.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Rebuilds all five lists from the response and re-shows the one matching Status. Example:
     * states [1, 0, 1, 3] put two beans in mDataListDoing, one in mDataListNotBegin and one in
     * mDataListGone; with Status 1 the adapter then shows the two in-progress groups.
     */
    @Override
    public void getThemeDetailListSuccess(TeacherDiscussThemeDetailListResp resp) {
        // The subsets are cleared before refilling so a reload does not add second copies of
        // groups from the previous load.
        mDataList.clear();
        mDataListDoing.clear();
        mDataListDone.clear();
        mDataListGone.clear();
        mDataListNotBegin.clear();
        // mDataList now refers to the response's own list, so the "all" choice shows exactly what
        // the server returned, in its order.
        mDataList = resp.getData();

        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getState() == 0) {
                mDataListNotBegin.add(mDataList.get(i));
            } else if (mDataList.get(i).getState() == 1) {
                mDataListDoing.add(mDataList.get(i));
            } else if (mDataList.get(i).getState() == 2) {
                mDataListDone.add(mDataList.get(i));
            } else if (mDataList.get(i).getState() == 3) {
                mDataListGone.add(mDataList.get(i));
            }
        }
        // Hands the adapter the list chosen by Status again so it redraws with the refilled
        // contents; BaseQuickAdapter shows the no-data layout, placed in the recycler view's
        // parent, when that list is empty.
        if (Status == 0) {
            mAdapter.setNewData(mDataList);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
        } else if (Status == 1) {
            mAdapter.setNewData(mDataListDoing);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
        } else if (Status == 2) {
            mAdapter.setNewData(mDataListNotBegin);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
        } else if (Status == 3) {
            mAdapter.setNewData(mDataListDone);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
        } else if (Status == 4) {
            mAdapter.setNewData(mDataListGone);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
        }
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
