/*
 * Shows self-study statistics for every student of one teaching item, whose id and name come from
 * the launching Intent. The presenter loads the data when the screen is created, on every resume
 * and on pull-to-refresh, and answers through getListSuccess or getListFailed. getListSuccess
 * splits the ranks into all, participated and not-participated lists, relabels the spinner with
 * counts, and shows the list the spinner last chose. Four header rows pick a sort key and flip a
 * single shared ascending/descending flag. sortByCondition then re-sorts whatever the adapter
 * shows and writes ranks into the rows. Tapping a row opens a per-student detail screen.
 */
package com.norbetro.dut.ui.teacher.Self;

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
import com.norbetro.dut.presenter.teacher.TeacherSelfPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the presenter's view through ITeacherSelfStudentAnalysisView, and as the refresh
 * listener of the swipe layout so that a pull reloads the data.
 */
public class TeacherSelfStudentAnalysisActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,ITeacherSelfStudentAnalysisView {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * The four header labels are restyled in onViewClicked: the active one gets white text and an
     * arrow, and the others lose their arrow and go back to the title colour.
     */
    @BindView(R.id.tv_app_use_precent)
    TextView tvAppUsePrecent;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.tv_ask_question_count)
    TextView tvAskQuestionCount;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * The four header rows are the click targets that choose the sort key; each one maps to a
     * sortStutus value in onViewClicked.
     */
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.rl_learn_count)
    RelativeLayout rlLearnCount;
    @BindView(R.id.rl_self_full_time)
    RelativeLayout rlSelfFullTime;
    @BindView(R.id.rl_learn_page)
    RelativeLayout rlLearnPage;


    /**
     * fileName and teachingId are read from the Intent extras in initResource and passed on
     * unchanged to the search and detail screens.
     */
    private String fileName;
    private String teachingId;
    private TeacherSelfPresenter mPresenter;
    private TeacherSelfStudentAnalysisAdapter mAdapter;
    private TeacherSelfStudentListResp mResp;
    /**
     * getListSuccess reads this value after each reload, so a refresh keeps showing the same
     * subset the spinner had chosen.
     */
    private String whichStatus = "0";//所选spinner状态
    private int sortStutus = 0;//排序条件：0学号 1自学次数 2自学时长 3浏览次数
    /**
     * A single direction flag shared by all four sort keys, holding "ASC" or "DESC". Each header
     * click flips it, so the first click on any header sorts descending.
     */
    private String order = "ASC";
    /**
     * Filled from the response; the other two lists hold the same row objects split by
     * getParticipated(), where 0 means not participated.
     */
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListOnClassed = new ArrayList<>();
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListNotOnClassed = new ArrayList<>();
    private MySpinnerBlueAdapter mSpinnerAdapter;


    /**
     * The presenter and adapter are created before initResource because initResource starts a
     * request and installs listeners that use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_self_student_analysis);
        ButterKnife.bind(this);
        mPresenter = new TeacherSelfPresenter(this);
        swpLayout.setOnRefreshListener(this);
        // The adapter starts on the empty all-students list; getListSuccess later gives it the
        // loaded data.
        mAdapter = new TeacherSelfStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * Reads the Intent extras, starts the first load, and sets up the spinner and the row-click
     * handling.
     */
    private void initResource() {
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        tvTitleName.setText(fileName);
        mPresenter.getSelfStudentData(teachingId);
        // Three null labels are shown until the first response, when getListSuccess replaces them
        // with texts that include counts.
        String[] mStringData = new String[3];
        mSpinnerAdapter = new MySpinnerBlueAdapter(mStringData, TeacherSelfStudentAnalysisActivity.this,0);
        spinner.setAdapter(mSpinnerAdapter);
        mSpinnerAdapter.notifyDataSetChanged();
        // Each choice swaps the matching list into the adapter, sorts it again with the current
        // key and direction, and stores the choice in whichStatus for later reloads.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //全部学生
                        if (mDataListALL != null) {
                            mAdapter.setNewData(mDataListALL);
                            sortByCondition(sortStutus);
                        }
                        whichStatus = "0";
                        // The chosen index is also passed to the spinner adapter.
                        mSpinnerAdapter.setPosition(0);
                        break;
                    case 1:
                        //已参与学生
                        mAdapter.setNewData(mDataListOnClassed);
                        sortByCondition(sortStutus);
                        whichStatus = "1";
                        mSpinnerAdapter.setPosition(1);
                        break;
                    case 2:
                        //尚未参与学生
                        mAdapter.setNewData(mDataListNotOnClassed);
                        sortByCondition(sortStutus);
                        whichStatus = "2";
                        mSpinnerAdapter.setPosition(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //列表的点击事件
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with zero self-study sessions only show a toast; every other row opens the
                // detail screen with the student's name and id and the teachingId.
                if (mAdapter.getData().get(position).getSelfTaughtTimes() == 0) {
                    showToast(mAdapter.getData().get(position).getStudentName() + "没有进行过自学，请确认。");
                } else {
                    Intent intent = new Intent(TeacherSelfStudentAnalysisActivity.this, TeacherSelfStudentDataActivity.class);
                    intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                    intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                    intent.putExtra("teachingId", teachingId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A pull-to-refresh runs the same request as the first load; the response goes through
     * getListSuccess again.
     */
    @Override
    public void onRefresh() {
        mPresenter.getSelfStudentData(teachingId);
    }

    /**
     * Reloads each time the screen comes back, for example after returning from the detail or
     * search screens. On first start this runs after the request in initResource, so two requests
     * are sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getSelfStudentData(teachingId);
    }


    @Override
    public void showProgress() {
        // Does nothing while the swipe layout is null, for example if the presenter calls before
        // the views are bound.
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
     * Rebuilds all three lists from the response, relabels the spinner, shows the subset picked by
     * whichStatus and re-applies the current sort, so the user's filter and order survive a
     * reload.
     */
    @Override
    public void getListSuccess(TeacherSelfStudentListResp resp) {

        TeacherSelfStudentListResp.DataBean bean = resp.getData();
        mDataListALL.clear();
        mDataListNotOnClassed.clear();
        mDataListOnClassed.clear();
        // The field is pointed at the response's ranks list; the clear() calls above only empty
        // the previous lists.
        mDataListALL = bean.getRanks();
        //自动区分已参与和未参与
        for (int i = 0; i < mDataListALL.size(); i++) {
            if (mDataListALL.get(i).getParticipated() == 0) {
                mDataListNotOnClassed.add(mDataListALL.get(i));
            } else {
                mDataListOnClassed.add(mDataListALL.get(i));
            }
        }

        // The counts in the labels come from the response's overview object, not from the sizes of
        // the lists built above.
        String[] SHOW = {"全部学生(" + bean.getOverview().getAllStudent() + ")",
                "已参与学生(" + bean.getOverview().getParticipant() + ")",
                "未参与学生(" + bean.getOverview().getNonParticipant() + ")"};
        mSpinnerAdapter.setNewData(SHOW);
        if ("0".equals(whichStatus)) {
            mAdapter.setNewData(mDataListALL);
        }else if ("1".equals(whichStatus)) {
            mAdapter.setNewData(mDataListOnClassed);
        } else if ("2".equals(whichStatus)) {
            mAdapter.setNewData(mDataListNotOnClassed);
        }
        // Sorting runs after the subset is set, because sortByCondition works on whatever the
        // adapter currently holds.
        sortByCondition(sortStutus);
        // The empty layout is attached to the RecyclerView's parent and appears when the shown
        // subset has no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) rvList.getParent());
    }

    /**
     * On failure only the empty view is set; lists already shown stay as they were.
     */
    @Override
    public void getListFailed() {
        mAdapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) rvList.getParent());
    }

    /**
     * Left empty; this screen takes no action for this callback.
     */
    @Override
    public void savaCorrectingQuesiton() {

    }

    /**
     * Back closes the screen and search opens the search screen with the same extras. The four
     * header rows each set sortStutus, restyle the headers, flip order and re-sort.
     */
    @OnClick({R.id.btn_back, R.id.iv_search,R.id.rl_student_no,R.id.rl_learn_count,R.id.rl_self_full_time,R.id.rl_learn_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(TeacherSelfStudentAnalysisActivity.this, TeacherSelfStudentAnalysisSearchActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
            // Key 0, student number. The other three headers are reset to the transparent
            // background and title colour, and their arrows are cleared.
            case R.id.rl_student_no:
                sortStutus = 0;
                rlStudentNo.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvStudentNo.setTextColor(getResources().getColor(R.color.bg_white));
                rlLearnCount.setBackgroundResource(R.drawable.bg_transparent);
                tvLearnCount.setTextColor(getResources().getColor(R.color.title));
                tvLearnCount.setCompoundDrawables(null,null, null, null);
                rlSelfFullTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null,null,null, null);
                rlLearnPage.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null,null,null, null);
                // The arrow shows the new direction: from "ASC" it switches to "DESC" with a down
                // arrow, otherwise back to "ASC" with an up arrow. setBounds is needed because
                // setCompoundDrawables draws nothing for a drawable without bounds.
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
            // Key 1, self-study count; the flag toggles just as for the student-number header.
            case R.id.rl_learn_count:
                sortStutus = 1;
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null,null, null, null);
                rlLearnCount.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvLearnCount.setTextColor(getResources().getColor(R.color.bg_white));
                rlSelfFullTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null,null, null, null);
                rlLearnPage.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null,null, null, null);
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
            // Key 2, self-study duration. This header highlights and puts the arrow on
            // tvAskQuestionCount.
            case R.id.rl_self_full_time:
                sortStutus = 2;
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null,null, null, null);
                rlLearnCount.setBackgroundResource(R.drawable.bg_transparent);
                tvLearnCount.setTextColor(getResources().getColor(R.color.title));
                tvLearnCount.setCompoundDrawables(null,null, null, null);
                rlSelfFullTime.setBackgroundResource(R.drawable.btn_deep_blue_20);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.bg_white));
                rlLearnPage.setBackgroundResource(R.drawable.bg_transparent);
                tvAppUsePrecent.setTextColor(getResources().getColor(R.color.title));
                tvAppUsePrecent.setCompoundDrawables(null,null, null, null);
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
            // Key 3, browse count. This header highlights and puts the arrow on tvAppUsePrecent.
            case R.id.rl_learn_page:
                sortStutus = 3;
                rlStudentNo.setBackgroundResource(R.drawable.bg_transparent);
                tvStudentNo.setTextColor(getResources().getColor(R.color.title));
                tvStudentNo.setCompoundDrawables(null,null, null, null);
                rlLearnCount.setBackgroundResource(R.drawable.bg_transparent);
                tvLearnCount.setTextColor(getResources().getColor(R.color.title));
                tvLearnCount.setCompoundDrawables(null,null, null, null);
                rlSelfFullTime.setBackgroundResource(R.drawable.bg_transparent);
                tvAskQuestionCount.setTextColor(getResources().getColor(R.color.title));
                tvAskQuestionCount.setCompoundDrawables(null,null, null, null);
                rlLearnPage.setBackgroundResource(R.drawable.btn_deep_blue_20);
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
            default:
                break;
        }
    }

    //按条件进行排序
    private void sortByCondition(int condition) {
        // Sorts the adapter's current list in place and sets each row's rank, so it must run after
        // setNewData has chosen the subset. Condition values match sortStutus; any other value
        // does nothing.
        final List<TeacherSelfStudentListResp.DataBean.RanksBean> sortlist = mAdapter.getData();
        switch (condition) {
            case 0:
                //学号排序
                int index1 = 0;
                int indexSame1 = 1;
                // Student numbers are compared with their own compareTo; the DESC branch swaps the
                // operands to reverse the order.
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o1.getStudentNo().compareTo(o2.getStudentNo());
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {

                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getStudentNo().compareTo(o1.getStudentNo());
                        }
                    });
                }
                // Ranks are competition style: equal neighbours share a rank, and the next
                // different value skips ahead by the size of the tie. For student numbers A, B, B,
                // C the ranks are 1, 2, 2, 4.
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {//第一个排名为1
                        index1 = 1;
                        indexSame1 = 1;
                    } else {
                        //和前一个排名作比较
                        if (sortlist.get(j).getStudentNo().equals(sortlist.get(j - 1).getStudentNo())) {
                            //相同排名和上一个一样，排名索引不变。相同次数+1.
                            sortlist.get(j).setRank(index1);
                            indexSame1 += 1;
                        } else {
                            //如果不同，则排名等于上一个位置的排名加上相同的次数
                            index1 += indexSame1;
                            indexSame1 = 1;
                        }
                    }
                    // Only the first row of a run of equal values is ranked here; later rows in
                    // the run got the shared rank in the tie branch before indexSame was
                    // incremented.
                    if (indexSame1 == 1) {
                        sortlist.get(j).setRank(index1);
                    }
                }
                // The sorted list is handed back to the adapter to refresh the rows, and the view
                // scrolls to the top so the first-ranked student is visible.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
            case 1:
                //自学次数排序
                int index2 = 0;
                int indexSame2 = 1;
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            // Only the sign of the difference is used, mapped to -1, 0 or 1; the
                            // DESC comparator swaps o1 and o2.
                            if (o1.getSelfTaughtTimes() - o2.getSelfTaughtTimes() == 0){
                                return 0;
                            }
                            return o1.getSelfTaughtTimes() - o2.getSelfTaughtTimes() > 0 ? 1:-1;
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            if (o2.getSelfTaughtTimes() - o1.getSelfTaughtTimes() == 0){
                                return 0;
                            }
                            return o2.getSelfTaughtTimes() - o1.getSelfTaughtTimes() > 0 ? 1:-1;
                        }
                    });
                }
                // Same ranking pass as the student-number case. Descending counts 5, 3, 3, 1 get
                // ranks 1, 2, 2, 4: at j=3 index grows by the tie size 2, from 2 to 4.
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {//第一个排名为1
                        index2 = 1;
                        indexSame2 = 1;
                    } else {
                        //和前一个排名作比较
                        if (sortlist.get(j).getSelfTaughtTimes() == sortlist.get(j-1).getSelfTaughtTimes()) {
                            //相同排名和上一个一样，排名索引不变。相同次数+1.
                            sortlist.get(j).setRank(index2);
                            indexSame2 += 1;
                        } else {
                            //如果不同，则排名等于上一个位置的排名加上相同的次数
                            index2 += indexSame2;
                            indexSame2 = 1;
                        }
                    }
                    if (indexSame2 == 1) {
                        sortlist.get(j).setRank(index2);
                    }
                }
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
            case 2:
                //自学时长排序
                int index3 = 0;
                int indexSame3 = 1;
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            // Orders by getSelfTaugjtTime(); the subtraction gives a negative,
                            // zero or positive result, and DESC reverses the operands.
                            return o1.getSelfTaugjtTime() - o2.getSelfTaugjtTime();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getSelfTaugjtTime() - o1.getSelfTaugjtTime();
                        }
                    });
                }
                // Same tie-sharing rank pass, comparing durations with ==. Ascending durations 0,
                // 0, 10 give ranks 1, 1, 3.
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {//第一个排名为1
                        index3 = 1;
                        indexSame3 = 1;
                    } else {
                        //和前一个排名作比较
                        if (sortlist.get(j).getSelfTaugjtTime() == sortlist.get(j-1).getSelfTaugjtTime()) {
                            //相同排名和上一个一样，排名索引不变。相同次数+1.
                            sortlist.get(j).setRank(index3);
                            indexSame3 += 1;
                        } else {
                            //如果不同，则排名等于上一个位置的排名加上相同的次数
                            index3 += indexSame3;
                            indexSame3 = 1;
                        }
                    }
                    if (indexSame3 == 1) {
                        sortlist.get(j).setRank(index3);
                    }
                }
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
            case 3:
                //浏览次数排序
                int index4 = 0;
                int indexSame4 = 1;
                if ("ASC".equals(order)) {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            // Orders by browse count through subtraction; DESC swaps o1 and o2.
                            return o1.getBrowseCount() - o2.getBrowseCount();
                        }
                    });
                } else {
                    Collections.sort(sortlist, new Comparator<TeacherSelfStudentListResp.DataBean.RanksBean>() {
                        public int compare(TeacherSelfStudentListResp.DataBean.RanksBean o1, TeacherSelfStudentListResp.DataBean.RanksBean o2) {
                            return o2.getBrowseCount() - o1.getBrowseCount();
                        }
                    });
                }
                // Same rank pass on browse counts. An empty list skips the loop and just refreshes
                // the adapter; a single row gets rank 1.
                for (int j = 0; j < sortlist.size(); j++) {
                    if (j == 0) {//第一个排名为1
                        index4 = 1;
                        indexSame4 = 1;
                    } else {
                        //和前一个排名作比较
                        if (sortlist.get(j).getBrowseCount() == sortlist.get(j-1).getBrowseCount()) {
                            //相同排名和上一个一样，排名索引不变。相同次数+1.
                            sortlist.get(j).setRank(index4);
                            indexSame4 += 1;
                        } else {
                            //如果不同，则排名等于上一个位置的排名加上相同的次数
                            index4 += indexSame4;
                            indexSame4 = 1;
                        }
                    }
                    if (indexSame4 == 1) {
                        sortlist.get(j).setRank(index4);
                    }
                }
                // As in the other cases, the adapter is refreshed and the list scrolls back to the
                // first row.
                mAdapter.setNewData(sortlist);
                rvList.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }
}
