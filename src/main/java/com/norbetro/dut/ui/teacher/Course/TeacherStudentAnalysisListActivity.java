/*
 * Shows a teacher the per-student results of one teaching session, loaded through
 * TeacherCorrectingPresenter for the teachingId passed in the intent, and lets the teacher filter,
 * sort, search and open one student for grading. The presenter answers through getListSuccess,
 * getListFailed and savaCorrectingQuesiton. getListSuccess splits the returned rows into
 * attendance and correction sublists and gives the adapter the one picked in the spinner. The
 * filter (whichStatus), sort column (sortStutus) and direction (order) live in fields, so a reload
 * from onResume, pull-to-refresh or auto-correct applies them again. All sorting goes through
 * sortByCondition, which reorders the adapter's rows in place and rewrites each row's rank, with
 * equal values sharing a place.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.TecherStudentAnalysisAdapter;
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.MySpinnerBlueAdapter;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherCorrectingQuestionListResp;
import com.norbetro.dut.presenter.teacher.TeacherCorrectingPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves both as the view the presenter calls back and as the swipe layout's refresh listener, so
 * pull gestures and network results are handled by the same object and share its fields.
 */
public class TeacherStudentAnalysisListActivity extends BaseActivity implements ITeacherStudentAnalysisListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_app_use_precent)
    RelativeLayout rlAppUsePrecent;
    @BindView(R.id.tv_app_use_precent)
    TextView tvAppUsePrecent;
    @BindView(R.id.rl_ask_question_count)
    RelativeLayout rlAskQuestionCount;
    @BindView(R.id.tv_ask_question_count)
    TextView tvAskQuestionCount;
    @BindView(R.id.rl_course_follow_precent)
    RelativeLayout rlCourseFollowPrecent;
    @BindView(R.id.tv_course_follow_precent)
    TextView tvCourseFollowPrecent;
    @BindView(R.id.rl_score_no)
    RelativeLayout rlScoreNo;
    @BindView(R.id.tv_score_no)
    TextView tvScoreNo;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.rl_correct_question_all)
    RelativeLayout rlCorrectQuestionAll;
    @BindView(R.id.btn_correct)
    Button btnCorrect;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;

    /**
     * Created in onCreate with this activity as its view. Every list request and the auto-correct
     * save go through it.
     */
    private TeacherCorrectingPresenter mPresenter;
    private TecherStudentAnalysisAdapter mAdapter;
    /**
     * Read from the launching intent. It is sent with every list request and passed on to the
     * check and search screens.
     */
    private String teachingId;
    private String fileName;
    private MySpinnerBlueAdapter mSpinnerAdapter;

    /**
     * Overview counts from the last successful load, turned into text by appending an empty
     * string.
     */
    private String correctQuesitonCount;
    private String correctQuesitonCountALL;
    private String noCorrectQuesitonCount;

    /**
     * Holds all student rows of the last load. getListSuccess replaces this reference with the
     * response's rank list, and the four sublists below are rebuilt from it on each load.
     */
    private List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();
    /**
     * Attendance split: a row whose attended flag is zero goes to the "not on class" list, any
     * other value to this one.
     */
    private List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> mDataListOnClassed = new ArrayList<>();
    private List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> mDataListNotOnClassed = new ArrayList<>();
    /**
     * Correction split: a zero corrected flag puts a row in the "not solved" list, any other value
     * in the "solved" list. This split is only filled when the session has topics.
     */
    private List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> mDataListSolved = new ArrayList<>();
    private List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> mDataListNotSolved = new ArrayList<>();

    /**
     * Rebuilt from the trimmed, lowercased query on each non-empty search text. The initial empty
     * query only gives the field a value before any typing.
     */
    private DUTLinkedList<TeacherCorrectingQuestionListResp.DataBean.RanksBean> sortList = new DUTLinkedList<>("");

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Spinner position stored as a string, "0" to "4". getListSuccess reads it to pick the list
     * the adapter shows after a reload.
     */
    private String whichStatus = "0";

    /**
     * Copied from the response's hasTopics value. Zero hides the score header, offers only the
     * attendance filters and makes row taps do nothing.
     */
    private int isHaveQuestion;
    /**
     * Status from the response. A value of 1 blocks grading with a toast, both on a row tap and on
     * the correct button.
     */
    private int courseStatus;
    /**
     * Active sort column for sortByCondition: 0 student number, 1 submit quantity, 2 app using
     * rate, 3 following rate, 4 score. Each value is set by the matching header click.
     */
    private int sortStutus = 0;
    /**
     * Direction shared by all five headers. Every header click flips it before sorting, so
     * switching columns keeps toggling from the previous state rather than starting fresh.
     */
    private String order = "ASC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything touches them. The adapter is then attached to the
        // still-empty mDataListALL; rows only arrive from the request issued in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_analysis_list);
        ButterKnife.bind(this);

        mPresenter = new TeacherCorrectingPresenter(this);

        swpLayout.setOnRefreshListener(this);
        mAdapter = new TecherStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // initResource reads the intent and installs the listeners. It has to run after
        // ButterKnife.bind because it uses the bound views.
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }


    /**
     * 初始化资源
     */
    private void initResource() {
        //获得之前传过来的值
        fileName = getIntent().getStringExtra("fileName");
        // teachingId is in place before onResume sends the first list request, which happens after
        // onCreate returns.
        teachingId = getIntent().getStringExtra("teachingId");
        //设置标题栏中的名字
        tvTitleName.setText(fileName);

        // When the soft keyboard hides, the search box loses focus. The show callback does
        // nothing.
        softKeyBoardListener.setListener(TeacherStudentAnalysisListActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });

        //输入框搜索监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Blank text only hides the clear icon and leaves the list as it is. Non-blank text
            // copies the current adapter rows into a new DUTLinkedList built with the trimmed,
            // lowercased query, shows that list and scrolls to the top.
            @Override
            public void afterTextChanged(Editable s) {
                //如果输入框中的内容为空,则将那个叉叉标志给隐藏
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if (!mAdapter.getData().isEmpty()) {
                        // The copy starts from mAdapter.getData(), the list now on screen. That
                        // list may already be a filtered, sorted or earlier search result, so the
                        // outcome depends on what is shown.
                        sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            sortList.add(mAdapter.getData().get(i));
                        }
                        mAdapter.setNewData(sortList);
                        rvList.scrollToPosition(0);
                    }
                }

            }
        });

        // Five empty labels only fill the spinner until getListSuccess sets the real texts through
        // setNewData.
        String[] mStringData = new String[5];
        mSpinnerAdapter = new MySpinnerBlueAdapter(mStringData, TeacherStudentAnalysisListActivity.this, 0);
        spinner.setAdapter(mSpinnerAdapter);
        mSpinnerAdapter.notifyDataSetChanged();
        // Each selection clears the search box, points the adapter at the matching list and
        // re-sorts it with the current column and direction. It then stores the position in
        // whichStatus for later reloads and tells the spinner adapter which item is current.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setText("") fires afterTextChanged with empty text, which only hides the clear
                // icon and does not rebuild the list.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Positions map one to one onto all rows, attended, not attended, corrected and
                // not corrected.
                switch (position) {
                    case 0:
                        etSearch.clearFocus();
                        etSearch.setText("");
                        ivc.setVisibility(View.GONE);
                        // Only this case checks for null. mDataListALL is whatever getRanks
                        // returned on the last load.
                        if (mDataListALL != null) {
                            mAdapter.setNewData(mDataListALL);
                            sortByCondition(sortStutus);
                        }
                        whichStatus = "0";
                        mSpinnerAdapter.setPosition(0);
                        break;
                    case 1:
                        etSearch.clearFocus();
                        etSearch.setText("");
                        ivc.setVisibility(View.GONE);
                        mAdapter.setNewData(mDataListOnClassed);
                        sortByCondition(sortStutus);
                        whichStatus = "1";
                        mSpinnerAdapter.setPosition(1);
                        break;
                    case 2:
                        etSearch.clearFocus();
                        etSearch.setText("");
                        ivc.setVisibility(View.GONE);
                        mAdapter.setNewData(mDataListNotOnClassed);
                        sortByCondition(sortStutus);
                        whichStatus = "2";
                        mSpinnerAdapter.setPosition(2);
                        break;
                    case 3:
                        etSearch.clearFocus();
                        etSearch.setText("");
                        ivc.setVisibility(View.GONE);
                        mAdapter.setNewData(mDataListSolved);
                        sortByCondition(sortStutus);
                        whichStatus = "3";
                        mSpinnerAdapter.setPosition(3);
                        break;
                    case 4:
                        etSearch.clearFocus();
                        etSearch.setText("");
                        ivc.setVisibility(View.GONE);
                        mAdapter.setNewData(mDataListNotSolved);
                        sortByCondition(sortStutus);
                        whichStatus = "4";
                        mSpinnerAdapter.setPosition(4);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Taps do nothing when the session has no topics. Otherwise a status of 1 shows the
        // end-course toast, and only rows with a nonzero attended flag open
        // TeacherCourseCheckActivity.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isHaveQuestion != 0) {
                    //判断有没有结束课程
                    if (courseStatus == 1) {
                        showToast("当前课程尚未结束，\n如若想批题请返回结束课程。");
                    } else {
                        // Absent students, with an attended flag of 0, fall into this empty
                        // branch, so tapping them does nothing.
                        if (mAdapter.getData().get(position).getAttended() == 0) {
                        } else {
                            Intent intent = new Intent(TeacherStudentAnalysisListActivity.this, TeacherCourseCheckActivity.class);
                            intent.putExtra("teachingId", teachingId);
                            // The position indexes mAdapter.getData(), the list on screen, so the
                            // extras belong to the tapped row after any filter, sort or search.
                            intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                            intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                            // This screen sends answerTime as an empty string.
                            intent.putExtra("answerTime", "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The list reloads on every resume. That covers the first start and the return from the
        // check screen, so grading done there appears here. Empty strings fill the presenter's
        // other three arguments.
        super.onResume();
        mPresenter.getStudentCorrectingListData(teachingId, "", "", "");
    }

    @Override
    public void showProgress() {
        // Drives the swipe layout's refresh indicator, both for pull-to-refresh and for loads the
        // presenter starts on its own.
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
    public void getListSuccess(TeacherCorrectingQuestionListResp resp) {
        // Drops any search: the box is emptied so it matches the list set at the end of this
        // method.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // Assumes the response carries data and an overview. If either is null, the getter calls
        // here throw.
        TeacherCorrectingQuestionListResp.DataBean bean = resp.getData();
        correctQuesitonCount = bean.getOverview().getCorrectQuantity() + "";
        correctQuesitonCountALL = bean.getOverview().getAllStudent() + "";
        noCorrectQuesitonCount = bean.getOverview().getNonCorrectQuantity() + "";
        isHaveQuestion = bean.getHasTopics();
        courseStatus = bean.getStatus();

        // The sublists are emptied before being refilled. The clear on mDataListALL empties the
        // old list object, which the adapter may still hold until setNewData below.
        mDataListALL.clear();
        mDataListSolved.clear();
        mDataListNotSolved.clear();
        mDataListOnClassed.clear();
        mDataListNotOnClassed.clear();

        // From here on, mDataListALL is the response's list and the sublists share its row
        // objects. A rank written while sorting one list is what the row carries in every list
        // until the next sort.
        mDataListALL = bean.getRanks();

        // Without topics, only the three attendance filters are labelled and the score header is
        // hidden. The solved and not solved lists stay empty because only the attendance split
        // runs.
        if (isHaveQuestion == 0) {
            llSearch.setVisibility(View.GONE);
            ivSearch.setVisibility(View.VISIBLE);

            rlScoreNo.setVisibility(View.GONE);
            // Each label appends the overview count in parentheses. For example, allStudent 30
            // makes the first label end in "(30)".
            String[] SHOW = {"全部学生(" + bean.getOverview().getAllStudent() + ")", "已上课学生(" + bean.getOverview().getInClass() + ")", "未上课学生(" + bean.getOverview().getNotInClass() + ")"};
            mSpinnerAdapter.setNewData(SHOW);

            // Sorts each row into exactly one attendance list by its attended flag.
            for (int i = 0; i < mDataListALL.size(); i++) {
                if (mDataListALL.get(i).getAttended() == 0) {
                    mDataListNotOnClassed.add(mDataListALL.get(i));
                } else {
                    mDataListOnClassed.add(mDataListALL.get(i));
                }
            }
        } else {
            llSearch.setVisibility(View.GONE);
            ivSearch.setVisibility(View.VISIBLE);

            rlScoreNo.setVisibility(View.VISIBLE);
            // With topics, all five filters get labels with their overview counts, in the same
            // order as spinner positions 0 to 4.
            String[] SHOW = {"全部学生(" + bean.getOverview().getAllStudent() + ")", "已上课学生(" + bean.getOverview().getInClass() + ")", "未上课学生(" + bean.getOverview().getNotInClass() + ")", "已批题学生(" + bean.getOverview().getCorrectQuantity() + ")", "未批题学生(" + bean.getOverview().getNonCorrectQuantity() + ")"};
            mSpinnerAdapter.setNewData(SHOW);

            //批題按鈕是否显示
            if (bean.getOverview().getNonCorrectQuantity() == 0) {
                rlCorrectQuestionAll.setVisibility(View.GONE);
            } else {
                rlCorrectQuestionAll.setVisibility(View.GONE);
            }

            // Each row goes into exactly one attendance list and exactly one correction list,
            // keyed on a zero flag.
            for (int i = 0; i < mDataListALL.size(); i++) {
                if (mDataListALL.get(i).getAttended() == 0) {
                    mDataListNotOnClassed.add(mDataListALL.get(i));
                } else {
                    mDataListOnClassed.add(mDataListALL.get(i));
                }
                if (mDataListALL.get(i).getCorrected() == 0) {
                    mDataListNotSolved.add(mDataListALL.get(i));
                } else {
                    mDataListSolved.add(mDataListALL.get(i));
                }
            }
        }

        // Restores the filter chosen before the reload. If whichStatus is "3" or "4" and the new
        // load has no topics, the list shown is empty.
        if ("0".equals(whichStatus)) {
            mAdapter.setNewData(mDataListALL);
        } else if ("1".equals(whichStatus)) {
            mAdapter.setNewData(mDataListOnClassed);
        } else if ("2".equals(whichStatus)) {
            mAdapter.setNewData(mDataListNotOnClassed);
        } else if ("3".equals(whichStatus)) {
            mAdapter.setNewData(mDataListSolved);
        } else if ("4".equals(whichStatus)) {
            mAdapter.setNewData(mDataListNotSolved);
        }
        // Sorting after the swap also recomputes ranks for the restored list, using the column and
        // direction kept from before.
        sortByCondition(sortStutus);
        mAdapter.setStatus(isHaveQuestion);
        // Registers the no-data layout under the recycler's parent, so an empty list shows that
        // layout.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void getListFailed() {
        // On failure the lists from the last successful load stay as they are. Only the search is
        // reset and the no-data view registered.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void savaCorrectingQuesiton() {
        // Presenter callback for the auto-correct save. It hides the batch row and requests the
        // list again, so corrected flags and counts come back fresh.
        rlCorrectQuestionAll.setVisibility(View.GONE);
        mPresenter.getStudentCorrectingListData(teachingId, "", "", "");
    }


    @OnClick({R.id.btn_back, R.id.iv_search, R.id.ivc, R.id.rl_correct_question_all, R.id.btn_correct, R.id.rl_student_no, R.id.rl_ask_question_count, R.id.rl_app_use_precent, R.id.rl_course_follow_precent, R.id.rl_score_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_score_no:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);

                // getListSuccess hides this score header for sessions without topics, so this case
                // is only reachable when topics exist.
                sortStutus = 4;

                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlAskQuestionCount.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlAppUsePrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);

                rlCourseFollowPrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvCourseFollowPrecent.setTextColor(getResources().getColor(R.color.title));
                tvCourseFollowPrecent.setCompoundDrawables(null, null, null, null);

                rlScoreNo.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvScoreNo.setTextColor(getResources().getColor(R.color.bg_white));
                // ASC becomes DESC with a down arrow, and DESC becomes ASC with an up arrow.
                // Example: the first click after load sees ASC, so the list is sorted by score
                // from high to low.
                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                    // size is applied first.
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvScoreNo.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvScoreNo.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_course_follow_precent:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);

                // Following-rate header. Because order is shared, clicking it right after a
                // descending score sort sorts it ascending.
                sortStutus = 3;

                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlAskQuestionCount.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlAppUsePrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);

                rlCourseFollowPrecent.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvCourseFollowPrecent.setTextColor(getResources().getColor(R.color.bg_white));

                rlScoreNo.setBackgroundResource(R.drawable.bg_transparent);
                tvScoreNo.setTextColor(getResources().getColor(R.color.title));
                tvScoreNo.setCompoundDrawables(null, null, null, null);

                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvCourseFollowPrecent.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvCourseFollowPrecent.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_app_use_precent:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);

                // App-usage header, same toggle and repaint as the others, with sortStutus 2.
                sortStutus = 2;

                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlAskQuestionCount.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlAppUsePrecent.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.bg_white));

                rlCourseFollowPrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvCourseFollowPrecent.setTextColor(getResources().getColor(R.color.title));
                tvCourseFollowPrecent.setCompoundDrawables(null, null, null, null);

                rlScoreNo.setBackgroundResource(R.drawable.bg_transparent);
                tvScoreNo.setTextColor(getResources().getColor(R.color.title));
                tvScoreNo.setCompoundDrawables(null, null, null, null);

                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvAppUsePrecent.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvAppUsePrecent.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_ask_question_count:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);

                // Submit-count header, sortStutus 1, same shared direction toggle.
                sortStutus = 1;

                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlAskQuestionCount.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.bg_white));

                rlAppUsePrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);

                rlCourseFollowPrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvCourseFollowPrecent.setTextColor(getResources().getColor(R.color.title));
                tvCourseFollowPrecent.setCompoundDrawables(null, null, null, null);

                rlScoreNo.setBackgroundResource(R.drawable.bg_transparent);
                tvScoreNo.setTextColor(getResources().getColor(R.color.title));
                tvScoreNo.setCompoundDrawables(null, null, null, null);

                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvAskQuestionCount.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvAskQuestionCount.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_student_no:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Student-number header. It is the column sortStutus starts on, but it also flips
                // order, so the first click on it turns the initial ascending view descending.
                sortStutus = 0;

                rlStudentNo.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvStudentNo.setTextColor(getResources().getColor(R.color.bg_white));

                rlAskQuestionCount.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlAppUsePrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);

                rlCourseFollowPrecent.setBackgroundResource(R.drawable.bg_transparent);
                tvCourseFollowPrecent.setTextColor(getResources().getColor(R.color.title));
                tvCourseFollowPrecent.setCompoundDrawables(null, null, null, null);

                rlScoreNo.setBackgroundResource(R.drawable.bg_transparent);
                tvScoreNo.setTextColor(getResources().getColor(R.color.title));
                tvScoreNo.setCompoundDrawables(null, null, null, null);

                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvStudentNo.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvStudentNo.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.btn_correct:
                //判断有没有结束课程
                if (courseStatus == 1) {
                    // While the course status is 1, grading is refused with a toast. Otherwise the
                    // presenter is asked to auto-correct this session.
                    showToast("当前课程未结束，\n如若想批题请返回结束课程。");
                } else {
                    mPresenter.saveCorrectAuto(teachingId);
                }
                break;
            case R.id.rl_correct_question_all:
                // The batch-correct row sends the same save request without looking at
                // courseStatus.
                mPresenter.saveCorrectAuto(teachingId);
                break;
            //搜索框右边叉的隐藏展示
            case R.id.ivc:
                // Clears the query and hides the icon. The list keeps the last search copy until a
                // filter change, a sort or a reload replaces it.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
                // Opens the separate search screen with the same title and teachingId. The inline
                // search box is set to hidden on every load.
                Intent intent = new Intent(TeacherStudentAnalysisListActivity.this, TeacherStudentAnalysisListSearchActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the search and sends the same request as onResume. The
        // presenter's progress calls stop the indicator.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getStudentCorrectingListData(teachingId, "", "", "");
    }

    /**
     * 根据不同标志进行排序
     */
    private void sortByCondition(int condition) {
        // Sorts whatever list the adapter holds, in place, so the result follows the filter or
        // search copy on screen. A condition outside 0 to 4 leaves the list unchanged.
        List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> sortlist = mAdapter.getData();

        //排序后根据排序逻辑计算Rank值，相同值共享同一名次
        switch (condition) {
            // Student numbers are ordered by their own compareTo, ascending for ASC and descending
            // otherwise.
            case 0:
                //0-学号升降序
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            return o1.getStudentNo().compareTo(o2.getStudentNo());
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            return o2.getStudentNo().compareTo(o1.getStudentNo());
                        }
                    });
                }

                // index is the rank of the current group and indexSame counts its rows. Sorted
                // values [A, A, B]: at j=0 the else branch gives index 0+1=1 and rank 1. At j=1
                // the tie gets rank 1 and indexSame becomes 2. At j=2 the value differs, so index
                // becomes 1+2=3 and the rank is 3. Ranks come out as 1, 1, 3.
                int index = 0;
                int indexSame = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    // A tied row gets its rank in this branch. The indexSame == 1 check below then
                    // fires only for the first row of a group.
                    if ((j != 0) && (sortlist.get(j).getStudentNo().equals(sortlist.get(j - 1).getStudentNo()))) {
                        sortlist.get(j).setRank(index);
                        indexSame++;
                    } else {
                        index = index + indexSame;
                        indexSame = 1;
                    }
                    if (indexSame == 1) {
                        sortlist.get(j).setRank(index);
                    }
                }

                // The sorted list is handed back so the adapter redraws with the new ranks, then
                // the view scrolls smoothly to the top.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);

                break;
            case 1:
                //1-提问次数升降序
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            // Counts are compared by subtraction. Ascending order puts the fewest
                            // submissions first and gives them rank 1.
                            return o1.getSubmitQuantity() - o2.getSubmitQuantity();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            return o2.getSubmitQuantity() - o1.getSubmitQuantity();
                        }
                    });
                }

                // Same ranking loop, keyed on submit quantity. Sorted counts 7, 4, 4, 2 give ranks
                // 1, 2, 2, 4: the two 4s share place 2 and the next row skips to 4.
                int index2 = 0;
                int indexSame2 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if ((j != 0) && (sortlist.get(j).getSubmitQuantity() == (sortlist.get(j - 1).getSubmitQuantity()))) {
                        sortlist.get(j).setRank(index2);
                        indexSame2++;
                    } else {
                        index2 = index2 + indexSame2;
                        indexSame2 = 1;
                    }
                    if (indexSame2 == 1) {
                        sortlist.get(j).setRank(index2);
                    }
                }

                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);

                break;
            case 2:
                //2-APP使用率升降序
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            // App using rate is compared by subtraction, like the submit count.
                            return o1.getAppUsingRate() - o2.getAppUsingRate();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            return o2.getAppUsingRate() - o1.getAppUsingRate();
                        }
                    });
                }

                // Ranking loop keyed on app using rate, using == to decide ties.
                int index3 = 0;
                int indexSame3 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if ((j != 0) && (sortlist.get(j).getAppUsingRate() == (sortlist.get(j - 1).getAppUsingRate()))) {
                        sortlist.get(j).setRank(index3);
                        indexSame3++;
                    } else {
                        index3 = index3 + indexSame3;
                        indexSame3 = 1;
                    }
                    if (indexSame3 == 1) {
                        sortlist.get(j).setRank(index3);
                    }
                }

                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);

                break;
            case 3:
                //3-课程跟随率升降序
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            // Following rate is compared by subtraction; the descending branch
                            // swaps the operands.
                            return o1.getFollowingRate() - o2.getFollowingRate();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            return o2.getFollowingRate() - o1.getFollowingRate();
                        }
                    });
                }

                // Ranking loop keyed on following rate. Example: rates 90, 90, 90, 50 give 1, 1,
                // 1, 4.
                int index4 = 0;
                int indexSame4 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if ((j != 0) && (sortlist.get(j).getFollowingRate() == (sortlist.get(j - 1).getFollowingRate()))) {
                        sortlist.get(j).setRank(index4);
                        indexSame4++;
                    } else {
                        index4 = index4 + indexSame4;
                        indexSame4 = 1;
                    }
                    if (indexSame4 == 1) {
                        sortlist.get(j).setRank(index4);
                    }
                }

                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);

                break;
            case 4:
                //4-分数升降序
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            // Returns only the sign of the score difference as -1, 0 or 1. The
                            // descending branch below swaps o1 and o2.
                            return o1.getScore() - o2.getScore() == 0 ? 0 : (o1.getScore() - o2.getScore() > 0 ? 1 : -1);
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherCorrectingQuestionListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherCorrectingQuestionListResp.DataBean.RanksBean o1, TeacherCorrectingQuestionListResp.DataBean.RanksBean o2) {
                            return o2.getScore() - o1.getScore() == 0 ? 0 : (o2.getScore() - o1.getScore() > 0 ? 1 : -1);
                        }
                    });
                }

                int index5 = 0;
                int indexSame5 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    // Scores tie on ==, which matches the zero difference the comparator treats as
                    // equal.
                    if ((j != 0) && (sortlist.get(j).getScore() == (sortlist.get(j - 1).getScore()))) {
                        sortlist.get(j).setRank(index5);
                        indexSame5++;
                    } else {
                        index5 = index5 + indexSame5;
                        indexSame5 = 1;
                    }
                    if (indexSame5 == 1) {
                        sortlist.get(j).setRank(index5);
                    }
                }

                // Hands back the score-sorted list with its new ranks and scrolls to the top, like
                // the other cases.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);

                break;
        }
    }
}
