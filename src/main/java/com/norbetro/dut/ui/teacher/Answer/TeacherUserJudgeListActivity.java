/*
 * Shows a teacher the students who rated one group, with the group's summary scores at the top, a
 * search box that narrows the list, and a dialog with one student's per-chapter ratings. onCreate
 * reads teachingId and groupName from the intent, binds the adapter to dataList and asks
 * TeacherPresenter for the list. The presenter answers through showProgress, hideProgress,
 * showMsg, getListSuccess or getListFailed. getListSuccess keeps the response in mResp and makes
 * dataList the response's own member list, so the full list, the search results and the detail
 * dialog all refer to the same member objects.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.norbetro.dut.adapter.teacher.TeacherUserJudgeListAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherUserJudgeListResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生评价列表
 */
public class TeacherUserJudgeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherUserJudgeListView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * teachingId picks which list the presenter fetches; groupName is only used in the header and
     * dialog title text.
     */
    private String teachingId, groupName;
    private TeacherPresenter mPresenter;
    private TeacherUserJudgeListAdapter mAdapter;
    /**
     * Last successful response; showDetailsDialog reads chapter details from it, so it stays null
     * until getListSuccess has run.
     */
    private TeacherUserJudgeListResp mResp;
    /**
     * Full, unfiltered members shown whenever the search text is empty; each successful load
     * replaces the reference rather than copying into it.
     */
    private List<TeacherUserJudgeListResp.DataBean.MembersBean> dataList = new ArrayList<>();
    /**
     * Rebuilt on every non-empty text change from the trimmed, lowercased query and shown in the
     * adapter in place of dataList.
     */
    private DUTLinkedList<TeacherUserJudgeListResp.DataBean.MembersBean> sortAnswerDataList = new DUTLinkedList<>("");//用来搜索使用
    private String chapterScore;
    private View view;
    private Dialog dialog;
    private String answerAll = "0";
    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_teacher_user_judge_list);
        ButterKnife.bind(this);
        teachingId = getIntent().getStringExtra("teachingId");
        groupName = getIntent().getStringExtra("groupName");
        swipeAnswer.setOnRefreshListener(this);
        mPresenter = new TeacherPresenter(this);
        // The adapter starts on the empty initial list; getListSuccess later swaps in the
        // response's list through setNewData.
        mAdapter = new TeacherUserJudgeListAdapter(dataList);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // First load; onRefresh repeats the same call.
        mPresenter.getTeacherUserJudgeList(teachingId);

        softKeyBoardListener.setListener(TeacherUserJudgeListActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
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
                // Whitespace-only text counts as empty, so typing only spaces restores the full
                // list and hides the clear icon.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(dataList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // Before the first successful load there is nothing to search, so the adapter
                    // keeps what it already shows.
                    if (mAdapter != null && !dataList.isEmpty()) {
                        // A fresh list per change keeps results from piling up across queries;
                        // typing " Li " builds a list with query "li" and then adds every member
                        // of dataList to it.
                        sortAnswerDataList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < dataList.size(); i++) {
                            sortAnswerDataList.add(dataList.get(i));
                        }
                        mAdapter.setNewData(sortAnswerDataList);
                        // Jumps back to the top so the first result is visible after the list
                        // changes.
                        lvList.scrollToPosition(0);
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE: {
                        hideInput();
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });


        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be search results;
                // indexOf maps the clicked member back to its index in dataList, which the dialog
                // uses for both dataList and mResp's members. Only members with evaluated equal to
                // 1 open the dialog; the rest get a toast.
                if (mAdapter.getData().get(position).getEvaluated() == 1) {
                    showDetailsDialog(dataList.indexOf(mAdapter.getData().get(position)));
                } else {
                    showToast("当前学生尚未对当前组做出评价，无法进入。");
                }
            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * Handles message 123, which hideInput sends after hiding the keyboard; it clears the search
     * box focus on a later turn of the main thread's message queue.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
            }

        }
    };

    /**
     * Builds one line per chapter as name:score分, and after the last chapter appends the overall
     * average and level. For chapters A=80 and B=90 with average 85 and level X the text is
     * "A:80分\nB:90分\n综合评价:85分 (X)". With no details the content is empty and no overall line
     * appears.
     */
    private void showDetailsDialog(int position) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_student_judge_details, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        tv_title.setText(dataList.get(position).getStudentName() + "对" + groupName + "的评价明细");
        StringBuilder sb = new StringBuilder();
        // Relies on dataList and mResp's member list being the same list, which getListSuccess
        // sets up, so one index fits both.
        List<TeacherUserJudgeListResp.DataBean.MembersBean.Details> bean = mResp.getData().getMembers().get(position).getDetails();
        for (int i = 0; i < bean.size(); i++) {

            TeacherUserJudgeListResp.DataBean.MembersBean.Details details = mResp.getData().getMembers().get(position).getDetails().get(i);
            // the last chapter is followed by the overall evaluation
            if (i == bean.size() - 1) {
                sb.append(details.getChapterName()).append(":").append(details.getChapterScore()).append("分").append("\n")
                        .append("综合评价:" + mResp.getData().getMembers().get(position).getAvgScore() + "分 (").append(mResp.getData().getMembers().get(position).getLevelName()).append(")");
            } else {
                sb.append(details.getChapterName()).append(":").append(details.getChapterScore()).append("分").append("\n");
            }
        }
        tv_content.setText(sb.toString());
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires afterTextChanged with empty input, which puts the full list back
        // before the reload starts.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getTeacherUserJudgeList(teachingId);
    }

    @Override
    public void showProgress() {
        // Does nothing if the refresh layout isn't bound.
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
    public void getListSuccess(TeacherUserJudgeListResp resp) {
        // Resetting the search here briefly shows the old dataList through afterTextChanged; the
        // new members replace it below.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        this.mResp = resp;
        tvStudentName.setText("小组: " + groupName);
        tvStayTime.setText("课件名称: " + mResp.getData().getDetals().getFileName());
        // -1 marks a missing score and is shown as "--": -1 gives "学生评价平均分: --分", while 78 gives
        // "学生评价平均分: 78分".
        if (mResp.getData().getDetals().getChapterAvgScore() == -1) {
            tvPageAll.setText("学生评价平均分: --分");
        } else {
            tvPageAll.setText("学生评价平均分: " + mResp.getData().getDetals().getChapterAvgScore() + "分");
        }
        // The extra score line is shown only when the response has a description for it; its value
        // follows the same -1 rule.
        if (TextUtils.isEmpty(mResp.getData().getDetals().getPreScoreDesc())) {
            tvPage.setVisibility(View.GONE);
        } else {
            tvPage.setVisibility(View.VISIBLE);
            if (mResp.getData().getDetals().getGroupWordScore() == -1) {
                tvPage.setText(mResp.getData().getDetals().getPreScoreDesc() + ": --分");
            } else {
                tvPage.setText(mResp.getData().getDetals().getPreScoreDesc() + ": " + mResp.getData().getDetals().getGroupWordScore() + "分");
            }
        }
        // The answerFrom text is appended in parentheses whether or not the score is known.
        if (mResp.getData().getDetals().getCurrentAvgScore() == -1) {
            tvAvgScore.setText("当前平均分: --分(" + mResp.getData().getDetals().getAnswerFrom() + ")");
        } else {
            tvAvgScore.setText("当前平均分: " + mResp.getData().getDetals().getCurrentAvgScore() + "分(" + mResp.getData().getDetals().getAnswerFrom() + ")");
        }
        // Empties the previous list object, then points dataList at the new members so indexes
        // match mResp.
        dataList.clear();
        dataList = mResp.getData().getMembers();
        mAdapter.setNewData(dataList);
        // The adapter shows this no-data layout, attached under the list's parent, while its data
        // is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) lvList.getParent()));
    }

    @Override
    public void getListFailed() {
        // On failure the current data stays; the no-data layout shows only if the adapter holds
        // nothing.
        mAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) lvList.getParent()));
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The clear icon resets the search the same way as emptying the text by hand.
            case R.id.ivc:
                etSearch.clearFocus();
                etSearch.setText("");
                // Restores the full list and hides the clear icon.
                ivc.setVisibility(View.GONE);
                mAdapter.setNewData(dataList);
                break;
        }
    }

    /**
     * Hides the keyboard for the search box's window, then posts message 123 so the box also loses
     * focus.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }

}
