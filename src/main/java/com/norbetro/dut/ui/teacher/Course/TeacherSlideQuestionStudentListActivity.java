/*
 * Shows the students who asked questions on one slide page of a teaching session, with a switch
 * between all entries and only those whose reply state is not 1, plus a search box over whichever
 * list is active. The presenter fetches the list on every resume and on pull-to-refresh.
 * getStudentListSuccess then rebuilds both lists from the response and hands the active one to the
 * adapter. The string field answerAll is the shared selector read by the switch, the search
 * watcher, the clear icon and the fetch callback, so all of them agree on which list is shown.
 * Tapping a row opens a detail screen chosen by the "self" extra and passes along the row's
 * student id.
 */
package com.norbetro.dut.ui.teacher.Course;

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
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherSlideQuesitonStudentListAdapter;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.File.TeacherFileAskQuesitonDetailActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the pull-to-refresh listener and the view the presenter reports progress, messages
 * and list results to.
 */
public class TeacherSlideQuestionStudentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherSlideQuestionStudentListView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private TeacherCoursePresenter mPresenter;

    private String teachingId;
    private String slideId;
    private int pageIndex;
    private TeacherSlideQuesitonStudentListAdapter mAdapter;
    /**
     * Full list from the latest response; each successful fetch replaces this reference, so the
     * adapter only sees the new list through setNewData.
     */
    private List<TeacherSlideQuestionStudentListResp.DataBean.DatasBean> mDataList = new ArrayList<>();
    /**
     * Subset of mDataList whose reply state is anything other than 1, rebuilt on every successful
     * fetch.
     */
    private List<TeacherSlideQuestionStudentListResp.DataBean.DatasBean> mDataListNo = new ArrayList<>();
    /**
     * List shown while a search query is active; it is rebuilt from scratch on each text change,
     * seeded with the trimmed, lower-cased query.
     */
    private DUTLinkedList<TeacherSlideQuestionStudentListResp.DataBean.DatasBean> sortList = new DUTLinkedList<>("");
    private String fileName; //文件名称
    /**
     * Selects the displayed list: "0" means mDataList and "1" means mDataListNo. Only the switch
     * sets it, and it survives refreshes.
     */
    private String answerAll = "0";

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * The value "file" sends row taps to the file question detail screen; any other value, null
     * included, goes to the slide detail screen.
     */
    private String self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_slide_question_student_list);
        ButterKnife.bind(this);

        mPresenter = new TeacherCoursePresenter(this);

        // The adapter starts on the empty mDataList and is pointed at other lists later through
        // setNewData.
        mAdapter = new TeacherSlideQuesitonStudentListAdapter(mDataList);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);

        initResource();
    }

    private void initResource() {
        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");
        // Defaults to 1 when the extra is absent; it is used in the title and forwarded to either
        // detail screen.
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        tvTitle.setText("第" + pageIndex + "页问题列表");
        fileName = getIntent().getStringExtra("fileName");
        self = getIntent().getStringExtra("self");

        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });

        // Switching clears the query first, so the adapter gets the unfiltered list for the new
        // mode rather than a search result from the old one.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if (isChecked) {
                    answerAll = "1";
                    mAdapter.setNewData(mDataListNo);
                } else {
                    answerAll = "0";
                    mAdapter.setNewData(mDataList);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text hides the clear icon and restores the unfiltered
                // list for the current switch position.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData("0".equals(answerAll) ? mDataList : mDataListNo);
                } else {
                    // A non-blank query shows the clear icon and builds a search list from the
                    // list that matches the current switch position.
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(answerAll)) {
                        if (mDataList != null && !mDataList.isEmpty()) {
                            // Each text change builds a new list seeded with the query and copies
                            // every row of mDataList into it; if mDataList is empty, the adapter
                            // keeps whatever it already shows.
                            sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataList.size(); i++) {
                                sortList.add(mDataList.get(i));
                            }
                            mAdapter.setNewData(sortList);
                            // Scrolls back to the top so the first entry of the new result is
                            // visible.
                            lvList.scrollToPosition(0);
                        }
                    } else if ("1".equals(answerAll)) {
                        if (mDataListNo != null && !mDataListNo.isEmpty()) {
                            sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataListNo.size(); i++) {
                                sortList.add(mDataListNo.get(i));
                            }
                            mAdapter.setNewData(sortList);
                            lvList.scrollToPosition(0);
                        }
                    }
                }
            }
        });

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("file".equals(self)) {
                    Intent intent = new Intent(TeacherSlideQuestionStudentListActivity.this, TeacherFileAskQuesitonDetailActivity.class);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("pageIndex", pageIndex);
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("slideId", slideId);
                    // position indexes the adapter's current data, which may be the search list
                    // rather than mDataList, so the id is read through the adapter.
                    intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TeacherSlideQuestionStudentListActivity.this, TeacherSlideQuestionStudentListDetailActivity.class);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("pageIndex", pageIndex);
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("slideId", slideId);
                    intent.putExtra("slideImage", mAdapter.getData().get(position).getSlideImage());
                    intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                    startActivity(intent);
                }
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list on return from a detail screen,
        // so replies made there show up.
        mPresenter.getTeacherSlideQuestionStudentList(teachingId, slideId);
    }

    @Override
    public void onRefresh() {
        // The query is cleared before reloading because the success callback replaces the lists
        // that any search result was built from.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getTeacherSlideQuestionStudentList(teachingId, slideId);
    }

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
    public void getStudentListSuccess(TeacherSlideQuestionStudentListResp resp) {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // Clearing before the reassignment empties the old list object; the following line then
        // takes the response's list as the new mDataList.
        mDataList.clear();
        mDataListNo.clear();
        mDataList = resp.getData().getDatas();

        for (int i = 0; i < mDataList.size(); i++) {
            // Anything not equal to 1 counts as unanswered. For example, rows with reply states 1,
            // 0 and 2 leave the second and third in mDataListNo.
            if (mDataList.get(i).getReplyState() != 1) {
                mDataListNo.add(mDataList.get(i));
            }
        }

        // Refills the adapter according to the current switch position, so a refresh keeps the
        // mode the user chose.
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(mDataList);
        } else {
            mAdapter.setNewData(mDataListNo);
        }
        // Installs the no-data layout as the adapter's empty view inside the list's parent.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getStudentListFailed() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // On failure the lists from any earlier success stay untouched; only the query is reset
        // and the empty view is installed.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                // The clear icon empties the query and restores the unfiltered list for the
                // current switch position, the same result as clearing the text by hand.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if ("0".equals(answerAll)) {
                    mAdapter.setNewData(mDataList);
                } else {
                    mAdapter.setNewData(mDataListNo);
                }
                break;
        }
    }
}
