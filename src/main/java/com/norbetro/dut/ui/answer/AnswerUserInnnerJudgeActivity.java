/*
 * Shows one student's answer counts slide by slide for a teaching session, and lets the teacher
 * switch between all slides and answered-only slides, search the list, and open a slide's detail.
 * onCreate reads the intent extras and wires the adapter, the switch, the search box and item
 * clicks. onResume and pull-to-refresh ask AnswerPresenter for the list, which answers through
 * getListSuccess or getListNoData and drives the spinner through showProgress and hideProgress.
 * Two shared lists back the screen: dataList holds every slide and dataListNo holds only slides
 * whose teammate reply count is nonzero. answerAll ("0" or "1") picks which of the two the adapter
 * shows and which one a search reads from.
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
import com.norbetro.dut.adapter.AnswerUserInnerJudgeListAdapter;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListResp;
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
 *  单个学生的老师判定页详情
 */

public class AnswerUserInnnerJudgeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IAnswerUserInnerJudgeView {


    /**  返回按钮 */
    @BindView(R.id.btn_back)
    Button btnBack;
    /**  页面标题 */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**  搜索框*/
    @BindView(R.id.et_search)
    EditText etSearch;
    /**  清除搜索框内容 */
    @BindView(R.id.ivc)
    ImageView ivc;
    /**  小贴士*/
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    /**  学生姓名*/
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.ivb)
    ImageView ivb;

    /**  回答总次数 */
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.tv_page_all)
    TextView tvPageAll;


    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    /**  学生回答列表 */
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    /**  列表刷新 */
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    /**  列表父布局*/
    @BindView(R.id.ll_list)
    LinearLayout llList;
    /**  搜索控件*/
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    /**  最外层父控件*/
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**  切换只看有回答的页面*/
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.tv_show_tips)
    TextView tvShowTips;

    /**
     * Shows whichever of dataList, dataListNo or mSortList was last passed to setNewData, so click
     * positions index that list.
     */
    private AnswerUserInnerJudgeListAdapter mAdapter;


    /**
     * Read from the intent extras in onCreate: teachingId and studentId go into each presenter
     * request, userName and fileName into the header texts, and all five are forwarded to the
     * detail screen.
     */
    private String studentId, teachingId, userName, discussId, fileName;
    private AnswerPresenter mPrensenter;

    private SoftKeyBoardListener softKeyBoardListener;

    //记录全部数据
    private  List<AnswerUserInnerJudgeListResp.DataBean.SlidesBean> dataList = new ArrayList<>();
    //记录有回答的页数据
    private  List<AnswerUserInnerJudgeListResp.DataBean.SlidesBean> dataListNo = new ArrayList<>();
    /**
     * Holds the last search result and is replaced by a new instance on each non-empty query,
     * never edited in place.
     */
    private DUTLinkedList mSortList = new DUTLinkedList<>("");
    //切换按钮是否选中
    private String answerAll = "0";//切换开关 0全部 1只看有回答



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView and come before any view field is used,
        // since the fields stay null until binding finds them in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_user_innner_judge);
        ButterKnife.bind(this);
        studentId = getIntent().getStringExtra("studentId");
        teachingId = getIntent().getStringExtra("teachingId");
        userName = getIntent().getStringExtra("userName");
        discussId = getIntent().getStringExtra("discussId");
        fileName = getIntent().getStringExtra("fileName");
        mPrensenter = new AnswerPresenter(this);
        // The adapter starts on dataList, which stays empty until the first getListSuccess fills
        // it.
        mAdapter = new AnswerUserInnerJudgeListAdapter(dataList, userName);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);
        tvTitle.setText(fileName);
        tvShowTips.setText("只看"+ userName+"有回答的详情页");
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // Dropping focus when the keyboard closes keeps the search box from holding a caret
            // over the list.
            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });
        //切换按钮的监听是否只显示有回答的页面
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the filter clears the search text first, so the list shown is the
                // plain full or answered-only list rather than an old search result; the empty
                // text hides the clear icon and restores the old mode's list in afterTextChanged.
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
        //搜索框输入后调用
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or blank query hides the clear icon and puts back the plain list of the
                // current mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData("1".equals(answerAll) ? dataListNo : dataList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    //判断切换的是全部0还是只看有回答页1
                    if("0".equals(answerAll)){
                        // With an empty source list the adapter keeps whatever it was showing, so
                        // a query against no data changes nothing.
                        if (dataList != null && !dataList.isEmpty()) {
                            // The key is trimmed and lower-cased, so typing " Slide 3 " gives
                            // "slide 3"; how rows are matched or ordered against it is up to
                            // DUTLinkedList.
                            mSortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < dataList.size(); i++) {
                                mSortList.add(dataList.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            // Scrolling to the top keeps the first result in view after the list
                            // shrinks or is reordered.
                            lvList.scrollToPosition(0);
                        }
                    }else if("1".equals(answerAll)){
                        if (dataListNo != null && !dataListNo.isEmpty()) {
                            mSortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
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

        //点击进入老师判定详情页
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gate reads the tapped row's team reply count, so a row with zero team
                // replies shows a toast instead of opening the detail page.
                if(mAdapter.getData().get(position).getTeamReplyCount() == 0){
                    showToast("当前选中页码没有回答请确认。");
                }else {
                    Intent intent = new Intent(AnswerUserInnnerJudgeActivity.this, AnswerUserInnerJudgeListItemActivity.class);
                    intent.putExtra("studentId", studentId);
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("discussId", discussId);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("slideId", mAdapter.getData().get(position).getSlideId());
                    // The slide id and its index travel with the ids of the session, which lets
                    // the detail page load that one slide.
                    intent.putExtra("index", mAdapter.getData().get(position).getSlideIndex());
                    startActivity(intent);
                }

            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPrensenter != null) {
            mPrensenter.getAnswerUserInnerJudgeList(teachingId, studentId);
        } else {
            mPrensenter = new AnswerPresenter(this);
            mPrensenter.getAnswerUserInnerJudgeList(teachingId, studentId);
        }
    }

    @Override
    public void onRefresh() {
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        mPrensenter.getAnswerUserInnerJudgeList(teachingId, studentId);
    }

    @Override
    public void showProgress() {
        // swipeAnswer is null before binding and after the binding's unbind clears it, so the
        // spinner call is skipped then.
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

    /**
     * Both ids reach this method through the debounced click listeners set up by the view binding.
     */
    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回按钮
                finish();
                break;
            case R.id.ivc:
                //清空搜索框按钮
                etSearch.setText("");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);
                if("1".equals(answerAll)){
                    mAdapter.setNewData(dataListNo);
                }else {
                    mAdapter.setNewData(dataList);
                }

                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getListSuccess(AnswerUserInnerJudgeListResp resp) {
        rlMsg.setVisibility(View.VISIBLE);
        dataList.clear();
        dataListNo.clear();
        // From here dataList is the response's own slide list, so the clear above emptied only the
        // previous list object.
        dataList = resp.getData().getSlides();
        //循环遍历全部数据剔除未回答的页数
        for(int i =0;i<dataList.size();i++){
            if(dataList.get(i).getTeammateReplyCount() != 0){
                dataListNo.add(dataList.get(i));
            }
        }
        // The switch mode is kept across reloads, but the plain list of that mode is shown even if
        // the search box still holds text.
        if("1".equals(answerAll)){
            mAdapter.setNewData(dataListNo);
        }else {
            mAdapter.setNewData(dataList);
        }
        tvStudentName.setText("学生姓名: " + userName);
        tvStayTime.setText("本组回答总次数: " + resp.getData().getTitle().getTeamTotalReplyCount() + "次");
        tvPageAll.setText( userName+"回答总次数: " + resp.getData().getTitle().getTeammateTotalReplyCount() + "次");
        // The no-data layout appears whenever the adapter's list is empty, such as answered-only
        // mode for a student with no replies.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());

    }
    @Override
    public void getListNoData() {
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        rlMsg.setVisibility(View.GONE);
        dataList.clear();
        dataListNo.clear();
        mAdapter.setNewData(dataList);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }
}
