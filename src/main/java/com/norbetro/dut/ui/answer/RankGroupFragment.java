/*
 * Shows student rankings for one discussion, grouped by group, and lets the user re-rank them by
 * one of five metrics. When the view is created it binds the views, reads the discussion id from
 * the host activity and asks AnswerPresenter for the group list; pull-to-refresh sends the same
 * request again. The presenter answers through getListSuccess, which stores the groups in mResp
 * and calls sortMembersByCondition with the current condition code. That method rebuilds dataList
 * as a header row per group followed by the group's members, sorted high to low, with tied values
 * sharing a rank, and then hands the list to AnswerRankGroupAdapter. Tapping a radio button
 * changes condition and rebuilds the list from the stored response without a new request.
 */
package com.norbetro.dut.ui.answer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerRankGroupAdapter;
import com.norbetro.dut.model.data.answer.AnswerRankGroupBean;
import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements IRankGroupView so the presenter can deliver results and messages here, and
 * OnRefreshListener so the pull gesture on llParent triggers a reload.
 */
public class RankGroupFragment extends BaseFragment implements IRankGroupView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * In onViewClicked, each of these five buttons maps to one condition code: final score 1, read
     * time 2, read percent 3, question 4, answer percent 5.
     */
    @BindView(R.id.rb_final_score)
    RadioButton rbFinalScore;
    @BindView(R.id.rb_read_time)
    RadioButton rbReadTime;
    @BindView(R.id.rb_read_percent)
    RadioButton rbReadPercent;
    @BindView(R.id.rb_question)
    RadioButton rbQuestion;
    @BindView(R.id.rb_answer_percent)
    RadioButton rbAnswerPercent;
    /**
     * Swipe container whose spinner is set by showProgress and hideProgress and whose pull gesture
     * calls onRefresh once onCreateView has registered this fragment as its listener.
     */
    @BindView(R.id.ll_parent)
    DUTSwipeRefreshLayout llParent;
    @BindView(R.id.rv_group)
    DUTVerticalRecyclerView rvGroup;
    /**
     * Released in onDestroyView, after which ButterKnife clears the bound view fields; this is why
     * later callbacks check llParent and rvGroup for null.
     */
    Unbinder unbinder;
    /**
     * Read once from the host activity in onCreateView and reused by every refresh, so all loads
     * in this view ask for the same discussion.
     */
    private String discussId;
    //排所有数据
    private LinkedList<AnswerRankGroupBean> dataList = new LinkedList<>();

    /**
     * Created anew in each onCreateView with this fragment as its view. mResp starts as an empty
     * list, so a sort run before the first response builds an empty dataList. Each successful load
     * replaces mResp, and every sort reorders the member lists returned by getMembers.
     */
    private AnswerPresenter mPresenter;
    /**
     * Null means no adapter is attached to the current rvGroup yet. The first sort after each view
     * creation builds one around dataList, and onDestroyView resets it.
     */
    private AnswerRankGroupAdapter mAdapter;
    //服务端返回数据
    private List<AnswerRankGroupResp.DataBean> mResp = new ArrayList<>();

    //1:综合得分;2:朗读时长;3:朗读完成度;4:触发QA;5:回答率
    private int condition = 1;

    /**
     * The framework recreates fragments through this no-argument constructor, so nothing is passed
     * in; the discussion id comes from the host activity instead.
     */
    public RankGroupFragment() {
        // Required empty public constructor
    }


    /**
     * Left empty; the first request is made in onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_group;
    }

    /**
     * Empty because view binding and listener setup happen in onCreateView right after
     * ButterKnife.bind.
     */
    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }
    /**
     * Guarded because a presenter callback can arrive after onDestroyView has unbound and cleared
     * llParent.
     */
    public void showProgress() {
        if (llParent != null) {
            llParent.setRefreshing(true);
        }
    }
    /**
     * Same null guard as showProgress, so stopping the spinner after the view is gone does nothing
     * instead of throwing.
     */
    public void hideProgress() {
        if (llParent != null) {
            llParent.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds against the root view returned by the base class. Every bound field
        // used below, such as llParent, is therefore available only after the next line.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registering here, after binding, means the pull gesture only works while views are
        // bound.
        llParent.setOnRefreshListener(this);
        mPresenter = new AnswerPresenter(this);
        // The host must be AnswerInnerRankActivity; any other activity makes this cast throw
        // ClassCastException before a request is sent.
        AnswerInnerRankActivity answerInnerRankActivity = (AnswerInnerRankActivity) getActivity();
        discussId = answerInnerRankActivity.getDiscussId();
        // Starts the first load; the result comes back through getListSuccess or getListNoData.
        mPresenter.getAnswerRankGroupList(discussId);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the view fields. Clearing mAdapter means the next sort creates a new
        // adapter and attaches it to the new rvGroup, instead of only notifying an adapter that
        // belongs to the destroyed list.
        super.onDestroyView();
        unbinder.unbind();
        mAdapter = null;
    }

    @OnClick({R.id.rb_final_score, R.id.rb_read_time, R.id.rb_read_percent, R.id.rb_question, R.id.rb_answer_percent})
    public void onViewClicked(View view) {
        // Each branch runs only when the tapped option differs from the current condition, so
        // tapping the active option neither rebuilds the list nor scrolls it. The button is
        // checked explicitly before the list is rebuilt.
        switch (view.getId()) {
            case R.id.rb_final_score:
                //综合得分
                if (condition != 1) {
                    // condition must be updated before sorting, because getListSuccess reuses it
                    // for every later reload.
                    condition = 1;
                    rbFinalScore.setChecked(true);
                    // Sorts the stored response only; no network request is made, so the numbers
                    // stay those of the last load.
                    sortMembersByCondition(condition);
                }
                break;
            case R.id.rb_read_time:
                //朗读时长
                if (condition != 2) {
                    condition = 2;
                    rbReadTime.setChecked(true);
                    sortMembersByCondition(condition);
                }
                break;
            case R.id.rb_read_percent:
                //朗读完成度
                if (condition != 3) {
                    condition = 3;
                    rbReadPercent.setChecked(true);
                    sortMembersByCondition(condition);
                }
                break;
            case R.id.rb_question:
                //触发QA
                if (condition != 4) {
                    condition = 4;
                    rbQuestion.setChecked(true);
                    sortMembersByCondition(condition);
                }
                break;
            case R.id.rb_answer_percent:
                //回答率
                if (condition != 5) {
                    condition = 5;
                    rbAnswerPercent.setChecked(true);
                    sortMembersByCondition(condition);
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onRefresh() {
        // Reloads with the same discussId and keeps condition, so the fresh data is sorted by the
        // option the user last picked.
        mPresenter.getAnswerRankGroupList(discussId);
    }

    @Override
    public void showMsg(String msg) {
        // Messages from the presenter, such as errors, are only shown as a toast; the list is left
        // as it is.
        showToast(msg);
    }

    @Override
    public void getListSuccess(AnswerRankGroupResp resp) {
        // Drops a response that arrives after the view was destroyed; rvGroup is null then, and
        // sorting would fail when the adapter is attached.
        if (rvGroup == null) {
            return;
        }
        // Replaces the previous response entirely. Groups and members that are no longer returned
        // disappear at the next rebuild.
        mResp = resp.getData();
        dataList.clear();
        // Rebuilds with the currently selected metric rather than resetting to final score.
        sortMembersByCondition(condition);

    }

    @Override
    public void getListNoData() {

    }

    /**
     * Each case builds dataList the same way and differs only in the metric compared. For each
     * group it adds one type 0 header row, sorts the group's members in descending order, then
     * adds one type 1 row per member with its rank. Ranks follow competition style: equal values
     * share a rank and the next distinct value skips ahead by the size of the tie.
     */
    private void sortMembersByCondition(int condition) {
        switch (condition) {
            //1:综合得分
            case 1:
                // Cleared first so that repeated sorts or reloads do not append duplicate rows to
                // the list the adapter already holds.
                dataList.clear();
                for (int i = 0 ; i < mResp.size() ; i++) {
                    // Type 0 marks a group header row; only the group name and id are set on it.
                    AnswerRankGroupBean item = new AnswerRankGroupBean();
                    item.setType(0);
                    item.setGroupName(mResp.get(i).getGroupName());
                    item.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(item);
                    // Descending order, because the comparator returns 1 when o1 is smaller.
                    // Collections.sort is stable, so members with equal scores keep their order
                    // from the response.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        //按综合得分排序
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            return o1.getFinalScore() < o2.getFinalScore() ? 1 : o1.getFinalScore() == o2.getFinalScore() ? 0 : -1;
                        }
                    });
                    // index holds the rank given to the current run of equal values. indexSame
                    // counts how many members share it, which sets how far index jumps when the
                    // value changes.
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0 ; j < mResp.get(i).getMembers().size() ; j ++) {
                        // Type 1 marks a member row. Every metric is copied whatever the sort key,
                        // so the adapter can show all columns in any ordering.
                        AnswerRankGroupBean member = new AnswerRankGroupBean();
                        member.setType(1);
                        member.setGroupName(mResp.get(i).getGroupName());
                        member.setGroupId(mResp.get(i).getGroupId());
                        member.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        member.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        member.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        member.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        member.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        member.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        member.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        member.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        member.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        // Worked example with scores 90, 80, 80, 70. j=0 sets index 1, giving rank
                        // 1. j=1 differs and sets index 1+1=2, giving rank 2. j=2 ties, keeps rank
                        // 2 and sets indexSame 2. j=3 sets index 2+2=4, giving rank 4.
                        if (j == 0 || (mResp.get(i).getMembers().get(j).getFinalScore() != mResp.get(i).getMembers().get(j - 1).getFinalScore())) {
                            index = index + indexSame;
                            indexSame = 1;
                        } else {
                            // On a tie the member takes the rank of the run, and the run length
                            // grows so the next distinct value skips the shared places.
                            member.setStudentRank(index);
                            indexSame ++;
                        }
                        // True only on the branch above that starts a new value, so those members
                        // get the newly advanced index as their rank.
                        if (indexSame == 1) {
                            member.setStudentRank(index);
                        }
                        dataList.add(member);
                    }
                }
                // The adapter is created on the first build for each view. Later rebuilds refill
                // the same dataList in place and only notify the adapter.
                if (mAdapter == null) {
                    mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
                    rvGroup.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    // Each rebuild scrolls back to the first row so the top of the new ordering is
                    // visible.
                    rvGroup.smoothScrollToPosition(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                }
                break;
            //2:朗读时长
            case 2:
                // Same rebuild as case 1, but members are ordered and ranked by total stay time.
                dataList.clear();
                for (int i = 0 ; i < mResp.size() ; i++) {
                    AnswerRankGroupBean item = new AnswerRankGroupBean();
                    item.setType(0);
                    item.setGroupName(mResp.get(i).getGroupName());
                    item.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(item);
                    // Larger stay time comes first; equal times keep their order from the
                    // response.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        //按朗读时长排序
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            return o1.getTotalStayTime() < o2.getTotalStayTime() ? 1 : o1.getTotalStayTime() == o2.getTotalStayTime() ? 0 : -1;
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0 ; j < mResp.get(i).getMembers().size() ; j ++) {
                        AnswerRankGroupBean member = new AnswerRankGroupBean();
                        member.setType(1);
                        member.setGroupName(mResp.get(i).getGroupName());
                        member.setGroupId(mResp.get(i).getGroupId());
                        member.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        member.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        member.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        member.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        member.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        member.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        member.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        member.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        member.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        // A new rank starts only when the stay time differs from the previous
                        // member's, so equal times share a rank.
                        if (j == 0 || (mResp.get(i).getMembers().get(j).getTotalStayTime() != mResp.get(i).getMembers().get(j - 1).getTotalStayTime())) {
                            index = index + indexSame;
                            indexSame = 1;
                        } else {
                            member.setStudentRank(index);
                            indexSame ++;
                        }
                        if (indexSame == 1) {
                            member.setStudentRank(index);
                        }
                        dataList.add(member);
                    }
                }
                // Same adapter handling as case 1: create and attach on the first build for this
                // view, otherwise notify the adapter already attached.
                if (mAdapter == null) {
                    mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
                    rvGroup.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                }
                break;
            //3:朗读完成度
            case 3:
                // Same rebuild as case 1, ordered and ranked by reading completion.
                dataList.clear();
                for (int i = 0 ; i < mResp.size() ; i++) {
                    AnswerRankGroupBean item = new AnswerRankGroupBean();
                    item.setType(0);
                    item.setGroupName(mResp.get(i).getGroupName());
                    item.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(item);
                    // Higher reading completion comes first; ties keep their order from the
                    // response.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        //按朗读完成度排序
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            return o1.getReadingCompletion() < o2.getReadingCompletion() ? 1 : o1.getReadingCompletion() == o2.getReadingCompletion() ? 0 : -1;
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0 ; j < mResp.get(i).getMembers().size() ; j ++) {
                        AnswerRankGroupBean member = new AnswerRankGroupBean();
                        member.setType(1);
                        member.setGroupName(mResp.get(i).getGroupName());
                        member.setGroupId(mResp.get(i).getGroupId());
                        member.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        member.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        member.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        member.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        member.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        member.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        member.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        member.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        member.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        // Members with equal completion share a rank, and the next distinct value
                        // skips by the size of the tie.
                        if (j == 0 || (mResp.get(i).getMembers().get(j).getReadingCompletion() != mResp.get(i).getMembers().get(j - 1).getReadingCompletion())) {
                            index = index + indexSame;
                            indexSame = 1;
                        } else {
                            member.setStudentRank(index);
                            indexSame ++;
                        }
                        if (indexSame == 1) {
                            member.setStudentRank(index);
                        }
                        dataList.add(member);
                    }
                }
                if (mAdapter == null) {
                    mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
                    rvGroup.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                }
                break;
            //4:触发QA
            case 4:
                // Same rebuild as case 1, ordered and ranked by total question quantity.
                dataList.clear();
                for (int i = 0 ; i < mResp.size() ; i++) {
                    AnswerRankGroupBean item = new AnswerRankGroupBean();
                    item.setType(0);
                    item.setGroupName(mResp.get(i).getGroupName());
                    item.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(item);
                    // Members with more questions come first; equal counts keep their order from
                    // the response.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        //按触发QA数量排序
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            return o1.getTotalQuestionQuantity() < o2.getTotalQuestionQuantity() ? 1 : o1.getTotalQuestionQuantity() == o2.getTotalQuestionQuantity() ? 0 : -1;
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0 ; j < mResp.get(i).getMembers().size() ; j ++) {
                        AnswerRankGroupBean member = new AnswerRankGroupBean();
                        member.setType(1);
                        member.setGroupName(mResp.get(i).getGroupName());
                        member.setGroupId(mResp.get(i).getGroupId());
                        member.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        member.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        member.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        member.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        member.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        member.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        member.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        member.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        member.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        // Equal question counts share one rank; for example counts 5, 3, 3, 1 give
                        // ranks 1, 2, 2, 4.
                        if (j == 0 || (mResp.get(i).getMembers().get(j).getTotalQuestionQuantity() != mResp.get(i).getMembers().get(j - 1).getTotalQuestionQuantity())) {
                            index = index + indexSame;
                            indexSame = 1;
                        } else {
                            member.setStudentRank(index);
                            indexSame ++;
                        }
                        if (indexSame == 1) {
                            member.setStudentRank(index);
                        }
                        dataList.add(member);
                    }
                }
                if (mAdapter == null) {
                    mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
                    rvGroup.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                }
                break;
            //5:回答率
            case 5:
                // Same rebuild as case 1, ordered and ranked by answer activity.
                dataList.clear();
                for (int i = 0 ; i < mResp.size() ; i++) {
                    AnswerRankGroupBean item = new AnswerRankGroupBean();
                    item.setType(0);
                    item.setGroupName(mResp.get(i).getGroupName());
                    item.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(item);
                    // Higher answer activity comes first; ties keep their order from the response.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        //按回答率排序
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            return o1.getAnswerActivity() < o2.getAnswerActivity() ? 1 : o1.getAnswerActivity() == o2.getAnswerActivity() ? 0 : -1;
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0 ; j < mResp.get(i).getMembers().size() ; j ++) {
                        AnswerRankGroupBean member = new AnswerRankGroupBean();
                        member.setType(1);
                        member.setGroupName(mResp.get(i).getGroupName());
                        member.setGroupId(mResp.get(i).getGroupId());
                        member.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        member.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        member.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        member.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        member.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        member.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        member.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        member.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        member.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        // A rank advances only when answer activity changes from the previous
                        // member's value.
                        if (j == 0 || (mResp.get(i).getMembers().get(j).getAnswerActivity() != mResp.get(i).getMembers().get(j - 1).getAnswerActivity())) {
                            index = index + indexSame;
                            indexSame = 1;
                        } else {
                            member.setStudentRank(index);
                            indexSame ++;
                        }
                        if (indexSame == 1) {
                            member.setStudentRank(index);
                        }
                        dataList.add(member);
                    }
                }
                // Same adapter handling as the other cases; a new adapter is built only when
                // onDestroyView has cleared mAdapter or no sort has run yet.
                if (mAdapter == null) {
                    mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
                    rvGroup.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                }
                break;
            // Codes outside 1 to 5 leave dataList and the adapter untouched.
            default:
                break;
        }
    }
}
