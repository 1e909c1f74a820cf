/*
 * Shows a student's per-page question summary for one courseware file and lets the teacher open
 * the questions of a single page. onCreate wires up the views and listeners. onResume and the
 * swipe-down refresh reset the search box and ask AnswerPresenter for the list, and the results
 * come back through the view callbacks at the end of the class. getListSuccess rebuilds two lists
 * that every handler shares: dataList with all pages and dataListNo with only the pages that have
 * questions. The switch sets answerAll to pick which list the adapter shows, and a non-blank
 * search shows a DUTLinkedList built from that list and the query.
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
import com.norbetro.dut.adapter.AnswerUserJudgeListItemAdapter;
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人答疑主界面
 */
public class AnswerUserJudgeListItemActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IAnswerUserJudgeListItemView {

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
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;
    @BindView(R.id.tv_question_all)
    TextView tvQuestionAll;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    /**
     * These intent extras are read once in onCreate; studentId and teachingId key every list
     * request, and studentId, userName and teachingId are also passed on to the details screen.
     */
    private String fileName;  //文件名称
    private String studentId;  //学生ID
    private String teachingId;  //课程记录ID
    private String userName; //学生名称

    private AnswerPresenter mPresenter;

    private AnswerUserJudgeListItemAdapter mAdapter;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Holds every page from the last successful load; getListSuccess replaces this reference with
     * the response's list, so each place that shows it passes the current reference to setNewData.
     */
    private List<AnswerUserJudgeListItemResp.DataBean.CoursewareBean> dataList = new ArrayList<>();  //数据列表

    /**
     * Pages from dataList whose question count is nonzero, in the same order; cleared and refilled
     * on each successful load.
     */
    private List<AnswerUserJudgeListItemResp.DataBean.CoursewareBean> dataListNo = new ArrayList<>();  //有疑问的数据列表

    /**
     * Replaced on every non-blank search by a new instance built from the lower-cased query and
     * filled with the current mode's items, then handed to the adapter as the visible list.
     */
    private DUTLinkedList mSortList = new DUTLinkedList<AnswerUserJudgeListItemResp.DataBean.CoursewareBean>("");  //排序列表

    /**
     * Compared with string literals through equals; the restore paths in onViewClicked,
     * getListSuccess and the empty-search branch treat any value other than "0" as the
     * questions-only mode.
     */
    private String answerAll = "0";  //0正常显示所有页码  1有疑问的页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_user_judge_list_item);
        // Binding has to come before any use of the view fields below, since it is what fills
        // them.
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing extra, and these values are used as read, with
        // no checks.
        fileName = getIntent().getStringExtra("fileName");
        studentId = getIntent().getStringExtra("studentId");
        userName = getIntent().getStringExtra("userName");
        teachingId = getIntent().getStringExtra("teachingId");

        tvTitle.setText(fileName);

        // The presenter is given this activity so it can report back through the
        // IAnswerUserJudgeListItemView methods below.
        mPresenter = new AnswerPresenter(this);

        // The adapter starts on the still-empty dataList; real data reaches it later through
        // setNewData once a load succeeds.
        mAdapter = new AnswerUserJudgeListItemAdapter(dataList);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        swipeAnswer.setOnRefreshListener(this);

