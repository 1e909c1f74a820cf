/*
 * Shows, for one slide of a teaching session, the list of group entries that received questions,
 * with a search box and a switch between the full list and a subset. onCreate reads the slide,
 * session, group, file name and question count from the launching intent, fills the header, wires
 * the listeners and asks TeacherPresenter for the list. The presenter reports back through
 * showProgress, hideProgress, getListSuccess, getListFailed and showMsg. getListSuccess stores the
 * full list in datasBeen and derives datasBeenNo from it, and answerAll decides which of the two
 * the adapter shows. Typing builds sortDataBean from the current list; the switch, the clear icon,
 * a refresh and a new result all reset the search first.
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
import com.norbetro.dut.adapter.teacher.TeacherUserGroupListItemAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionListItemResp;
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
 * Acts as the pull-to-refresh listener for swipeAnswer and as the view that TeacherPresenter calls
 * back with progress, messages and list results.
 */
public class TeacherUserSlideQuestionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ITeacherUserSliderQuestionListItemView {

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
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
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
     * Created in onCreate with this activity as its view, then reused by onRefresh for every
     * reload.
     */
    private TeacherPresenter mPresenter;
    private TeacherUserGroupQuestionListItemResp mResp;

    /**
     * These three come from intent extras as strings and are passed on unchanged to the presenter
     * and to the details screen.
     */
    private String slideIndex;
    private String slideId;
    private String teachingId;

    /**
     * Full list from the latest response; getListSuccess replaces this reference with the response
     * list, so the initial empty list only serves until the first success.
     */
    private List<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean> datasBeen = new ArrayList<>();
    /**
     * Subset of datasBeen with a nonzero question quantity and status 0, rebuilt on every
     * successful load.
     */
    private List<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean> datasBeenNo = new ArrayList<>();
    /**
     * Rebuilt on each non-blank keystroke with the trimmed, lowercased query passed to its
     * constructor; it starts with an empty string.
     */
    private DUTLinkedList<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean> sortDataBean = new DUTLinkedList<>("");

    private TeacherUserGroupListItemAdapter mAdapter;


    private String groupName;

    private String fileName;

    private String questionCount;

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * "0" selects datasBeen and "1" selects datasBeenNo; only the switch changes it, and every
     * reset path reads it to pick the list to show.
     */
    private String answerAll = "0";


