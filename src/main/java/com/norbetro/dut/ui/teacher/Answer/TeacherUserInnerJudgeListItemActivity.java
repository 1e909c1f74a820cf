/*
 * Shows a teacher one student's entries for one presentation slide, with a switch that limits the
 * list to entries whose reply state is 0. onCreate reads the student, teaching, slide and display
 * values from the launching Intent, binds the views and asks TeacherPresenter for the data.
 * Pull-to-refresh repeats the same request. The presenter answers through the
 * ITeacherUserInnerJudgeListItemView callbacks, where getListSuccess rebuilds both the full and
 * the filtered list and gives the adapter whichever one answerAll selects. Tapping a row opens
 * TeacherUserSlideQuestionListItemDetailsActivity for that row.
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
import com.norbetro.dut.adapter.teacher.TeacherUserInnerJudgeListItemAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherUserInnerJudgeListItemResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the presenter's view and the refresh listener of swipeAnswer, so one object
 * receives the data callbacks and the pull gesture.
 */
public class TeacherUserInnerJudgeListItemActivity extends BaseActivity implements ITeacherUserInnerJudgeListItemView, SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.tv_page)
    TextView tvPage;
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
    private TeacherUserInnerJudgeListItemAdapter mAdapter;
    private String studentId;
    private String teachingId;
    private String userName;
    private String discussId;
    private String fileName;
    private String groupName;
    private int index;
    private String slideId;
    /**
     * Full slide list from the last successful response; getListSuccess replaces it rather than
     * refilling it, so the adapter sees the new list only once setNewData is called with it.
     */
    private List<TeacherUserInnerJudgeListItemResp.DataBean.SlidesBean> dataList = new ArrayList<>();
    /**
     * Subset of dataList whose reply state is 0, cleared and refilled on every successful load;
     * for example, reply states 0, 1, 0 leave the first and third entries here.
     */
    private List<TeacherUserInnerJudgeListItemResp.DataBean.SlidesBean> dataListNo = new ArrayList<>();
    /**
     * Selects the list on screen: "0" for dataList, "1" for dataListNo. It is kept so that a
     * reload shows the same list the switch currently selects.
     */
    private String answerAll = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_user_inner_judge_list_item);
        ButterKnife.bind(this);
        mPresenter = new TeacherPresenter(this);
        swipeAnswer.setOnRefreshListener(this);
        studentId = getIntent().getStringExtra("studentId");
        teachingId = getIntent().getStringExtra("teachingId");
        userName = getIntent().getStringExtra("userName");
        discussId = getIntent().getStringExtra("discussId");
        fileName = getIntent().getStringExtra("fileName");
        groupName = getIntent().getStringExtra("groupName");
        // Falls back to 0 when the extra is absent, which then shows as page 0 in the title and
        // header.
        index = getIntent().getIntExtra("index", 0);
        slideId = getIntent().getStringExtra("slideId");
        tvTitle.setText(fileName + ": 第" + index + "页");
        // The adapter starts on the empty dataList; rows appear only after getListSuccess passes
        // in the loaded list.
        mAdapter = new TeacherUserInnerJudgeListItemAdapter(dataList, userName);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // First load; the result arrives through getListSuccess or getListFailed.
        mPresenter.getTeacherUserInnerListItemData(teachingId, slideId, studentId);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On shows only reply-state-0 entries and off restores the full list; answerAll is
                // updated so a later refresh keeps this choice.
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
                Intent intent = new Intent(TeacherUserInnerJudgeListItemActivity.this, TeacherUserSlideQuestionListItemDetailsActivity.class);
                // Numeric values are turned into strings by concatenating an empty string, so the
                // detail screen receives them as string extras.
                intent.putExtra("chatId", mAdapter.getData().get(position).getChatId() + "");
                intent.putExtra("fileName", fileName);
                intent.putExtra("slideIndex", mAdapter.getData().get(position).getSlideIndex() + "");
                intent.putExtra("groupName", groupName);
                intent.putExtra("slideImage", mAdapter.getData().get(position).getSlideImage());
                startActivity(intent);
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Repeats the request made in onCreate with the same ids.
        mPresenter.getTeacherUserInnerListItemData(teachingId, slideId, studentId);
    }

    @Override
    public void showProgress() {
        // swipeAnswer is null once the view binding has been cleared, so a late callback does
        // nothing instead of throwing.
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
    public void getListSuccess(TeacherUserInnerJudgeListItemResp resp) {
        dataList = resp.getData().getSlides();
        // dataListNo is reused across loads, so it must be cleared before refilling or entries
        // from the previous load would repeat.
        dataListNo.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getReplyState() == 0) {
                dataListNo.add(dataList.get(i));
            }
        }
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataListNo);
        }
        tvStudentName.setText("学生姓名: " + userName);
        tvStayTime.setText("当前PPT页码: 第" + index + "页");
        // Both counts come from the response's title block: the first for the whole group on this
        // slide, the second for this student.
        tvPageAll.setText("当前页本组人回答总次数: " + resp.getData().getTitle().getTeamTotalReplyCount() + "次");
        tvPage.setText("当前页" + userName + "回答总次数: " + resp.getData().getTitle().getTeammateTotalReplyCount() + "次");
        // Registering the no-data layout here makes it show whenever the list chosen above is
        // empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getListFailed() {
        // On failure the list keeps whatever rows it already had; only the empty view is attached.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }
}
