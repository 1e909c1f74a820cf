/*
 * Shows a teacher the per-student results of one exam session and lets them filter, sort and open
 * a student's answers. The presenter loads data for the teachingId passed in the Intent;
 * getListSuccess splits the returned rows into all, participated and non-participated lists and
 * fills the spinner labels with the overview counts. The spinner chooses which list the adapter
 * shows, and the three header cells choose a sort column while flipping a single shared ASC/DESC
 * order. sortByCondition sorts whatever the adapter currently holds and writes tie-aware ranks
 * into the rows. whichStatus and sortStutus persist across reloads, so a refresh keeps the user's
 * filter and sort column.
 */
package com.norbetro.dut.ui.teacher.Exam;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.norbetro.dut.adapter.teacher.examAdapter.TeacherExamStudentAnalysisAdapter;
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.MySpinnerBlueAdapter;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamStudentListResp;
import com.norbetro.dut.presenter.teacher.TeacherExamPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseCheckActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @功能：测验结果
 */
public class TeacherExamStudentAnalysisActivity extends BaseActivity implements ITeacherExamStudentAnalysisView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.btn_correct)
    Button btnCorrect;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.rl_exam_score)
    RelativeLayout rlExamScore;
    @BindView(R.id.tv_ask_question_count)
    TextView tvAskQuestionCount;
    @BindView(R.id.rl_during_time)
    RelativeLayout rlDuringTime;
    @BindView(R.id.tv_app_use_precent)
    TextView tvAppUsePrecent;
    @BindView(R.id.rl_correct_question_all)
    RelativeLayout rlCorrectQuestionAll;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Exam name from the Intent; it becomes the title text and is forwarded to the search screen.
     */
    private String fileName;
    private String teachingId;
    private TeacherExamPresenter mPresenter;
    /**
     * Copied from the response's hasTopics; 0 disables row taps and is also passed to the adapter.
     */
    private int isHaveQuestion;
    /**
     * Copied from the response's status; when it is 1, tapping a row only shows a toast.
     */
    private int courseStatus;
    /**
     * Spinner choice as a string: "0" all, "1" participated, "2" not participated. getListSuccess
     * reads it to pick which list to show after a reload.
     */
    private String whichStatus = "0";
    /**
     * Sort column: 0 student number, 1 score, 2 answer time. It starts at 0, so the first load is
     * sorted by student number.
     */
    private int sortStutus = 0;
    /**
     * One direction shared by all three columns. Clicking any header flips it, so switching from
     * one column to another also reverses the direction.
     */
    private String order = "ASC";//正序反序

    private TeacherExamStudentAnalysisAdapter mAdapter;
    private MySpinnerBlueAdapter mSpinnerAdapter;

    /**
     * These three counts are the overview numbers from the last successful load, stored as
     * strings.
     */
    private String correctQuesitonCount;//已批改数
    private String correctQuesitonCountALL;//全部学生
    private String noCorrectQuesitonCount;//未批改数
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Full row list. getListSuccess replaces it with the response's list, while the two subsets
     * below are the same objects refilled on each load.
     */
    private List<TeacherExamStudentListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();
    private List<TeacherExamStudentListResp.DataBean.RanksBean> mDataListOnClassed = new ArrayList<>();
    private List<TeacherExamStudentListResp.DataBean.RanksBean> mDataListNotOnClassed = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_student_analysis);
        ButterKnife.bind(this);
        mPresenter = new TeacherExamPresenter(this);
        swpLayout.setOnRefreshListener(this);

        // The adapter starts on the empty full list and is repopulated once data arrives.
        mAdapter = new TeacherExamStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initResource();


        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {

        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        tvTitleName.setText(fileName);

        // Initial fetch; results arrive through getListSuccess or getListFailed.
        mPresenter.getExamStudentAnalysisData(teachingId, "", "");

        // Three null labels hold the spinner's place until getListSuccess supplies the count
        // labels.
        String[] mStringData = new String[3];
        mSpinnerAdapter = new MySpinnerBlueAdapter(mStringData, this, 0);
        spinner.setAdapter(mSpinnerAdapter);
        mSpinnerAdapter.notifyDataSetChanged();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each branch swaps in a subset and re-sorts it with the current column and order.
                // It records the choice in whichStatus so later reloads keep it, and tells the
                // spinner adapter which item is selected.
                switch (position) {
                    case 0:
                        if (mDataListALL != null) {
                            mAdapter.setNewData(mDataListALL);
                            sortByCondition(sortStutus);
                        }

                        whichStatus = "0";
                        mSpinnerAdapter.setPosition(0);
                        break;
                    case 1:

                        mAdapter.setNewData(mDataListOnClassed);
                        sortByCondition(sortStutus);

                        whichStatus = "1";
                        mSpinnerAdapter.setPosition(1);
                        break;
                    case 2:

                        mAdapter.setNewData(mDataListNotOnClassed);
                        sortByCondition(sortStutus);

                        whichStatus = "2";
                        mSpinnerAdapter.setPosition(2);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A row tap opens the grading screen only when the exam has topics, its status is not 1,
        // and the tapped student participated; every other case does nothing or shows a toast.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                if (isHaveQuestion == 0) {//没有题目

                } else {
                    // The toast says the exam hasn't ended yet and must be ended before grading.
                    if (courseStatus == 1) {

                        showToast("当前测验未结束，\n如若想批题请返回结束测验。");

                    } else {
                        // The position indexes the adapter's current, already sorted and filtered
                        // data, not mDataListALL.
                        if (mAdapter.getData().get(position).getParticipated() != 0) {//已参与
                            //学生答题界面
                            Intent intent = new Intent(TeacherExamStudentAnalysisActivity.this, TeacherCourseCheckActivity.class);
                            intent.putExtra("teachingId", teachingId);
                            intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                            intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                            // The answer time is sent as one display string made by concatenating
                            // the time value and its unit.
                            intent.putExtra("answerTime", mAdapter.getData().get(position).getLongTime() + mAdapter.getData().get(position).getLongTimeUnit());
                            TeacherExamStudentAnalysisActivity.this.startActivity(intent);

                        }
                    }
                }

            }
        });

    }

    /**
     * Refetches on every resume, including the first one right after onCreate, so the list is
     * requested twice on launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getExamStudentAnalysisData(teachingId, "", "");
    }

    /**
     * Back closes the screen and search opens the search screen. Each header cell highlights
     * itself, resets the other two cells' colours and arrows, flips the shared order, and
     * re-sorts.
     */
    @OnClick({R.id.btn_back, R.id.iv_search, R.id.rl_student_no, R.id.rl_exam_score, R.id.rl_during_time,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, TeacherExamStudentAnalysisSearchActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
            case R.id.rl_student_no:
                sortStutus = 0;
                rlStudentNo.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvStudentNo.setTextColor(getResources().getColor(R.color.bg_white));
                rlExamScore.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlDuringTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);
                // The order flips before sorting. Starting from "ASC", the first click sets "DESC"
                // and shows the down arrow, and the next click restores "ASC" with the up arrow.
                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    // setCompoundDrawables draws using the drawable's bounds, so bounds must be
                    // set first or the arrow gets zero size.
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
            case R.id.rl_exam_score:
                // Score column; the steps mirror the student-number case, with the arrow going on
                // tvAskQuestionCount.
                sortStutus = 1;
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);
                rlExamScore.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.bg_white));

                rlDuringTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);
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
            case R.id.rl_during_time:
                // Answer-time column; the arrow goes on tvAppUsePrecent.
                sortStutus = 2;
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);
                rlExamScore.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);
                rlDuringTime.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.bg_white));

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
        }
    }


    /**
     * Pull-to-refresh reloads from the server. The spinner choice and sort column survive through
     * whichStatus and sortStutus.
     */
    @Override
    public void onRefresh() {
        mPresenter.getExamStudentAnalysisData(teachingId, "", "");
    }


    /**
     * The null check skips the call if the layout isn't bound.
     */
    @Override
    public void showProgress() {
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

    /**
     * Rebuilds all three lists from the response, refreshes the spinner labels, shows the subset
     * named by whichStatus, re-sorts it, and sets the empty view. Assumes the response has data,
     * ranks and overview.
     */
    @Override
    public void getListSuccess(TeacherExamStudentListResp resp) {
        TeacherExamStudentListResp.DataBean bean = resp.getData();
        // Clears the previous list object before the field is pointed at the new response list.
        // The two subsets are cleared so they don't accumulate rows across reloads.
        mDataListALL.clear();
        mDataListNotOnClassed.clear();
        mDataListOnClassed.clear();

        mDataListALL = bean.getRanks();

        // Rows with participated == 0 go to the not-participated list and every other value goes
        // to the participated list. Each row ends up in exactly one subset and also stays in the
        // full list.
        for (int i = 0; i < mDataListALL.size(); i++) {
            if (mDataListALL.get(i).getParticipated() == 0) {
                mDataListNotOnClassed.add(mDataListALL.get(i));
            } else {
                mDataListOnClassed.add(mDataListALL.get(i));
            }
        }

        isHaveQuestion = bean.getHasTopics();
        courseStatus = bean.getStatus();

        correctQuesitonCount = bean.getOverview().getCorrectQuantity() + "";
        correctQuesitonCountALL = bean.getOverview().getAllStudent() + "";
        noCorrectQuesitonCount = bean.getOverview().getNonCorrectQuantity() + "";

        // Labels read "all students", "participated students" and "non-participated students",
        // each followed by its overview count in parentheses.
        String[] SHOW = {"全部学生(" + bean.getOverview().getAllStudent() + ")", "已参与学生(" + bean.getOverview().getParticipant() + ")", "未参与学生(" + bean.getOverview().getNonParticipant() + ")"};
        mSpinnerAdapter.setNewData(SHOW);

        if ("0".equals(whichStatus)) {
            mAdapter.setNewData(mDataListALL);
        } else if ("1".equals(whichStatus)) {
            mAdapter.setNewData(mDataListOnClassed);
        } else if ("2".equals(whichStatus)) {
            mAdapter.setNewData(mDataListNotOnClassed);
        }

        // The new data is re-sorted by the remembered column and order, so ranks are recomputed
        // for the shown subset after every load.
        sortByCondition(sortStutus);
        mAdapter.setStatus(isHaveQuestion);

        // The no-data layout is shown when the adapter list is empty, for example a subset with
        // zero students.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    /**
     * On failure the current rows stay as they are; only the empty view is set.
     */
    @Override
    public void getListFailed() {
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    /**
     * Required by the view interface; this screen does nothing on it.
     */
    @Override
    public void savaCorrectingQuesiton() {
    }

    /**
     * Sorts the adapter's current rows by the given column in the direction held in order. It then
     * assigns competition-style ranks, where ties share a rank and the next distinct value skips
     * ahead, hands the list back to the adapter and scrolls to the top. Values other than 0 to 2
     * change nothing.
     */
    private void sortByCondition(int condition) {
        // Ranks are computed over the displayed subset only, so a student's rank can differ
        // between the all and participated views.
        List<TeacherExamStudentListResp.DataBean.RanksBean> sortlist = mAdapter.getData();
        switch (condition) {
            case 0:
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherExamStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherExamStudentListResp.DataBean.RanksBean o1, TeacherExamStudentListResp.DataBean.RanksBean o2) {
                            return o1.getStudentNo().compareTo(o2.getStudentNo());
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherExamStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherExamStudentListResp.DataBean.RanksBean o1, TeacherExamStudentListResp.DataBean.RanksBean o2) {
                            return o2.getStudentNo().compareTo(o1.getStudentNo());
                        }
                    });
                }


                // index is the rank given to the current run of equal values, and indexSame counts
                // how many rows share it. Example scores sorted descending 90, 85, 85, 70: at 90,
                // index becomes 1 and its rank is 1. At the first 85, index becomes 2 and its rank
                // is 2. The second 85 also gets rank 2 and indexSame becomes 2. At 70, index
                // becomes 2 + 2 = 4, so the ranks are 1, 2, 2, 4.
                int index = 0, indexSame = 1;
                for (int j = 0; j < sortlist.size(); j++) {

                    // Student numbers are compared as text with equals here, matching the
                    // compareTo ordering above, so numbers of different lengths order by character
                    // and not by value.
                    if (j != 0 && sortlist.get(j).getStudentNo().equals(sortlist.get(j - 1).getStudentNo())) {//有相同的
                        sortlist.get(j).setRank(index);
                        indexSame++;
                    } else {

                        index += indexSame;
                        indexSame = 1;
                    }
                    // A tie row already got its rank above, so only a row that starts a new run
                    // gets index here.
                    if (indexSame == 1) {

                        sortlist.get(j).setRank(index);
                    }
                }


                // The sorted list goes back to the adapter so the view redraws with the new order
                // and ranks.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
            case 1:
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherExamStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherExamStudentListResp.DataBean.RanksBean o1, TeacherExamStudentListResp.DataBean.RanksBean o2) {
                            // Reduces the score difference to its sign, -1, 0 or 1, so the
                            // comparator's result does not depend on how large the difference is.
                            return o1.getScore() - o2.getScore() == 0 ? 0 : o1.getScore() - o2.getScore() > 0 ? 1 : -1;
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherExamStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherExamStudentListResp.DataBean.RanksBean o1, TeacherExamStudentListResp.DataBean.RanksBean o2) {
                            return o2.getScore() - o1.getScore() == 0 ? 0 : o2.getScore() - o1.getScore() > 0 ? 1 : -1;
                        }
                    });
                }

                // The variables declared in case 0 are reused, so they are reset here before
                // ranking by score.
                index = 0;
                indexSame = 1;
                for (int j = 0; j < sortlist.size(); j++) {

                    // Ties are detected with == on the score, the same equality the comparator
                    // treats as 0.
                    if (j != 0 && sortlist.get(j).getScore() == sortlist.get(j - 1).getScore()) {//有相同的
                        sortlist.get(j).setRank(index);
                        indexSame++;
                    } else {

                        index += indexSame;
                        indexSame = 1;
                    }
                    if (indexSame == 1) {
                        sortlist.get(j).setRank(index);
                    }
                }

                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;

            case 2:

                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherExamStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherExamStudentListResp.DataBean.RanksBean o1, TeacherExamStudentListResp.DataBean.RanksBean o2) {
                            // Shorter answer times sort first in "ASC" order. Equal times stay
                            // adjacent and share a rank below.
                            return o1.getAnswerLongTime() - o2.getAnswerLongTime();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherExamStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherExamStudentListResp.DataBean.RanksBean o1, TeacherExamStudentListResp.DataBean.RanksBean o2) {
                            return o2.getAnswerLongTime() - o1.getAnswerLongTime();
                        }
                    });
                }

                index = 0;
                indexSame = 1;
                for (int j = 0; j < sortlist.size(); j++) {

                    // Rows with equal answer times share one rank, and the next distinct time
                    // skips ahead by the size of the tie.
                    if (j != 0 && sortlist.get(j).getAnswerLongTime() == sortlist.get(j - 1).getAnswerLongTime()) {//有相同的
                        sortlist.get(j).setRank(index);
                        indexSame++;
                    } else {

                        index += indexSame;
                        indexSame = 1;
                    }
                    if (indexSame == 1) {
                        sortlist.get(j).setRank(index);
                    }
                }
                // The adapter receives the list sorted by time and refreshes, and the view scrolls
                // to the top so the first-ranked row is visible.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;

        }

    }


}
