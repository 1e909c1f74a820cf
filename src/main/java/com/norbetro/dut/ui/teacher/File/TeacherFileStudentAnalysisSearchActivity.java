/*
 * Lets a teacher search the ranked student list for one teaching id and open a chosen student's
 * data screen. The presenter loads the list when the screen opens and on pull-to-refresh.
 * getListSuccess numbers the rows, keeps them as the full list and shows them. Each edit of the
 * search box either restores that full list or copies it into a DUTLinkedList keyed by the query
 * and shows that instead. The full list is shared state: search, the clear icon and refresh all
 * read it, and each result callback resets the search box before touching the rows.
 */
package com.norbetro.dut.ui.teacher.File;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.selfAdapter.TeacherSelfStudentAnalysisAdapter;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.presenter.teacher.TeacherFilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFileStudentAnalysisSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherFileStudentAnalysisView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Created in onCreate; its results come back through showProgress, hideProgress, showMsg,
     * getListSuccess and getListFailed.
     */
    private TeacherFilePresenter mPresenter;
    private SoftKeyBoardListener softKeyBoardListener;
    private String fileName;
    /**
     * Read from the launching intent, used for every fetch, and passed on to the student data
     * screen.
     */
    private String teachingId;

    /**
     * Full list as last loaded. Each search filters it, and the clear icon and an emptied search
     * box restore the adapter to it.
     */
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();//原数据
    private TeacherSelfStudentAnalysisAdapter mAdapter;
    private TeacherSelfStudentListResp mResp;
    /**
     * Replaced by a new instance on each non-empty search, so no rows carry over from the previous
     * query.
     */
    private DUTLinkedList<TeacherSelfStudentListResp.DataBean.RanksBean> sortList = new DUTLinkedList<>("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_file_student_analysis_search);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this);
        //接口presenter
        mPresenter = new TeacherFilePresenter(this);
        //设置刷新适配器
        swpLayout.setOnRefreshListener(this);
        // The adapter starts on the still-empty full list, so no rows show until getListSuccess
        // runs.
        mAdapter = new TeacherSelfStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Must follow ButterKnife.bind and the presenter setup, because initResource writes to
        // bound views and calls mPresenter.
        this.initResource();
        //动态沉浸式状态栏
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {
        //控件赋值
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        tvTitleName.setText(fileName);
        //获取学生列表
        mPresenter.getStudentAnalysisData(teachingId);
        //软键盘监听
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏时，输入框失去焦点
                etSearch.clearFocus();
            }
        });
        //输入框监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the clear icon hides and the full list
                // comes back.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {//如果没字
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataListALL);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    //输入框输入东西，除了以上情况，需要开始排序
                    if (!(mDataListALL.isEmpty())) {
                        //初始化排序链表
                        sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        // Copies the full list last received (mDataListALL). The key is the
                        // trimmed, lowercased query. Nothing happens while that list is empty.
                        for (int i = 0; i < mDataListALL.size(); i++) {
                            sortList.add(mDataListALL.get(i));
                        }
                        // From here on the adapter holds sortList, so a row click reads from the
                        // search result and not from the full list.
                        mAdapter.setNewData(sortList);
                        // The shown list was just replaced, so the view jumps back to its first
                        // row.
                        rvList.scrollToPosition(0);
                    }
                }
            }
        });

        //单击事件
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转所点击的学生的资料自学
                Intent intent = new Intent(TeacherFileStudentAnalysisSearchActivity.this, TeacherFileStudentDataActivity.class);
                // Reads from the adapter's current data and not from mDataListALL, so during a
                // search position 0 is the first row of sortList.
                intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        //重置搜索框
        etSearch.clearFocus();
        // Clearing the text fires afterTextChanged with empty input, which hides the icon and
        // puts back the full list.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        //刷新学生列表
        mPresenter.getStudentAnalysisData(teachingId);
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
    public void getListSuccess(TeacherSelfStudentListResp resp) {
        //重置搜索框
        etSearch.clearFocus();
        // Like the other clears, this fires afterTextChanged, which puts back the previous full
        // list until the new one is set below.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        TeacherSelfStudentListResp.DataBean bean = resp.getData();
        // Empties the old list object before the field is pointed at the server's ranks list,
        // which becomes the list later searches copy from.
        mDataListALL.clear();
        mDataListALL = bean.getRanks();
        for (int i = 0; i < mDataListALL.size(); i++) {
            // Ranks follow server order and start at 1: the row at i = 2 gets rank 3.
            mDataListALL.get(i).setRank(i + 1);
        }

        //显示全班同学
        mAdapter.setNewData(mDataListALL);
        // The no-data layout shows in place of the list whenever the adapter has no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void getListFailed() {
        //重置搜索框
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // On failure the last loaded rows stay. Only the search state is reset.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Closes this screen and returns to the one that opened it.
                finish();
                break;
            case R.id.ivc:
                //清除搜索框
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Sets the full list directly as well, so the adapter shows every row when the
                // clear icon is tapped.
                mAdapter.setNewData(mDataListALL);
                break;
        }
    }
}
