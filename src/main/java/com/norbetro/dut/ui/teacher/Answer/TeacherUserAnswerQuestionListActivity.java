/*
 * Shows one student's slides in a teaching session with their reply counts and summary statistics,
 * and lets the teacher open the replies for a slide. onCreate reads the intent extras, attaches
 * the adapter and asks the presenter for the list. The presenter answers through
 * showProgress/hideProgress and then getListSuccess or getListNoData, and pull-to-refresh sends
 * the same request again. Two lists are kept: one holds every slide and the other only the slides
 * that have replies. The switch picks which list is shown, and answerAll remembers that choice
 * across reloads.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.norbetro.dut.adapter.teacher.TeacherUserAnswerQuestionListAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherUserAnswerQuestionListResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view interface so the presenter built in onCreate can call back into this screen
 * with progress, messages and results.
 */
public class TeacherUserAnswerQuestionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherUserAnswerQuestionListView {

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
    @BindView(R.id.tv_show_tips)
    TextView tvShowTips;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;
    @BindView(R.id.tv_page_precent)
    TextView tvPagePrecent;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Built with this activity as its view, so its callbacks arrive at the methods below.
     */
    private TeacherPresenter mPresenter;
    private String teachingId;
    private String studentId;
    private TeacherUserAnswerQuestionListAdapter mAdapter;
    /**
     * All slides from the last response. getListSuccess replaces this reference, so the initial
     * empty list only backs the adapter until the first load finishes.
     */
    private List<TeacherUserAnswerQuestionListResp.DataBean.SlidesBean> dataList = new ArrayList<>();
    /**
     * Subset of dataList whose team reply count is non-zero. It is cleared and rebuilt on every
     * successful load.
     */
    private List<TeacherUserAnswerQuestionListResp.DataBean.SlidesBean> dataListNo = new ArrayList<>();
    /**
     * "0" shows dataList and "1" shows dataListNo. The switch writes it and getListSuccess reads
     * it, so a refresh keeps the current filter.
     */
    private String answerAll = "0";          //切换答复页面
    private String userName;
    private String discussId;
    private String fileName;
    private String groupName;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_user_answer_question_list);
        ButterKnife.bind(this);
        mPresenter = new TeacherPresenter(this);
        //初始化界面数据
        studentId = getIntent().getStringExtra("studentId");
        teachingId = getIntent().getStringExtra("teachingId");
        userName = getIntent().getStringExtra("userName");
        discussId = getIntent().getStringExtra("discussId");
        fileName = getIntent().getStringExtra("fileName");
        groupName = getIntent().getStringExtra("groupName");
        // The adapter starts on the still-empty dataList. Rows appear only after getListSuccess
        // hands it a list through setNewData.
        mAdapter = new TeacherUserAnswerQuestionListAdapter(dataList, userName);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);
        tvTitle.setText(fileName);
        tvShowTips.setText("只看" + groupName + "有回答的详情页");
        // First load of the slide list. The result arrives asynchronously through getListSuccess
        // or getListNoData.
        mPresenter.getTeacherUserAnswerQuestionListView(teachingId, studentId);
        //switch
        switchButton.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Toggling only swaps which cached list the adapter shows. No new request
                        // is sent, so the counts stay as of the last load.
                        if (isChecked) {
                            answerAll = "1";
                            mAdapter.setNewData(dataListNo);
                        } else {
                            answerAll = "0";
                            mAdapter.setNewData(dataList);
                        }
                    }
                });
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list the adapter currently shows. In the filtered view
                // every row has at least one reply, so this toast can only come from the full
                // view.
                if (mAdapter.getData().get(position).getTeamReplyCount() == 0) {
                    showToast("当前选中页码没有回答请确认。");
                } else {
                    Intent intent = new Intent(TeacherUserAnswerQuestionListActivity.this, TeacherUserInnerJudgeListItemActivity.class);
                    intent.putExtra("studentId", studentId);
                    intent.putExtra("groupName", groupName);
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("discussId", discussId);
                    intent.putExtra("fileName", fileName);
                    // The target screen gets every extra this screen received, plus the tapped
                    // slide's id and index.
                    intent.putExtra("slideId", mAdapter.getData().get(position).getSlideId());
                    intent.putExtra("index", mAdapter.getData().get(position).getSlideIndex());
                    startActivity(intent);
                }
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    public void onRefresh() {
        // Repeats the onCreate request with the same ids. answerAll is untouched, so the reload
        // keeps the selected filter.
        mPresenter.getTeacherUserAnswerQuestionListView(teachingId, studentId);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // The null check skips the spinner once the view bindings have been cleared.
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

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getListSuccess(TeacherUserAnswerQuestionListResp resp) {
        // Example: slides with team reply counts [0, 3, 0, 1] leave dataListNo holding the second
        // and fourth slides.
        dataList.clear();
        dataListNo.clear();
        // dataList now points at the response's own list rather than the list created with the
        // field.
        dataList = resp.getData().getSlides();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getTeamReplyCount() != 0) {
                dataListNo.add(dataList.get(i));
            }
        }
        // Pushes whichever list matches the switch state, so a reload does not reset the filter.
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        tvStudentName.setText("学生姓名: " + userName);
        // Team total, this student's total and activity percentage all come from the response
        // title section.
        tvStayTime.setText("本组回答总次数: " + resp.getData().getTitle().getTeamTotalReplyCount()+"次");
        tvPageAll.setText(userName + "回答总次数: " + resp.getData().getTitle().getTeammateTotalReplyCount()+"次");
        tvPagePrecent.setText(userName + "回答活跃度: " + resp.getData().getTitle().getAnswerActivity()+"%");
        // Registered after the data, so the no-data layout shows only when the list just set has
        // no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getListNoData() {
        // Leaves the current rows as they are and only registers the no-data layout that appears
        // when the list is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }
}