    /**
     * 收到123消息时清除搜索框焦点
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 123 is posted by hideInput, so the focus is cleared only after the editor
            // action callback has returned, not inside it.
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_user_slide_question_list);
        ButterKnife.bind(this);
        slideIndex = getIntent().getStringExtra("slideIndex");
        slideId = getIntent().getStringExtra("slideId");
        teachingId = getIntent().getStringExtra("teachingId");
        groupName = getIntent().getStringExtra("groupName");
        fileName = getIntent().getStringExtra("fileName");
        questionCount = getIntent().getStringExtra("questionCount");

        mPresenter = new TeacherPresenter(this);

        // The adapter starts on the still-empty datasBeen; rows appear only once getListSuccess
        // hands over data through setNewData.
        mAdapter = new TeacherUserGroupListItemAdapter(datasBeen);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);
        // The first load is requested here; later reloads come only from onRefresh.
        mPresenter.getTeacherUserGroupListItem(teachingId, slideId);
        tvTitle.setText("第" + slideIndex + "页收到问题情况");
        tvStudentName.setText("当前小组: " + groupName);
        tvStayTime.setText("PPT文件名: " + fileName);
        tvPageAll.setText("当前页码: 第" + slideIndex + "页");
        tvQuestionCount.setText("收到问题总数: " + questionCount + "个");

        // Only the hide event is handled: dismissing the keyboard also drops the search focus so
        // the field no longer shows a cursor.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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

                // Blank or whitespace-only text hides the clear icon and restores the unfiltered
                // list chosen by answerAll.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {

                    ivc.setVisibility(View.GONE);
                    if ("0".equals(answerAll)) {
                        mAdapter.setNewData(datasBeen);
                    } else if ("1".equals(answerAll)) {
                        mAdapter.setNewData(datasBeenNo);
                    }

                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // Until data has loaded, typing only shows the clear icon and leaves the
                    // adapter alone; this checks datasBeen even when answerAll is "1".
                    if (mAdapter != null && !datasBeen.isEmpty()) {
                        if ("0".equals(answerAll)) {
                            // The query is trimmed and lowercased first, so "  Ab " becomes "ab";
                            // every item of the full list is then added in order and the result
                            // replaces the adapter data.
                            sortDataBean = new DUTLinkedList<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < datasBeen.size(); i++) {
                                sortDataBean.add(datasBeen.get(i));
                            }
                            mAdapter.setNewData(sortDataBean);
                            // Jumps to the top so the first entry of the new result is visible
                            // instead of keeping the old scroll offset.
                            lvList.scrollToPosition(0);
                        } else {
                            sortDataBean = new DUTLinkedList<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < datasBeenNo.size(); i++) {
                                sortDataBean.add(datasBeenNo.get(i));
                            }
                            mAdapter.setNewData(sortDataBean);
                            lvList.scrollToPosition(0);
                        }

                    }
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is handled; returning false leaves the action to the
                // default editor handling as well.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                }
                return false;
            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etSearch.clearFocus();
                // Clearing the text runs afterTextChanged while answerAll still holds its old
                // value, so that callback briefly shows the old list; the branch below then sets
                // the flag and shows the list for the new switch state.
                etSearch.setText("");
                ivc.setVisibility(View.GONE);

                if (isChecked) {
                    answerAll = "1";
                    mAdapter.setNewData(datasBeenNo);
                } else {
                    answerAll = "0";
                    mAdapter.setNewData(datasBeen);
                }
            }
        });

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeacherUserSlideQuestionListActivity.this, TeacherUserSlideQuestionListItemDetailsActivity.class);
                // position indexes mAdapter.getData(), the list shown right now, so a tap in a
                // filtered view opens the entry actually tapped; chatId is joined with "" to pass
                // it as a string extra.
                intent.putExtra("chatId", mAdapter.getData().get(position).getChatId() + "");
                intent.putExtra("fileName", fileName);
                intent.putExtra("slideIndex", slideIndex);
                intent.putExtra("groupName", groupName);
                intent.putExtra("slideImage", mAdapter.getData().get(position).getSlideImage());
                startActivity(intent);
            }
        });
        // Called last, once the layout is set and the views are bound.
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Same reset as the switch, except that answerAll is kept, so the list for the current
            // switch state comes back.
            case R.id.ivc:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if ("0".equals(answerAll)) {
                    mAdapter.setNewData(datasBeen);
                } else if ("1".equals(answerAll)) {
                    mAdapter.setNewData(datasBeenNo);
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        // The search is reset before the request so the reload starts from the unfiltered view.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getTeacherUserGroupListItem(teachingId, slideId);
    }

    @Override
    public void showProgress() {
        // Null-checked because unbind clears swipeAnswer, and a presenter callback can still
        // arrive afterwards.
        if (swipeAnswer != null)
            swipeAnswer.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null)
            swipeAnswer.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getListSuccess(TeacherUserGroupQuestionListItemResp resp) {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);

        this.mResp = resp;
        // datasBeenNo is emptied and refilled; datasBeen is emptied before being replaced, so the
        // previous list object is cleared too.
        datasBeenNo.clear();
        datasBeen.clear();
        datasBeen = resp.getData().getDatas();
        // For entries with (quantity, status) of (3,0), (0,0) and (2,1), only the first goes into
        // datasBeenNo.
        for (int i = 0; i < datasBeen.size(); i++) {
            if (datasBeen.get(i).getQuestionQuantity() != 0) {
                if (datasBeen.get(i).getStatus() == 0) {
                    datasBeenNo.add(datasBeen.get(i));
                }
            }
        }
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(datasBeen);
        } else if ("1".equals(answerAll)) {
            mAdapter.setNewData(datasBeenNo);
        }
        // Set after the data so that an empty result shows the no-data layout inside the list's
        // parent.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getListFailed() {
        // A failed load leaves the previously shown data in place and only sets the no-data
        // layout.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token to hide the keyboard, then queues message 123 so
        // the focus is cleared on a later pass of the main loop.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }
}
