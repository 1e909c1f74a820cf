/*
 * Shows a teacher the students of each discussion group, ranked within their own group by one of
 * five measures chosen with radio buttons. onCreateView asks TeacherPresenter for the groups of
 * the host activity's discussion. The reply arrives in getListSuccess, which stores the groups in
 * mResp and flattens them into header and member rows in dataList for the recycler adapter.
 * Tapping a member row requests that student's overview, and the reply opens a dialog whose
 * buttons start TeacherStudentJudgeListActivity or TeacherUserAnswerQuestionListActivity. The
 * chosen measure is kept in condition and applied again after every refresh.
 */
package com.norbetro.dut.ui.teacher.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerGaiLunAdapter;
import com.norbetro.dut.adapter.AnswerRankGroupAdapter;
import com.norbetro.dut.model.data.answer.AnswerRankGroupBean;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Answer.TeacherInnerRankActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherStudentJudgeListActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherUserAnswerQuestionListActivity;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the view for TeacherPresenter's ranking and overview calls, and as the refresh
 * listener of its own swipe layout, so a pull gesture leads straight back to a presenter request.
 */
public class RankForTeacherGroupFragment extends BaseFragment implements IRankForTeacherGroupView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Released in onDestroyView. ButterKnife then sets the bound view fields to null, which is why
     * the progress and list callbacks check for null.
     */
    Unbinder unbinder;
    /**
     * Each of the five radio buttons selects one ranking measure; onViewClicked checks the tapped
     * one and stores its number in condition.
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
     * Created in onCreateView with this fragment as its view, so list and overview replies come
     * back through the callbacks below.
     */
    private TeacherPresenter mPresenter;
    /**
     * Read once from the host activity, then reused for refreshes, the overview request and both
     * launch intents.
     */
    private String discussId;
    private AnswerRankGroupAdapter mAdapter;
    /**
     * Flat rows shown by the recycler: a type 0 header for each group, followed by that group's
     * type 1 member rows. sortMembersByCondition clears and refills this same instance, and click
     * positions index straight into it.
     */
    private LinkedList<AnswerRankGroupBean> dataList = new LinkedList<>();
    /**
     * Replaced each time showCommonCheckDialog runs; the button listeners dismiss through this
     * field.
     */
    private Dialog dialog;
    private View view;
    /**
     * Row last tapped, set just before the overview request and read by the dialog that answers
     * it; it is null until the first tap.
     */
    private AnswerRankGroupBean mClickedBean;
    /**
     * Created for the first overview that has data, then reused and attached to each newly
     * inflated dialog list.
     */
    private AnswerGaiLunAdapter mGaiLunAdapter;
    /**
     * Groups from the last successful list reply, each with its members. Sorting reorders the
     * member lists inside it in place. It starts empty, so a sort before any reply produces an
     * empty list.
     */
    private List<AnswerRankGroupResp.DataBean> mResp = new ArrayList<>();
    /**
     * Current ranking measure, 1 to 5 as handled in sortMembersByCondition. It starts at 1 (final
     * score) and is not reset by a refresh.
     */
    private int condition = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_group;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    public void onRefresh() {
        mPresenter.getRankForTeacherGroup(discussId);
    }

    @Override
    public void showProgress() {
        // Guards against presenter callbacks that arrive after onDestroyView has unbound the
        // layout.
        if (llParent != null) {
            llParent.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        // Same guard as showProgress; stops the swipe spinner.
        if (llParent != null) {
            llParent.setRefreshing(false);
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @BindView(R.id.rv_group)
    DUTVerticalRecyclerView rvGroup;
    /**
     * Swipe layout around the list; it triggers onRefresh and shows progress for presenter calls.
     */
    @BindView(R.id.ll_parent)
    DUTSwipeRefreshLayout llParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        llParent.setOnRefreshListener(this);
        mPresenter = new TeacherPresenter(this);
        TeacherInnerRankActivity activity = (TeacherInnerRankActivity) getActivity();
        discussId = activity.getDiscussId();
        // Starts the first load; the reply lands in getListSuccess or getListNoData.
        mPresenter.getRankForTeacherGroup(discussId);
        // Built over the same dataList instance that sortMembersByCondition refills, so later
        // updates only need a notify.
        mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
        rvGroup.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new AnswerRankGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Group header rows (type 0) are not clickable
                if (dataList.get(position).getType() != 0) {
                    // The clicked row is kept so the dialog shows this student even if the list is
                    // re-sorted or refreshed before the overview comes back.
                    mClickedBean = dataList.get(position);
                    // The position travels through the presenter and comes back to getOverView or
                    // getOverViewNo.
                    mPresenter.getRankStrudentForTeacherGroupOverView(mClickedBean.getStudentId(), discussId,position);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, later presenter callbacks see null view fields.
        unbinder.unbind();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getListSuccess(AnswerRankGroupResp resp) {
        // The view is already unbound; a newly created view requests the list again.
        if (rvGroup == null) {
            return;
        }

        // Keeps the raw groups so a later radio-button choice can re-sort without a new request.
        mResp = resp.getData();
        dataList.clear();
        // Rebuilds the rows with the measure already chosen, not the default, so a refresh keeps
        // the teacher's selection.
        sortMembersByCondition(condition);

    }

    @Override
    public void getListNoData() {

    }

    @Override
    public void getOverView(AnswerInnerOverViewResp resp,int position) {
        // Overview loaded: the dialog shows its overview section filled from resp.
        showCommonCheckDialog(resp,position, true);
    }

    @Override
    public void getOverViewNo(int position) {
        // No overview: the dialog still opens with the overview section hidden, so both navigation
        // buttons stay reachable. resp is passed as null, and it is read only when flag is true.
        showCommonCheckDialog(null,position, false);
    }

    /**
     * Builds a new Dialog and inflates a fresh view on every call. Only the overview adapter is
     * shared across calls. The student's name, id and the other extras are read from the row last
     * tapped, captured when the dialog is built, so later list changes do not affect them.
     */
    private void showCommonCheckDialog(AnswerInnerOverViewResp resp,int position, boolean flag) {
        final AnswerRankGroupBean clicked = mClickedBean;
        dialog = new Dialog(getHoldingActivity(),
                R.style.ActionSheetDialogStyle);
        // Inflated without a parent; setContentView attaches it to the dialog further down.
        view = LayoutInflater.from(getHoldingActivity()).inflate(
                R.layout.dialog_choose_msg_type, null);
        Button btn_all = (Button) view.findViewById(R.id.btn_all);
        Button btn_inner = (Button) view.findViewById(R.id.btn_inner);
        DUTVerticalRecyclerView lv_gailun = (DUTVerticalRecyclerView) view.findViewById(R.id.lv_gailun);
        LinearLayout ll_overwrite = (LinearLayout) view.findViewById(R.id.ll_overwrite);
        // On this branch resp is non-null, and resp.getData() is read only here.
        if (flag) {
            ll_overwrite.setVisibility(View.VISIBLE);
            if (mGaiLunAdapter == null) {
                mGaiLunAdapter = new AnswerGaiLunAdapter(resp.getData());
                lv_gailun.setAdapter(mGaiLunAdapter);
                mGaiLunAdapter.notifyDataSetChanged();
            } else {
                // The shared adapter has to be set on each new lv_gailun because the view is
                // inflated afresh for every dialog; setNewData then swaps in this student's rows.
                lv_gailun.setAdapter(mGaiLunAdapter);
                mGaiLunAdapter.setNewData(resp.getData());
            }

        } else {
            ll_overwrite.setVisibility(View.GONE);
        }
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_finish);
        TextView tv_choose_name = (TextView) view.findViewById(R.id.tv_choose_name);
        // The title and both button labels are built from the tapped student's name; the buttons
        // append a fixed suffix to it.
        tv_choose_name.setText(clicked.getStudentName());
        btn_all.setText(clicked.getStudentName() + "对其他小组的表现");
        btn_inner.setText(clicked.getStudentName() + "回答的问题");

        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before starting the activity so the dialog is not left over the list
                // on return.
                dialog.dismiss();
                Intent intent = new Intent(getHoldingActivity(), TeacherStudentJudgeListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", clicked.getStudentName());
                intent.putExtra("studentId", clicked.getStudentId());
                // The score goes out as a String built by concatenation, so the receiver has to
                // read it as a string extra.
                intent.putExtra("fianlScore", clicked.getFinalScore() + "");
                startActivity(intent);
            }
        });
        btn_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Unlike btn_all, this intent also carries teachingId, fileName and groupName from
                // the row.
                Intent intent = new Intent(getHoldingActivity(), TeacherUserAnswerQuestionListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", clicked.getStudentName());
                intent.putExtra("studentId", clicked.getStudentId());
                intent.putExtra("teachingId", clicked.getTeachingId());
                intent.putExtra("fileName", clicked.getFileName());
                intent.putExtra("groupName", clicked.getGroupName());
                startActivity(intent);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without navigating anywhere.
                dialog.dismiss();
            }
        });
        // The view gets its content after all listeners are attached; gravity is set on the
        // dialog's window before show.
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    @OnClick({R.id.rb_final_score, R.id.rb_read_time, R.id.rb_read_percent, R.id.rb_question, R.id.rb_answer_percent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_final_score:
                if (condition != 1) {
                    condition = 1;
                    rbFinalScore.setChecked(true);
                    sortMembersByCondition(condition);
                } else {
                    return;
                }

                break;
            // The read-time button maps to condition 2, which sorts by total stay time.
            case R.id.rb_read_time:
                if (condition != 2) {
                    condition = 2;
                    rbReadTime.setChecked(true);
                    sortMembersByCondition(condition);
                } else {
                    return;
                }
                break;
            // Maps to condition 3, which sorts by reading completion.
            case R.id.rb_read_percent:
                if (condition != 3) {
                    condition = 3;
                    rbReadPercent.setChecked(true);
                    sortMembersByCondition(condition);
                } else {
                    return;
                }

                break;
            // Maps to condition 4, which sorts by total question quantity.
            case R.id.rb_question:
                if (condition != 4) {
                    condition = 4;
                    rbQuestion.setChecked(true);
                    sortMembersByCondition(condition);
                } else {
                    return;
                }

                break;
            // Maps to condition 5, which sorts by answer activity.
            case R.id.rb_answer_percent:
                if (condition != 5) {
                    condition = 5;
                    rbAnswerPercent.setChecked(true);
                    sortMembersByCondition(condition);
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Rebuilds dataList from mResp for the given measure. Every case follows the same steps: a
     * header row per group, the group's members sorted in place in descending order of the
     * measure, then one member row each with every member field copied, so a row can display any
     * measure whatever the sort. Ranks are computed per group, and the method ends by notifying
     * the adapter and scrolling to the top. A condition outside 1 to 5 changes nothing.
     */
    private void sortMembersByCondition(int condition) {
        switch (condition) {
            //最终得分
            case 1:
                // Cleared here as well as in getListSuccess, because onViewClicked calls this
                // method on its own.
                dataList.clear();
                for (int i = 0; i < mResp.size(); i++) {
                    AnswerRankGroupBean bean = new AnswerRankGroupBean();
                    // Header row carrying only the group name and id.
                    bean.setType(0);
                    bean.setGroupName(mResp.get(i).getGroupName());
                    bean.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(bean);


                    // Sorts mResp's member list itself, so the new order stays in mResp until the
                    // next sort. The comparator returns 1 when o1 is lower, which puts higher
                    // final scores first; equal scores compare as 0.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            //按照最终得分降序排序
                            return o1.getFinalScore() < o2.getFinalScore() ? 1 : (o1.getFinalScore() == o2.getFinalScore() ? 0 : -1);
                        }
                    });
                    // index holds the rank last handed out, and indexSame counts consecutive
                    // members sharing the current value. Both reset for each group, so every
                    // group's ranking starts at 1.
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0; j < mResp.get(i).getMembers().size(); j++) {

                        // Each member becomes its own row with all fields copied, whatever the
                        // active measure.
                        AnswerRankGroupBean bean1 = new AnswerRankGroupBean();
                        bean1.setType(1);
                        bean1.setGroupName(mResp.get(i).getGroupName());
                        bean1.setGroupId(mResp.get(i).getGroupId());
                        bean1.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        bean1.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        bean1.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        bean1.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        bean1.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        bean1.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        bean1.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        bean1.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        bean1.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        bean1.setFileName(mResp.get(i).getMembers().get(j).getFileName());
                        bean1.setTeachingId(mResp.get(i).getMembers().get(j).getTeachingId());

                        // Equal values share a rank; the next distinct value skips the tied places
                        if (j != 0 && mResp.get(i).getMembers().get(j).getFinalScore() == mResp.get(i).getMembers().get(j - 1).getFinalScore()) {
                            bean1.setStudentRank(index);
                            indexSame++;
                        } else {
                            // Worked example with scores 90, 90, 80: at j=0 the else branch gives
                            // index 0+1=1 and rank 1; at j=1 the tie gives rank 1 and indexSame 2;
                            // at j=2 index becomes 1+2=3, indexSame resets to 1 and the rank is 3.
                            index += indexSame;
                            indexSame = 1;
                        }

                        // Only the non-tied branch leaves indexSame at 1, so this assigns the new
                        // rank; tied rows already received index above and skip it.
                        if (indexSame == 1) {
                            bean1.setStudentRank(index);
                        }
                        dataList.add(bean1);

                    }
                }

                // Creates the adapter if none exists yet; otherwise the existing adapter is told
                // about the refilled list.
                if (mAdapter == null) {
                    mAdapter = new AnswerRankGroupAdapter(dataList, getHoldingActivity());
                    rvGroup.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    // Scrolls to the top so the reordered list starts at the first group header.
                    rvGroup.smoothScrollToPosition(0);
                } else {
                    mAdapter.notifyDataSetChanged();
                    rvGroup.smoothScrollToPosition(0);
                }
                break;
            //阅读时间
            case 2:
                // Same flow as case 1, ranked by total stay time.
                dataList.clear();
                for (int i = 0; i < mResp.size(); i++) {
                    AnswerRankGroupBean bean = new AnswerRankGroupBean();
                    bean.setType(0);
                    bean.setGroupName(mResp.get(i).getGroupName());
                    bean.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(bean);
                    // Collections.sort is stable, so members with equal stay times keep the order
                    // left by the previous sort of this same list.
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            //按照总停留时间降序排序
                            return o1.getTotalStayTime() < o2.getTotalStayTime() ? 1 : (o1.getTotalStayTime() == o2.getTotalStayTime() ? 0 : -1);
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0; j < mResp.get(i).getMembers().size(); j++) {
                        AnswerRankGroupBean bean1 = new AnswerRankGroupBean();
                        bean1.setType(1);
                        bean1.setGroupName(mResp.get(i).getGroupName());
                        bean1.setGroupId(mResp.get(i).getGroupId());
                        bean1.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        bean1.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        bean1.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        bean1.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        bean1.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        bean1.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        bean1.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        bean1.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        bean1.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        bean1.setTeachingId(mResp.get(i).getMembers().get(j).getTeachingId());
                        bean1.setFileName(mResp.get(i).getMembers().get(j).getFileName());
                        // Ties use the same equality as the comparator, so equal stay times sit
                        // next to each other after sorting and share a rank.
                        if (j != 0 && mResp.get(i).getMembers().get(j).getTotalStayTime() == mResp.get(i).getMembers().get(j - 1).getTotalStayTime()) {
                            bean1.setStudentRank(index);
                            indexSame++;
                        } else {
                            index += indexSame;
                            indexSame = 1;
                        }

                        if (indexSame == 1) {
                            bean1.setStudentRank(index);
                        }
                        dataList.add(bean1);
                    }
                }
                // Notifies and scrolls as in case 1.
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
            //阅读完成度
            case 3:
                // Same flow as case 1, ranked by reading completion.
                dataList.clear();
                for (int i = 0; i < mResp.size(); i++) {
                    AnswerRankGroupBean bean = new AnswerRankGroupBean();
                    bean.setType(0);
                    bean.setGroupName(mResp.get(i).getGroupName());
                    bean.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(bean);
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            //按照阅读完成度降序排序
                            return o1.getReadingCompletion() < o2.getReadingCompletion() ? 1 : (o1.getReadingCompletion() == o2.getReadingCompletion() ? 0 : -1);
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0; j < mResp.get(i).getMembers().size(); j++) {
                        AnswerRankGroupBean bean1 = new AnswerRankGroupBean();
                        bean1.setType(1);
                        bean1.setGroupName(mResp.get(i).getGroupName());
                        bean1.setGroupId(mResp.get(i).getGroupId());
                        bean1.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        bean1.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        bean1.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        bean1.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        bean1.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        bean1.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        bean1.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        bean1.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        bean1.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        bean1.setFileName(mResp.get(i).getMembers().get(j).getFileName());
                        bean1.setTeachingId(mResp.get(i).getMembers().get(j).getTeachingId());

                        // Example: completions a, b, b, c with a greater than b greater than c
                        // give ranks 1, 2, 2, 4.
                        if (j != 0 && mResp.get(i).getMembers().get(j).getReadingCompletion() == mResp.get(i).getMembers().get(j - 1).getReadingCompletion()) {
                            bean1.setStudentRank(index);
                            indexSame++;
                        } else {
                            index += indexSame;
                            indexSame = 1;
                        }

                        if (indexSame == 1) {
                            bean1.setStudentRank(index);
                        }
                        dataList.add(bean1);
                    }
                }
                // Notifies over the same dataList and returns to the top.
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
            //回答的问题
            case 4:
                // Same flow as case 1, ranked by total question quantity.
                dataList.clear();
                for (int i = 0; i < mResp.size(); i++) {
                    AnswerRankGroupBean bean = new AnswerRankGroupBean();
                    bean.setType(0);
                    bean.setGroupName(mResp.get(i).getGroupName());
                    bean.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(bean);
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            //按照回答问题数降序排序
                            return o1.getTotalQuestionQuantity() < o2.getTotalQuestionQuantity() ? 1 : (o1.getTotalQuestionQuantity() == o2.getTotalQuestionQuantity() ? 0 : -1);
                        }
                    });
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0; j < mResp.get(i).getMembers().size(); j++) {

                        AnswerRankGroupBean bean1 = new AnswerRankGroupBean();
                        bean1.setType(1);
                        bean1.setGroupName(mResp.get(i).getGroupName());
                        bean1.setGroupId(mResp.get(i).getGroupId());
                        bean1.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        bean1.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        bean1.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        bean1.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        bean1.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        bean1.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        bean1.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        bean1.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        bean1.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        bean1.setFileName(mResp.get(i).getMembers().get(j).getFileName());
                        bean1.setTeachingId(mResp.get(i).getMembers().get(j).getTeachingId());

                        // A three-way tie such as 5, 5, 5, 2 gives ranks 1, 1, 1, 4, because
                        // indexSame reaches 3 before index advances by it.
                        if (j != 0 && mResp.get(i).getMembers().get(j).getTotalQuestionQuantity() == mResp.get(i).getMembers().get(j - 1).getTotalQuestionQuantity()) {
                            bean1.setStudentRank(index);
                            indexSame++;
                        } else {
                            index += indexSame;
                            indexSame = 1;
                        }

                        if (indexSame == 1) {
                            bean1.setStudentRank(index);
                        }
                        dataList.add(bean1);
                    }
                }
                // Notifies over the same dataList and returns to the top.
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
            //发言率
            case 5:
                // Same flow as case 1, ranked by answer activity.
                dataList.clear();
                for (int i = 0; i < mResp.size(); i++) {
                    AnswerRankGroupBean bean = new AnswerRankGroupBean();
                    bean.setType(0);
                    bean.setGroupName(mResp.get(i).getGroupName());
                    bean.setGroupId(mResp.get(i).getGroupId());
                    dataList.add(bean);
                    Collections.sort(mResp.get(i).getMembers(), new Comparator<AnswerRankGroupResp.DataBean.MembersBean>() {
                        @Override
                        public int compare(AnswerRankGroupResp.DataBean.MembersBean o1, AnswerRankGroupResp.DataBean.MembersBean o2) {
                            //按照发言率降序排序
                            return o1.getAnswerActivity() < o2.getAnswerActivity() ? 1 : (o1.getAnswerActivity() == o2.getAnswerActivity() ? 0 : -1);
                        }
                    });

                    // The counters restart for each group, so the first member of every group is
                    // ranked 1.
                    int index = 0;
                    int indexSame = 1;
                    for (int j = 0; j < mResp.get(i).getMembers().size(); j++) {

                        AnswerRankGroupBean bean1 = new AnswerRankGroupBean();
                        bean1.setType(1);
                        bean1.setGroupName(mResp.get(i).getGroupName());
                        bean1.setGroupId(mResp.get(i).getGroupId());
                        bean1.setAnswerActivity(mResp.get(i).getMembers().get(j).getAnswerActivity());
                        bean1.setAvatarUrl(mResp.get(i).getMembers().get(j).getAvatarUrl());
                        bean1.setFinalScore(mResp.get(i).getMembers().get(j).getFinalScore());
                        bean1.setFinalScoreFlag(mResp.get(i).getMembers().get(j).getFinalScoreFlag());
                        bean1.setReadingCompletion(mResp.get(i).getMembers().get(j).getReadingCompletion());
                        bean1.setStudentId(mResp.get(i).getMembers().get(j).getStudentId());
                        bean1.setStudentName(mResp.get(i).getMembers().get(j).getStudentName());
                        bean1.setTotalQuestionQuantity(mResp.get(i).getMembers().get(j).getTotalQuestionQuantity());
                        bean1.setTotalStayTime(mResp.get(i).getMembers().get(j).getTotalStayTime());
                        bean1.setFileName(mResp.get(i).getMembers().get(j).getFileName());
                        bean1.setTeachingId(mResp.get(i).getMembers().get(j).getTeachingId());

                        // The tie test compares with the previous member in the freshly sorted
                        // order, so only adjacent equal values share a rank.
                        if (j != 0 && mResp.get(i).getMembers().get(j).getAnswerActivity() == mResp.get(i).getMembers().get(j - 1).getAnswerActivity()) {
                            bean1.setStudentRank(index);
                            indexSame++;

                        } else {
                            index += indexSame;
                            indexSame = 1;
                        }
                        if (indexSame == 1) {
                            bean1.setStudentRank(index);
                        }
                        dataList.add(bean1);

                    }
                }

                // Like the other cases, notifies over the same dataList and scrolls to the top.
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
        }
    }

}
