/*
 * Shows one student's required-review courseware list for a discussion. A switch chooses between
 * all items and only items with at least one question, and a search box works over the chosen
 * list. onCreate reads discussId, studentId and userName from the intent and wires the switch, the
 * search watcher and row clicks. onResume and pull-to-refresh ask AnswerPresenter for the list,
 * and the view callbacks at the end rebuild dataList and dataListNo. answerAll picks which list
 * the adapter shows, a non-empty query replaces it with a DUTLinkedList built from that list, and
 * tapping a row opens AnswerUserJudgeListItemActivity.
 */
package com.norbetro.dut.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerUserJudgeListAdapter;
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AnswerUserJudgeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IAnswerUserJudgeListView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;
    @BindView(R.id.tv_question_all)
    TextView tvQuestionAll;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;

    private String studentId;//学生id
    private String userName;//学生姓名
    private String discussId;//讨论主题id
    /**
     * Kept as a string: the search watcher only searches dataListNo when the value is exactly "1",
     * while the clear icon and the load callbacks show dataListNo for any value other than "0".
     */
    private String answerAll = "0";//筛选开关 0：全部 1：提问数大于0

    private AnswerPresenter mPresenter;//讨论Presenter
    /**
     * Replaced by the response's own list on each successful load, so the adapter and the search
     * always read whichever list this field holds at that moment.
     */
    private List<AnswerUserJudgeListResp.DataBean.CoursewareBean> dataList = new ArrayList<>();//所有必评列表
    /**
     * Refilled from the response on each load and never replaced, so it only ever holds items
     * whose question count is above zero.
     */
    private List<AnswerUserJudgeListResp.DataBean.CoursewareBean> dataListNo = new ArrayList<>();//提问数大于0的列表
    /**
     * Rebuilt on each non-empty search; the adapter shows it as given, and what it keeps and in
     * what order is decided inside DUTLinkedList.
     */
    private DUTLinkedList mSortList = new DUTLinkedList<>("");//搜索列表List
    private AnswerUserJudgeListAdapter mAdapter;//适配器
    private SoftKeyBoardListener softKeyBoardListener;//软键盘监听器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_user_judge_list);
        ButterKnife.bind(this);
        mPresenter = new AnswerPresenter(this);
        // The adapter starts on the empty initial dataList; real rows arrive through setNewData
        // once the presenter answers in onResume.
        mAdapter = new AnswerUserJudgeListAdapter(dataList);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);
        // Any of these extras may be null; they are passed through unchecked to the presenter and
        // to the item screen.
        discussId = getIntent().getStringExtra("discussId");
        studentId = getIntent().getStringExtra("studentId");
        userName = getIntent().getStringExtra("userName");
        if (TextUtils.isEmpty(userName)) {
            tvTitle.setText("必评列表");
        } else {
            tvTitle.setText(userName + "的必评列表");
        }
        //监听软键盘显示与隐藏
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    //键盘显示
                    public void keyBoardShow(int height) {
                    }

                    //键盘隐藏
                    public void keyBoardHide(int height) {
                        // Dropping focus when the keyboard closes keeps the search box from
                        // holding the cursor; the query text itself stays.
                        etSearch.clearFocus();
                    }
                });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the text first runs the watcher with an empty query, which hides ivc
                // and restores the old mode's list. So no search runs against the old mode before
                // answerAll changes.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if (isChecked) {//只显示提问数大于0的课件
                    answerAll = "1";
                    // The adapter is handed the list itself, so a later load that refills
                    // dataListNo changes the rows shown in this mode.
                    mAdapter.setNewData(dataListNo);
                } else {//显示全部
                    answerAll = "0";
                    mAdapter.setNewData(dataList);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the clear icon and restores the list of the current mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData("0".equals(answerAll) ? dataList : dataListNo);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(answerAll)) {
                        // With nothing to search the method returns: the clear icon is already
                        // shown and the adapter keeps its current rows.
                        if (dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        //空列表开始查找
                        mSortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        //搜索框有内容，开启搜索
                        for (int i = 0; i < dataList.size(); i++) {
                            //对列表数据取出，放入有序列表中进行对比
                            mSortList.add(dataList.get(i));
                        }
                        mAdapter.setNewData(mSortList);
                        // Jumps back to the top so the first results are visible even if the user
                        // had scrolled down the full list.
                        lvList.scrollToPosition(0);
                    } else if ("1".equals(answerAll)) {
                        if (dataListNo == null || dataListNo.isEmpty()) {
                            return;
                        }
                        //空列表开始查找
                        mSortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        //搜索框有内容，开启搜索
                        for (int i = 0; i < dataListNo.size(); i++) {
                            //对列表数据取出，放入有序列表中进行对比
                            mSortList.add(dataListNo.get(i));
                        }
                        mAdapter.setNewData(mSortList);
                        lvList.scrollToPosition(0);
                    }
                }
            }
        });

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AnswerUserJudgeListActivity.this, AnswerUserJudgeListItemActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("userName", userName);
                // The position indexes the adapter's current data, which is the search result
                // while a query is active, so the extras belong to the tapped row and not to
                // dataList at that index.
                intent.putExtra("fileName", mAdapter.getData().get(position).getFileName());
                intent.putExtra("teachingId", mAdapter.getData().get(position).getTeachingId());
                startActivity(intent);

            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        if (mPresenter != null) {
            // Runs on every resume, including the return from the item screen, so the list and the
            // totals are reloaded each time the screen comes back.
            mPresenter.getAnswerUswerJudgeList(discussId, studentId);
        } else {
            // The presenter is created with this activity as its view, and it reports back through
            // the IAnswerUserJudgeListView methods below.
            mPresenter = new AnswerPresenter(this);
            mPresenter.getAnswerUswerJudgeList(discussId, studentId);
        }
        super.onResume();
    }

    @Override
    public void onRefresh() {
        //刷新点评列表
        etSearch.clearFocus();
        // The query is cleared before reloading; the success and no-data callbacks clear it again
        // and reset the list.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getAnswerUswerJudgeList(discussId, studentId);
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                etSearch.clearFocus();
                // Clearing the text already restores the mode's list through the watcher; the
                // explicit setNewData below does the same work directly.
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if ("0".equals(answerAll)) {
                    mAdapter.setNewData(dataList);
                } else {
                    mAdapter.setNewData(dataListNo);
                }
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getAnswerUserJudgeListSuccess(AnswerUserJudgeListResp resp) {
        // The summary block appears only after a successful load and is hidden again by the
        // no-data callback.
        rlMsg.setVisibility(View.VISIBLE);
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // Both lists are cleared before rebuilding; dataList is then replaced by the response's
        // list, while dataListNo is refilled in place.
        dataList.clear();
        dataListNo.clear();
        dataList = resp.getData().getCourseware();
        for (int i = 0; i < resp.getData().getCourseware().size(); i++) {
            // Only items with a question count above zero go into dataListNo, e.g. counts 0, 3 and
            // 1 give a two-item list.
            if (resp.getData().getCourseware().get(i).getQuestionQuantity() > 0) {
                dataListNo.add(resp.getData().getCourseware().get(i));
            }
        }
        // The shown list follows the switch state at load time, so a reload does not reset the
        // user's filter.
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        tvStudentName.setText("学生姓名: " + userName);
        tvStayTime.setText("阅读总时长: " + resp.getData().getTitle().getTotalStayTime() + "秒");
        // Shown as browsed over total, e.g. 5 browsed of 12 slides reads "查看页数: 5/12".
        tvPageAll.setText("查看页数: " + resp.getData().getTitle().getTotalBrowsed() + "/" + resp.getData().getTitle().getTotalSlideCount());
        tvQuestionAll.setText("提出问题总数: " + resp.getData().getTitle().getTotalQuestionQuantity() + "个");
        // BaseQuickAdapter shows this layout instead of rows whenever its data is empty, as after
        // a search with no matches.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());

    }

    @Override
    public void getAnswerUserJudgeListNoData() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        rlMsg.setVisibility(View.GONE);
        dataList.clear();
        dataListNo.clear();
        // Both lists are now empty, so either branch shows the empty view; the branch keeps the
        // adapter on the list that matches the switch.
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void showProgress() {
        // The null check covers callbacks that arrive after unbind has set the bound views to
        // null.
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(false);
        }
    }
}
