/*
 * Shows one student's page-by-page reading and question record for a teaching session, with totals
 * at the top. It requests the data from TeacherPresenter using the teachingId and studentId intent
 * extras, on creation and again on each pull-to-refresh. The presenter reports back through this
 * class's view callbacks: progress, messages, and success or failure. On success, dataList holds
 * every page and dataListNo holds only pages with questions. The switch picks which list the
 * adapter shows, and answerAll records that choice so a refresh keeps it. Tapping a page that has
 * questions opens its detail screen.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.norbetro.dut.adapter.teacher.TeacherStudentJudgeListItemAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListItemResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherStudentJudgeListItemActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherStudentJudgeListItemView {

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
    @BindView(R.id.tv_question_all)
    TextView tvQuestionAll;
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
     * teachingId and studentId are read once from the intent and sent unchanged with every load
     * request.
     */
    private String teachingId;
    private TeacherPresenter mPresenter;

    /**
     * Holds every page of the latest result; after a successful load it is the list object taken
     * from the response, not this initial empty list.
     */
    private List<TeacherStudentJudgeListItemResp.DataBean.CoursewareBean> dataList = new ArrayList<>();
    /**
     * The same list object is kept for the whole screen and refilled on each load with the pages
     * whose question count is not zero.
     */
    private List<TeacherStudentJudgeListItemResp.DataBean.CoursewareBean> dataListNo = new ArrayList<>();
    private TeacherStudentJudgeListItemAdapter mAdapter;
    private String studentId;
    private String userName;
    /**
     * "0" means the adapter shows all pages and "1" means only pages with questions;
     * getListSuccess reads it so that reloads respect the switch.
     */
    private String answerAll = "0";
    private String fileName;
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_judge_list_item);
        ButterKnife.bind(this);
        // The presenter takes this activity as its callback target and must exist before the load
        // request below.
        mPresenter = new TeacherPresenter(this);

        fileName = getIntent().getStringExtra("fileName");
        studentId = getIntent().getStringExtra("studentId");
        userName = getIntent().getStringExtra("userName");
        teachingId = getIntent().getStringExtra("teachingId");
        groupName = getIntent().getStringExtra("groupName");

        swipeAnswer.setOnRefreshListener(this);
        // The adapter starts with the empty dataList, so the list stays blank until the first
        // result arrives.
        mAdapter = new TeacherStudentJudgeListItemAdapter(dataList);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Starts the first load; the answer comes back through getListSuccess or getListFailed.
        mPresenter.getTeacherStudentJudgeListItem(teachingId, studentId);
        tvStudentName.setText("学生姓名: " + userName);
        tvTitle.setText(fileName);

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle clears the search text and hides ivc, then swaps the adapter's list
                // without a new request.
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
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes whichever list the adapter shows now, so the lookup goes
                // through mAdapter.getData(). For example, with question counts [0,2,0,1] and the
                // switch on, position 1 is the page with count 1.
                if (mAdapter.getData().get(position).getQuestionQuantity() == 0) {
                    showToast("当前选中页码中不存在疑问请确认。");
                } else {
                    Intent intent = new Intent(TeacherStudentJudgeListItemActivity.this, TeacherUserSlideQuestionListItemDetailsActivity.class);
                    intent.putExtra("chatId", mAdapter.getData().get(position).getChatId());
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("groupName", groupName);
                    intent.putExtra("userName", userName);
                    // The slide index is sent as a string; the chat id and image are sent as
                    // returned.
                    intent.putExtra("slideIndex", mAdapter.getData().get(position).getSlideIndex() + "");
                    intent.putExtra("slideImage", mAdapter.getData().get(position).getSlideImage());
                    startActivity(intent);
                }

            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The back button only closes this screen.
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the same request; the spinner is cleared when the presenter calls
        // hideProgress.
        mPresenter.getTeacherStudentJudgeListItem(teachingId, studentId);
    }

    @Override
    public void showProgress() {
        // swipeAnswer becomes null when the bindings are cleared, and the check skips the spinner
        // in that case.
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
    public void getListSuccess(TeacherStudentJudgeListItemResp resp) {
        // dataListNo must be emptied here, or pages would pile up across refreshes; clearing
        // dataList empties the previous result's list before it is replaced.
        dataList.clear();
        dataListNo.clear();
        dataList = resp.getData().getCourseware();
        tvStudentName.setText("学生姓名: " + userName);
        // The header shows total stay time in seconds, pages browsed out of the slide total, and
        // the total question count.
        tvStayTime.setText("阅读总时长: " + resp.getData().getTitle().getTotalStayTime() + "秒");
        tvPageAll.setText("查看页数: " + resp.getData().getTitle().getTotalBrowsed() + "/" + resp.getData().getTitle().getTotalSlideCount());
        tvQuestionAll.setText("提出问题总数: " + resp.getData().getTitle().getTotalQuestionQuantity() + "个");
        // Pages with at least one question, shown when the switch is on
        for (int i = 0; i < dataList.size(); i++) {
            // Example: counts [0,2,0,1] put the 2nd and 4th pages into dataListNo.
            if (dataList.get(i).getQuestionQuantity() != 0) {
                dataListNo.add(dataList.get(i));
            }
        }
        // The list is chosen from answerAll and not from the switch widget, so it matches the
        // state the switch's listener last recorded.
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        // The empty view is set after the data, and the adapter shows it when the chosen list has
        // no items.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());

    }

    @Override
    public void getListFailed() {
        // On failure, only the empty view is set; the lists and the header text keep what they
        // held.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }
}
