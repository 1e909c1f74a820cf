/*
 * Shows one student's answers on a single slide of a group's PPT, and lets the user switch between
 * all answers and unreplied ones and search them. onCreate reads the ids from the launching
 * intent, wires the adapter and listeners, and asks AnswerPresenter for the list; getListSuccess
 * or getListNoData then fill dataList and dataListNo. The switch flag answerAll, the search text
 * and the adapter's current data are shared state. The switch, the clear icon ivc, refresh and new
 * data each clear the search and pick dataList or dataListNo again. Tapping a row opens
 * AnswerUserInnerJudgeListItemDetailActivity for that row's chat.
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
import com.norbetro.dut.adapter.AnswerUserInnerJudgeListItemAdapter;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AnswerUserInnerJudgeListItemActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IAnswerUserInnerJudgeListItemView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.iv_tips)
    ImageView ivTips;

    private String studentId;
    private String teachingId;
    private String userName;
    private int index;
    private String slideId;
    private String fileName;
    private AnswerPresenter mPresenter;
    private String discussId;
    private AnswerUserInnerJudgeListItemAdapter mAdapter;
    /**
     * Full slide list from the last load. getListSuccess replaces this reference rather than
     * refilling it, so the switch, the search and ivc read the field each time instead of keeping
     * a copy.
     */
    private List<AnswerUserInnerJudgeListItemResp.DataBean.SlidesBean> dataList = new ArrayList<>();
    // 未回复数据源
    private List<AnswerUserInnerJudgeListItemResp.DataBean.SlidesBean> dataListNo = new ArrayList<>();
    /**
     * Holds the latest search result; it is rebuilt on every non-empty query from the current
     * mode's list, with the trimmed, lowercased query passed to its constructor.
     */
    private DUTLinkedList mSortList = new DUTLinkedList<>("");
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Mode flag read by the search watcher, the ivc click and getListSuccess: "0" shows dataList
     * and "1" shows dataListNo.
     */
    private String answerAll = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_user_inner_judge_list_item);
        ButterKnife.bind(this);

        studentId = getIntent().getStringExtra("studentId");
        teachingId = getIntent().getStringExtra("teachingId");
        userName = getIntent().getStringExtra("userName");
        discussId = getIntent().getStringExtra("discussId");
        fileName = getIntent().getStringExtra("fileName");
        // Slide number used in the title and the summary header; it is 0 when the extra is absent.
        index = getIntent().getIntExtra("index", 0);
        slideId = getIntent().getStringExtra("slideId");

        tvTitle.setText("本组PPT: 第" + index + "页");
        mPresenter = new AnswerPresenter(this);

        mAdapter = new AnswerUserInnerJudgeListItemAdapter(dataList, userName);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);

        // Initial load; onRefresh repeats this request with the same three ids.
        mPresenter.getAnswerUserInnerJudgeListItem(teachingId, studentId, slideId);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {
                // Takes focus off the search box once the keyboard closes, leaving the text and
                // the shown list as they are.
                etSearch.clearFocus();
            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // setText("") fires the search watcher before answerAll is updated, so the watcher
                // restores the old mode's list. The setNewData calls below then replace it with
                // the list for the new mode.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);

                if (isChecked) {
                    answerAll = "1";
                    // dataListNo holds only slides with replyState 0, built in getListSuccess.
                    mAdapter.setNewData(dataListNo);
                } else {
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
                // Empty or whitespace-only text hides ivc and restores the unsearched list for the
                // current switch mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    if ("1".equals(answerAll)) {
                        mAdapter.setNewData(dataListNo);
                    } else {
                        mAdapter.setNewData(dataList);
                    }
                } else {
                    ivc.setVisibility(View.VISIBLE);

                    // In either mode, a non-empty query while the active list is null or empty
                    // changes nothing, so the adapter keeps showing what it already holds.
                    if ("0".equals(answerAll)) {
                        if (null != dataList && !dataList.isEmpty()) {
                            // Every item of dataList is copied into a new DUTLinkedList keyed by
                            // the query; for example "  Abc " becomes "abc". Which items it keeps,
                            // and in what order, is decided by DUTLinkedList, and scrolling to 0
                            // brings the top of the result into view.
                            mSortList = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());

                            for (int i = 0; i < dataList.size(); i++) {
                                mSortList.add(dataList.get(i));
                            }

                            mAdapter.setNewData(mSortList);
                            lvList.scrollToPosition(0);
                        }
                    } else if ("1".equals(answerAll)){
                        if (null != dataListNo && !dataListNo.isEmpty()) {
                            mSortList = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());

                            for (int i = 0; i < dataListNo.size(); i++) {
                                mSortList.add(dataListNo.get(i));
                            }

                            mAdapter.setNewData(mSortList);
                            lvList.scrollToPosition(0);
                        }
                    }
                }
            }
        });

        // position indexes mAdapter.getData(), the list currently shown (full, unreplied or search
        // result), so the tapped row's chatId and slide image are the ones passed on in every
        // mode.
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AnswerUserInnerJudgeListItemActivity.this, AnswerUserInnerJudgeListItemDetailActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("userName", userName);
                intent.putExtra("teachingId", teachingId);
                intent.putExtra("chatId", mAdapter.getData().get(position).getChatId());
                intent.putExtra("cover", mAdapter.getData().get(position).getSlideImage());
                startActivity(intent);
            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * The ivc case clears the search as the watcher's empty branch does, then sets the current
     * mode's list explicitly as well.
     */
    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                etSearch.setText("");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);

                if ("1".equals(answerAll)) {
                    mAdapter.setNewData(dataListNo);
                } else {
                    mAdapter.setNewData(dataList);
                }

                break;
        }
    }

    /**
     * Pull-to-refresh clears the search and hides ivc before repeating the request made in
     * onCreate.
     */
    @Override
    public void onRefresh() {
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        mPresenter.getAnswerUserInnerJudgeListItem(teachingId, studentId, slideId);

    }

    /**
     * Drives the pull-to-refresh spinner; the null check makes the call do nothing when the layout
     * is not bound.
     */
    @Override
    public void showProgress() {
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
    public void getListSuccess(AnswerUserInnerJudgeListItemResp resp) {

        // Clears the search first. The watcher sees empty text, hides ivc and shows the current list.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);

        // rlMsg is the summary header; it is shown here and hidden by getListNoData.
        rlMsg.setVisibility(View.VISIBLE);
        dataList.clear();
        dataListNo.clear();
        // Replaces dataList with the response's slide list, then rebuilds dataListNo from the
        // items whose replyState is 0. For example, states [0, 1, 0] give two entries in
        // dataListNo.
        dataList = resp.getData().getSlides();

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getReplyState() == 0) {
                dataListNo.add(dataList.get(i));
            }
        }

        // Picks the list for the current switch mode, so a reload keeps the user's choice of all
        // or unreplied.
        if ("1".equals(answerAll)) {
            mAdapter.setNewData(dataListNo);
        } else {
            mAdapter.setNewData(dataList);
        }

        tvStudentName.setText("学生姓名: " + userName);
        tvStayTime.setText("当前PPT页码: 第" + index + "页");
        // Both counts come from the response title: the team's total replies on this slide, then
        // this student's total.
        tvPageAll.setText("当前页本组人回答总次数: " + resp.getData().getTitle().getTeamTotalReplyCount() + "次");
        tvPage.setText("当前页" + userName + "回答总次数: " + resp.getData().getTitle().getTeammateTotalReplyCount() + "次");

        // Registered after the data is set, so an empty slide list shows layout_no_data inside the
        // list's parent.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    /**
     * Here dataList keeps its reference and is only emptied, unlike getListSuccess, so the adapter
     * is handed the same cleared list along with the empty view.
     */
    @Override
    public void getListNoData() {
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        rlMsg.setVisibility(View.GONE);
        dataList.clear();
        dataListNo.clear();
        mAdapter.setNewData(dataList);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

}