        // When the soft keyboard hides, the search box loses focus so the cursor does not stay in
        // it.
        softKeyBoardListener.setListener(AnswerUserJudgeListItemActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //清空焦点
                etSearch.clearFocus();
            }
        });

        // Toggling clears the search first. Its setText("") reaches afterTextChanged with empty
        // text, which hides ivc and restores the old mode's list; the new mode then shows its
        // unfiltered list.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //清空焦点
                etSearch.clearFocus();
                //搜索框重置
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if (isChecked) {
                    //只显示有疑问的
                    answerAll = "1";
                    mAdapter.setNewData(dataListNo);
                } else {
                    //显示所有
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
                // Whitespace-only input counts as empty and shows the unfiltered list of the mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData("0".equals(answerAll) ? dataList : dataListNo);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // Each branch copies the mode's items in order into a new DUTLinkedList made
                    // with the trimmed, lower-cased query, e.g. "  Abc " becomes "abc"; when the
                    // source list is empty the adapter keeps what it showed, while ivc stays
                    // visible.
                    if ("0".equals(answerAll)) {
                        if (dataList != null && !dataList.isEmpty()) {
                            mSortList = new DUTLinkedList<AnswerUserJudgeListItemResp.DataBean.CoursewareBean>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < dataList.size(); i++) {
                                mSortList.add(dataList.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            // Scrolls back to the top so the new result list starts at its first
                            // row.
                            lvList.scrollToPosition(0);
                        }
                    } else if ("1".equals(answerAll)) {
                        if (dataListNo != null && !dataListNo.isEmpty()) {
                            mSortList = new DUTLinkedList<AnswerUserJudgeListItemResp.DataBean.CoursewareBean>(etSearch.getText().toString().trim().toLowerCase());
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

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes mAdapter.getData(), the list now on screen, which may be
                // dataList, dataListNo or a search result, so the item is read from the adapter
                // and not from dataList; a page with zero questions only raises a toast.
                if (mAdapter.getData().get(position).getQuestionQuantity() == 0) {
                    showToast("当前选中页码中不存在疑问请确认。");
                } else {
                    // The details screen gets the student, the course record, and the clicked
                    // page's slide id and image.
                    Intent intent = new Intent(AnswerUserJudgeListItemActivity.this, AnswerUserJudgeListItemDetailsActivity.class);
                    intent.putExtra("studentId", studentId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("slideId", mAdapter.getData().get(position).getSlideId());
                    intent.putExtra("cover", mAdapter.getData().get(position).getSlideImage());
                    startActivity(intent);
                }
            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the binding class; ivc is the clear-search icon
        // that afterTextChanged shows only while the query is non-blank.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                //清空焦点
                etSearch.clearFocus();
                //搜索框重置
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Puts back the unfiltered list of the current mode.
                if ("0".equals(answerAll)) {
                    mAdapter.setNewData(dataList);
                } else {
                    mAdapter.setNewData(dataListNo);
                }
                break;
        }
    }

    /**
     * Runs on first start and on each return, e.g. back from the details screen, so the search is
     * reset and the list is fetched again each time; the else branch recreates the presenter if
     * the field is null.
     */
    @Override
    protected void onResume() {
        //清空焦点
        etSearch.clearFocus();
        //搜索框重置
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        //获取列表
        if (mPresenter != null) {
            mPresenter.getAnswerUserJudgeListItem(teachingId, studentId);
        } else {
            mPresenter = new AnswerPresenter(this);
            mPresenter.getAnswerUserJudgeListItem(teachingId, studentId);
        }
        super.onResume();
    }

    /**
     * Swipe-down handler: the same reset as onResume, then a reload; mPresenter is used without a
     * null check, so onCreate must already have set it.
     */
    @Override
    public void onRefresh() {
        //清空焦点
        etSearch.clearFocus();
        //搜索框重置
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        //重新获取列表
        mPresenter.getAnswerUserJudgeListItem(teachingId, studentId);
    }

    @Override
    public void showProgress() {
        // The progress callbacks check swipeAnswer for null because unbind clears that field; the
        // spinner runs for loads started by onResume as well as by swiping.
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

    /**
     * The search is reset first so the freshly chosen list is not shown under an old query.
     */
    @Override
    public void getListSuccess(AnswerUserJudgeListItemResp resp) {
        //清空焦点
        etSearch.clearFocus();
        //搜索框重置
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        dataList.clear();
        dataListNo.clear();
        dataList = resp.getData().getCourseware();
        // Keeps pages with any nonzero question count; e.g. counts [0, 2, 0, 1] leave dataList
        // with four pages and dataListNo with the second and fourth.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getQuestionQuantity() != 0) {  //查询有问题的页面
                dataListNo.add(dataList.get(i));
            }
        }
        // answerAll is not reset on reload, so a refresh keeps the mode the switch last chose.
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        rlMsg.setVisibility(View.VISIBLE);
        tvStudentName.setText("学生姓名: " + userName);
        tvStayTime.setText("阅读总时长: " + resp.getData().getTitle().getTotalStayTime() + "秒");
        // Pages viewed are shown as browsed over total, e.g. 3 of 10 slides reads "3/10".
        tvPageAll.setText("查看页数: " + resp.getData().getTitle().getTotalBrowsed() +
                "/" + resp.getData().getTitle().getTotalSlideCount());
        tvQuestionAll.setText("提出问题总数: " + resp.getData().getTitle().getTotalQuestionQuantity() + "个");
        // The empty view is installed after the data, so an empty list in the chosen mode shows
        // the no-data layout.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getListNoData() {
        // Hides the summary header, resets the search and installs the no-data layout; the two
        // lists are not touched here.
        rlMsg.setVisibility(View.GONE);
        //清空焦点
        etSearch.clearFocus();
        //搜索框重置
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }
}
