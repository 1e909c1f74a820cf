/*
 * Shows a teacher's per-student analysis for one teaching item. It reads teachingId and fileName
 * from the launching Intent, asks TeacherFilePresenter for the rank list, and gets the result back
 * through the ITeacherFileStudentAnalysisView callbacks. getListSuccess splits the returned ranks
 * into all, participated and not-participated lists, fills the spinner labels, and puts the list
 * chosen by whichStatus into the adapter. The filter spinner and the four sortable column headers
 * both end in sortByCondition, which sorts the adapter's current list by the key in sortStutus and
 * the direction in order, then writes competition ranks into the beans. Reloads happen on create,
 * on each resume and on swipe-to-refresh, and each one reapplies the saved filter and sort.
 */
package com.norbetro.dut.ui.teacher.File;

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
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.MySpinnerBlueAdapter;
import com.norbetro.dut.adapter.teacher.selfAdapter.TeacherSelfStudentAnalysisAdapter;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.presenter.teacher.TeacherFilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as its own refresh listener and as the view that TeacherFilePresenter reports to, so
 * loading, progress and messages all come back to the methods below.
 */
public class TeacherFileStudentAnalysisActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, ITeacherFileStudentAnalysisView {
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.rl_learn_count)
    RelativeLayout rlLearnCount;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.rl_self_full_time)
    RelativeLayout rlSelfFullTime;
    @BindView(R.id.tv_ask_question_count)
    TextView tvAskQuestionCount;
    @BindView(R.id.rl_learn_page)
    RelativeLayout rlLearnPage;
    @BindView(R.id.tv_app_use_precent)
    TextView tvAppUsePrecent;
    private MySpinnerBlueAdapter mSpinnerAdapter;
    private TeacherFilePresenter mPresenter;
    private TeacherSelfStudentAnalysisAdapter mAdapter;
    private String fileName;
    private String teachingId;
    /**
     * Holds "0", "1" or "2", matching spinner positions all, participated and not participated.
     * getListSuccess reads it to decide which list to show after a reload.
     */
    private String whichStatus = "0";
    /**
     * Sort key for sortByCondition: 0 student number, 1 getSelfTaughtTimes, 2 getSelfTaugjtTime, 3
     * getBrowseCount. Starting at 0 with order "ASC" means the first load is sorted by student
     * number, ascending.
     */
    private int sortStutus = 0;
    /**
     * One direction shared by all four headers, flipped on every header tap whichever header it
     * is.
     */
    private String order = "ASC";
    /**
     * Replaced by the server's ranks list on each successful load. The two lists below are cleared
     * and refilled in place instead, and hold the same bean objects as this one.
     */
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListOnClassed = new ArrayList<>();
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListNotOnClassed = new ArrayList<>();
    private TeacherSelfStudentListResp mResp;


    /**
     * Views must be bound and mPresenter created before initResource runs, because it writes to
     * the title view, configures the spinner and starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_file_student_analysis);
        ButterKnife.bind(this);
        mPresenter = new TeacherFilePresenter(this);
        swpLayout.setOnRefreshListener(this);
        // The adapter starts on the empty list. Real rows arrive only through getListSuccess or a
        // spinner selection.
        mAdapter = new TeacherSelfStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    private void initResource() {
        // Both extras are passed on unchanged to the search screen, and teachingId also goes to
        // the student detail screen.
        teachingId = getIntent().getStringExtra("teachingId");
        fileName = getIntent().getStringExtra("fileName");
        tvTitleName.setText(fileName);
        // onResume makes the same request, so a new launch asks for the data once here and once
        // more on resume.
        mPresenter.getStudentAnalysisData(teachingId);
        // Three empty slots stand for the three filter entries until getListSuccess replaces them
        // with labels that carry counts.
        String[] mStringData = new String[3];
        mSpinnerAdapter = new MySpinnerBlueAdapter(mStringData, this, 0);
        spinner.setAdapter(mSpinnerAdapter);
        mSpinnerAdapter.notifyDataSetChanged();
        // A selection swaps which list object the adapter shows and then sorts that list with the
        // current key and direction, so switching filters keeps the chosen sort.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (mDataListALL != null) {
                            mAdapter.setNewData(mDataListALL);
                            sortByCondition(sortStutus);
                        }
                        // Stored so that a later reload in getListSuccess shows the same filter
                        // again instead of falling back to all students.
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
        // position indexes mAdapter.getData(), the list that is currently filtered and sorted, so
        // the row tapped and the student opened stay in step after any sort.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Students whose getSelfTaughtTimes is 0 don't open a detail screen. A toast
                // naming the student asks the teacher to check instead.
                if (mAdapter.getData().get(position).getSelfTaughtTimes() == 0) {
                    showToast(mAdapter.getData().get(position).getStudentName() + "没有进行过自学，请确认。");
                } else {
                    Intent intent = new Intent(TeacherFileStudentAnalysisActivity.this, TeacherFileStudentDataActivity.class);
                    intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                    intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                    intent.putExtra("teachingId", teachingId);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * Each of the four sort headers follows the same steps: highlight the tapped header, reset the
     * other three to a transparent background with title-colored text and no arrow, flip order,
     * put the matching arrow on the tapped header, and re-sort.
     */
    @OnClick({R.id.btn_back, R.id.rl_student_no, R.id.rl_learn_count, R.id.iv_search, R.id.rl_self_full_time, R.id.rl_learn_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, TeacherFileStudentAnalysisSearchActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
            //排序事件
            case R.id.rl_student_no:
                // Student number sort.
                sortStutus = 0;
                //设置背景颜色，和字体颜色
                rlStudentNo.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvStudentNo.setTextColor(getResources().getColor(R.color.bg_white));

                rlLearnCount.setBackgroundResource(R.drawable.bg_transparent);
                tvLearnCount.setTextColor(getResources().getColor(R.color.title));
                tvLearnCount.setCompoundDrawables(null, null, null, null);

                rlSelfFullTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlLearnPage.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);
                //设置右上升下降箭头
                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    // setCompoundDrawables draws a drawable with the bounds it already has, so the
                    // bounds must be set first or the arrow won't appear at its size.
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvStudentNo.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvStudentNo.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                // Runs after order has flipped, so the list follows the arrow just shown: down
                // arrow with "DESC", up arrow with "ASC".
                sortByCondition(sortStutus);
                break;
            // Sorts by getSelfTaughtTimes (key 1). This header highlights tvLearnCount.
            case R.id.rl_learn_count:
                //自学次数
                sortStutus = 1;
                //设置背景颜色，和字体颜色
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlLearnCount.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvLearnCount.setTextColor(getResources().getColor(R.color.bg_white));

                rlSelfFullTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlLearnPage.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);
                //设置右上升下降箭头
                if ("ASC".equals(order)) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_down_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvLearnCount.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "DESC";
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_up_arrow);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvLearnCount.setCompoundDrawables(null, null, rightDrawable, null);
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            // Sorts by getSelfTaugjtTime (key 2). This header highlights tvAskQuestionCount.
            case R.id.rl_self_full_time:
                //自主学习时长
                sortStutus = 2;
                //设置背景颜色，和字体颜色
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlLearnCount.setBackgroundResource(R.drawable.bg_transparent);
                tvLearnCount.setTextColor(getResources().getColor(R.color.title));
                tvLearnCount.setCompoundDrawables(null, null, null, null);

                rlSelfFullTime.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.bg_white));

                rlLearnPage.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null, null, null, null);
                //设置右上升下降箭头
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
            // Sorts by getBrowseCount (key 3). This header highlights tvAppUsePrecent.
            case R.id.rl_learn_page:
                //浏览次数
                sortStutus = 3;
                //设置背景颜色，和字体颜色
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null, null, null, null);

                rlLearnCount.setBackgroundResource(R.drawable.bg_transparent);
                tvLearnCount.setTextColor(getResources().getColor(R.color.title));
                tvLearnCount.setCompoundDrawables(null, null, null, null);

                rlSelfFullTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null, null, null, null);

                rlLearnPage.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.bg_white));
                //设置右上升下降箭头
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
     * A pull-to-refresh reloads through the same presenter call. getListSuccess then keeps the
     * filter and sort the user last chose.
     */
    @Override
    public void onRefresh() {
        mPresenter.getStudentAnalysisData(teachingId);
    }


    /**
     * Runs on each return to this screen, for example after the detail or search screen closes, so
     * the list is reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getStudentAnalysisData(teachingId);
    }


    @Override
    public void showProgress() {
        // Guards against the presenter calling back when the bound view isn't available.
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
        TeacherSelfStudentListResp.DataBean bean = resp.getData();
        // Clearing the old mDataListALL empties the list object the adapter may still hold before
        // the field points to the new ranks list.
        mDataListALL.clear();
        mDataListNotOnClassed.clear();
        mDataListOnClassed.clear();
        mDataListALL = bean.getRanks();
        // A getParticipated() of 0 goes to the not-participated list; any other value counts as
        // participated. The beans are added by reference, so a rank written while one filter is
        // shown also changes the same student's bean in the other lists.
        for (int i = 0; i < mDataListALL.size(); i++) {
            if (mDataListALL.get(i).getParticipated() == 0) {
                mDataListNotOnClassed.add(mDataListALL.get(i));
            } else {
                mDataListOnClassed.add(mDataListALL.get(i));
            }
        }
        // Labels for all, participating and non-participating students, in spinner order 0, 1, 2.
        // The counts come from getOverview(), not from the sizes of the lists built above.
        String[] SHOW = {"全部学生(" + bean.getOverview().getAllStudent() + ")", "已参与学生(" + bean.getOverview().getParticipant() + ")", "未参与学生(" + bean.getOverview().getNonParticipant() + ")"};
        mSpinnerAdapter.setNewData(SHOW);
        // Reselects the list by whichStatus because mDataListALL is a new object now, and the
        // adapter must not keep showing the list that was just cleared.
        if ("0".equals(whichStatus)) {
            mAdapter.setNewData(mDataListALL);
        } else if ("1".equals(whichStatus)) {
            mAdapter.setNewData(mDataListOnClassed);
        } else if ("2".equals(whichStatus)) {
            mAdapter.setNewData(mDataListNotOnClassed);
        }
        sortByCondition(sortStutus);
        // Set again on each success. The adapter shows layout_no_data in the list's parent when
        // the chosen list has no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    /**
     * On failure nothing changes, so the rows already on screen stay as they were.
     */
    @Override
    public void getListFailed() {
    }

    /**
     * 排序
     *
     * @param condition 排序条件
     */
    private void sortByCondition(int condition) {
        // Sorts the adapter's current list in place, so only the active filter's rows are ordered
        // and ranked. Each case then writes ranks, hands the list back to the adapter and scrolls
        // to the top.
        List<TeacherSelfStudentListResp.DataBean.RanksBean> sortlist = mAdapter.getData();
        switch (condition) {
            // Orders by the natural compareTo of getStudentNo(), with ties found by equals.
            case 0:
                //学号
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o1.getStudentNo().compareTo(o2.getStudentNo());
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getStudentNo().compareTo(o1.getStudentNo());
                        }
                    });
                }
                // Competition ranking starting at 1. Equal values share a rank, and the next
                // distinct value skips ahead by the size of the tie. Example: 5, 5, 7, 8 gives
                // ranks 1, 1, 3, 4.
                int index1 = 1, indexSame1 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {
                    } else if (sortlist.get(j).getStudentNo().equals(sortlist.get(j - 1).getStudentNo())) {
                        sortlist.get(j).setRank(index1);
                        indexSame1++;
                    } else {
                        index1 += indexSame1;
                        indexSame1 = 1;
                    }
                    // The first row always gets rank 1 here. Later rows reach this line only when
                    // they start a new value, because a repeat of the previous value has already
                    // copied the shared rank above.
                    if (indexSame1 == 1) {
                        sortlist.get(j).setRank(index1);
                    }
                }
                // Passing the sorted list back makes the adapter redraw the rows in their new
                // order with the new ranks.
                mAdapter.setNewData(sortlist);
                // Scrolls back so the row ranked 1 is in view after the order changes.
                rvList.smoothScrollToPosition(0);


                break;
            // Ties are detected with == on getSelfTaughtTimes, so equal counts share one rank.
            case 1:
                //自学次数
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            // The difference is reduced to -1, 0 or 1. Example: o1 with 3 and o2
                            // with 7 gives -4, which returns -1, so 3 comes before 7 in "ASC".
                            return o1.getSelfTaughtTimes() - o2.getSelfTaughtTimes() == 0 ? 0 : (o1.getSelfTaughtTimes() - o2.getSelfTaughtTimes() > 0 ? 1 : -1);
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getSelfTaughtTimes() - o1.getSelfTaughtTimes() == 0 ? 0 : (o2.getSelfTaughtTimes() - o1.getSelfTaughtTimes() > 0 ? 1 : -1);
                        }
                    });
                }
                // Same competition ranking as for student number. Example in "DESC": counts 9, 9,
                // 9, 4 give ranks 1, 1, 1, 4, because indexSame2 reaches 3 and is added to index2
                // when 4 appears.
                int index2 = 1, indexSame2 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {
                    } else if (sortlist.get(j).getSelfTaughtTimes() == sortlist.get(j - 1).getSelfTaughtTimes()) {
                        sortlist.get(j).setRank(index2);
                        indexSame2++;
                    } else {
                        index2 += indexSame2;
                        indexSame2 = 1;
                    }
                    if (indexSame2 == 1) {
                        sortlist.get(j).setRank(index2);
                    }
                }
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);


                break;
            // Sorted by the raw difference of getSelfTaugjtTime, so a larger time comes later in
            // "ASC" and first in "DESC".
            case 2:
                //自主学习时长
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o1.getSelfTaugjtTime() - o2.getSelfTaugjtTime();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getSelfTaugjtTime() - o1.getSelfTaugjtTime();
                        }
                    });
                }
                // Example in "ASC": times 0, 0, 2 give ranks 1, 1, 3, since the tie raises
                // indexSame3 to 2 before index3 moves from 1 to 3.
                int index3 = 1, indexSame3 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {
                    } else if (sortlist.get(j).getSelfTaugjtTime() == sortlist.get(j - 1).getSelfTaugjtTime()) {
                        sortlist.get(j).setRank(index3);
                        indexSame3++;
                    } else {
                        index3 += indexSame3;
                        indexSame3 = 1;
                    }
                    if (indexSame3 == 1) {
                        sortlist.get(j).setRank(index3);
                    }
                }
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
            // Sorted by the raw difference of getBrowseCount. Rank 1 goes to the fewest views in
            // "ASC" and to the most views in "DESC".
            case 3:
                //浏览次数
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o1.getBrowseCount() - o2.getBrowseCount();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        @Override
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getBrowseCount() - o1.getBrowseCount();
                        }
                    });
                }
                // Same tie rule: rows with equal getBrowseCount share a rank, and the next
                // different count skips ahead by the size of the tie.
                int index4 = 1, indexSame4 = 1;
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {
                    } else if (sortlist.get(j).getBrowseCount() == sortlist.get(j - 1).getBrowseCount()) {
                        sortlist.get(j).setRank(index4);
                        indexSame4++;
                    } else {
                        index4 += indexSame4;
                        indexSame4 = 1;
                    }
                    if (indexSame4 == 1) {
                        sortlist.get(j).setRank(index4);
                    }
                }
                // As in the other cases, the list goes back to the adapter and the view returns to
                // the top row after the rank pass.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
        }
    }

}
