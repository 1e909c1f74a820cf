/*
 * Shows the questions a teaching group received, one row per slide, with a switch between all rows
 * and only the rows whose status is 0, plus a search box. The view callbacks
 * getGroupSlideQuesitonSuccess and getGroupSlideQuesitonNoData refill dataList and dataListNo. The
 * answerAll flag ("0" or "1") decides which of the two lists the adapter shows, and every path
 * that resets the search (the switch, the clear icon, refresh, an emptied query) uses that flag to
 * choose. Typing builds a DUTLinkedList from the query and the current list and hands it to the
 * adapter. Tapping a row that has questions opens the per-slide question list, passing the group's
 * identifiers as string extras.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.norbetro.dut.adapter.teacher.TeacherUserGroupListAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherUserGroupQuesitonActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherUserGroupQuestionView {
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
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;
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

    private TeacherPresenter mPresenter;
    private TeacherUserGroupListAdapter mAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    private TeacherUserGroupQuestionResp mResp;
    /**
     * Every row from the last successful load; the adapter shows it while answerAll is "0".
     */
    private List<TeacherUserGroupQuestionResp.DataBean.PagerBean.DatasBean> dataList = new ArrayList<>();
    /**
     * Subset of dataList whose status is 0, rebuilt on each load; the adapter shows it while
     * answerAll is "1".
     */
    private List<TeacherUserGroupQuestionResp.DataBean.PagerBean.DatasBean> dataListNo = new ArrayList<>();
    /**
     * Holds the list built for the current search query; it is replaced on every non-empty text
     * change.
     */
    private DUTLinkedList<TeacherUserGroupQuestionResp.DataBean.PagerBean.DatasBean> sortDataList = new DUTLinkedList<>("");
    private String teachingId;
    private String groupName;
    private String fileName;
    /**
     * Mode flag: "0" selects dataList and "1" selects dataListNo. Only the switch listener sets
     * it.
     */
    private String answerAll = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_user_group_quesiton);
        ButterKnife.bind(this);

        swipeAnswer.setOnRefreshListener(this);
        // All three extras are read as strings; a missing extra yields null, which the string
        // concatenations below print as "null".
        teachingId = getIntent().getStringExtra("teachingId");
        groupName = getIntent().getStringExtra("groupName");
        fileName = getIntent().getStringExtra("fileName");
        tvTitle.setText(groupName + "收到的问题");
        tvStudentName.setText("当前小组: " + groupName);
        tvStayTime.setText("PPT名称: " + fileName);

        mPresenter = new TeacherPresenter(this);
        // The adapter starts on dataList; later loads swap its contents through setNewData instead
        // of changing this reference.
        mAdapter = new TeacherUserGroupListAdapter(dataList);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The first load happens here; pull-to-refresh repeats the same request with the same
        // teachingId.
        mPresenter.getTeacherUserGroupQuestionList(teachingId);
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });
        // Toggling the mode drops any query first, so the adapter switches straight to the
        // unfiltered list for the new mode.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if (isChecked) {
                    answerAll = "1";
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
                // An empty query hides the clear icon and restores the unfiltered list for the
                // current switch mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData("0".equals(answerAll) ? dataList : dataListNo);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(answerAll)) {
                        // Nothing is built while no data has loaded, so the list on screen stays
                        // as it was.
                        if (dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        // The trimmed, lower-cased query goes into the DUTLinkedList constructor
                        // and every row of the current list is added to it. The adapter then shows
                        // that list and scrolls to the top so the first entry is visible. For
                        // example, typing " Page " passes "page".
                        sortDataList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < dataList.size(); i++) {
                            sortDataList.add(dataList.get(i));
                        }
                        mAdapter.setNewData(sortDataList);
                        lvList.scrollToPosition(0);
                    } else {
                        if (dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        sortDataList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < dataListNo.size(); i++) {
                            sortDataList.add(dataListNo.get(i));
                        }
                        mAdapter.setNewData(sortDataList);
                        lvList.scrollToPosition(0);
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard; returning false leaves the editor's
                // default handling in place.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                }
                return false;
            }
        });
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's current data, so the position matches whichever
                // list is on screen: full, status-0 or search result. A row with zero questions
                // shows a toast instead of navigating.
                if (mAdapter.getData().get(position).getQuestionQuantity() == 0) {
                    showToast("当前页面没有提出问题，无法进入。");
                } else {
                    Intent intent = new Intent(TeacherUserGroupQuesitonActivity.this, TeacherUserSlideQuestionListActivity.class);
                    // Numeric values are passed as strings by appending "", so page index 3
                    // becomes "3".
                    intent.putExtra("slideIndex", mAdapter.getData().get(position).getPageIndex() + "");
                    intent.putExtra("groupName",groupName);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("questionCount", mAdapter.getData().get(position).getQuestionQuantity() + "");
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("slideId", mAdapter.getData().get(position).getSlideId() + "");
                    startActivity(intent);
                }
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * The generated view binding routes clicks on the back button and on the clear icon here.
     */
    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.ivc:
                // Performs the same reset as the switch listener but leaves the mode unchanged.
                etSearch.clearFocus();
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
    public void onRefresh() {
        // The query is cleared before reloading so the refreshed data appears unfiltered.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getTeacherUserGroupQuestionList(teachingId);
    }

    @Override
    public void showProgress() {
        // The view field is null once the binding has been unbound, so progress calls arriving
        // after that do nothing.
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
    public void getGroupSlideQuesitonSuccess(TeacherUserGroupQuestionResp resp) {
        mResp = resp;
        dataList.clear();
        // dataList now refers to the response's own list, and dataListNo is rebuilt from it below.
        dataList = mResp.getData().getPager().getDatas();
        // Example: a total of 5 with 2 processed gives "收到问题的总数:5个(已处理2个)".
        tvPageAll.setText("收到问题的总数:" + mResp.getData().getTotalQuestion() + "个(已处理" + mResp.getData().getProcessed() + "个)");
        dataListNo.clear();
        for (int i = 0; i < dataList.size(); i ++) {
            // Rows with status 0 are the ones shown in the switch's "1" mode.
            if (dataList.get(i).getStatus() == 0) {
                dataListNo.add(dataList.get(i));
            }
        }
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        // The empty-data layout is attached to the list's parent so it appears whenever the chosen
        // list is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getGroupSlideQuesitonNoData() {
        // Both lists are emptied and the adapter gets the one for the current mode, so the empty
        // view shows.
        dataList.clear();
        dataListNo.clear();
        mAdapter.setNewData("0".equals(answerAll) ? dataList : dataListNo);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    /**
     * Hides the soft keyboard for the search box, then sends a message so that the handler clears
     * the focus.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }

    /**
     * 收起输入后清除搜索框焦点
     */
    Handler handler = new Handler() {
        // Message code 123, sent by hideInput, clears the search box focus when the message is
        // handled.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
            }
        }
    };
}
