/*
 * Shows a per-student ranking for one discussion. The data comes through AnswerPresenter and is
 * shown in a swipe-to-refresh list that five radio buttons can re-sort. onCreateView binds the
 * views, reads the discussion id from the host activity and requests the list. The presenter
 * answers through getListSuccess or getListNodata, and it drives the refresh spinner through
 * showProgress and hideProgress. The chosen sort key lives in condition, so every reload and every
 * button tap goes through sortByCondition, which reorders dataBeanList, recomputes each student's
 * rank and hands the list to the adapter.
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
import com.norbetro.dut.adapter.AnswerRankSingleAdapter;
import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankSingleFragment extends BaseFragment implements IRankSingleView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Released in onDestroyView, which clears the bound view fields, so callbacks that arrive
     * later see null views.
     */
    Unbinder unbinder;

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
    @BindView(R.id.rv_single)
    DUTVerticalRecyclerView rvSingle;
    @BindView(R.id.ll_parent)
    DUTSwipeRefreshLayout llParent;

    private AnswerPresenter mPresenter;
    private AnswerRankSingleAdapter mAdapter;
    private String discussId;
    /**
     * Holds the rows the adapter displays. getListSuccess replaces it with the response list, and
     * sortByCondition reorders it in place and passes it back through setNewData, so the adapter
     * ends up showing this same list.
     */
    private List<AnswerRankSingleResp.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Active sort key from 1 to 5, matching the radio buttons: final score, stay time, reading
     * completion, question quantity and answer activity. It starts at final score and is kept
     * across refreshes.
     */
    private int condition = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_single;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
    }

    /**
     * Nothing is loaded lazily here; the first request is made from onCreateView through initData.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initData() {
        mPresenter.getAnswerRankSingleList(discussId);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new AnswerPresenter(this);
        llParent.setOnRefreshListener(this);
        // The host must be AnswerInnerRankActivity or this cast throws. The discussion id it
        // supplies is reused for every refresh.
        AnswerInnerRankActivity activity = (AnswerInnerRankActivity) getActivity();
        discussId = activity.getDiscussId();
        // The adapter starts on the empty initial list, so no rows show until the first response
        // arrives.
        mAdapter = new AnswerRankSingleAdapter(dataBeanList);
        rvSingle.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Needs mPresenter and discussId to be set above, so it must stay after them.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // Presenter callbacks can arrive after onDestroyView has unbound the views, so the null
        // check avoids touching a released layout.
        if (llParent != null) {
            llParent.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (llParent != null) {
            llParent.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.rb_final_score, R.id.rb_read_time, R.id.rb_read_percent, R.id.rb_question,
            R.id.rb_answer_percent})
    public void onViewClicked(View view) {
        // Each case re-sorts only when its key differs from the current one, so tapping the button
        // that is already selected does nothing. The button is checked explicitly before sorting.
        switch (view.getId()) {
            case R.id.rb_final_score:
                if (condition != 1) {
                    condition = 1;
                    rbFinalScore.setChecked(true);
                    sortByCondition(condition);
                }
                break;
            case R.id.rb_read_time:
                if (condition != 2) {
                    condition = 2;
                    rbReadTime.setChecked(true);
                    sortByCondition(condition);
                }
                break;
            case R.id.rb_read_percent:
                if (condition != 3) {
                    rbReadPercent.setChecked(true);
                    condition = 3;
                    sortByCondition(condition);
                }
                break;
            case R.id.rb_question:
                if (condition != 4) {
                    condition = 4;
                    rbQuestion.setChecked(true);
                    sortByCondition(condition);
                }
                break;
            case R.id.rb_answer_percent:
                if (condition != 5) {
                    condition = 5;
                    rbAnswerPercent.setChecked(true);
                    sortByCondition(condition);
                }
                break;
        }
    }

    /**
     * Sorts the list in descending order of the chosen field and assigns ranks,
     * giving equal values the same rank (1, 2, 2, 4, ...).
     */
    private void sortByCondition(int condition) {
        // i is the rank being handed out and j counts how many rows share it. When a new value
        // starts, i jumps by j, which skips the ranks the tie took. Trace with 90, 80, 80, 70: at
        // k=0, i becomes 1 and the row gets rank 1. At k=1, i becomes 2 and the row gets rank 2.
        // At k=2 the value ties, so the row gets rank 2 and j becomes 2. At k=3, i becomes 4 and
        // the row gets rank 4.
        int i = 0;
        int j = 0;
        switch (condition) {
            case 1:
                // Each comparator returns 1 when the first value is smaller, which gives
                // descending order. Collections.sort is stable, so tied rows keep their previous
                // relative order.
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp
                        .DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1,
                            AnswerRankSingleResp.DataBean o2) {
                        if (o1.getFinalScore() < o2.getFinalScore()) {
                            return 1;
                        } else if (o1.getFinalScore() == o2.getFinalScore()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                i = 0;
                j = 1;
                for (int k = 0; k < dataBeanList.size(); k++) {
                    if (k != 0 && dataBeanList.get(k).getFinalScore() == dataBeanList.get(k - 1)
                            .getFinalScore()) {
                        dataBeanList.get(k).setStudentRank(i);
                        j++;
                    } else {
                        i = i + j;
                        j = 1;

                    }
                    // Only a row that starts a new value reaches this with j equal to 1; a tied
                    // row already got its rank in the branch above.
                    if (j == 1) {
                        dataBeanList.get(k).setStudentRank(i);
                    }
                }
                // An empty list skips the loop but still reaches here, so the adapter is refreshed
                // with zero rows.
                mAdapter.setNewData(dataBeanList);
                // Scrolls back to the top so the first-ranked rows are visible after a reorder.
                rvSingle.smoothScrollToPosition(0);
                break;
            // Cases 2 to 5 repeat the same sort and ranking steps, each on a different getter, so
            // a change to the ranking rule has to be made in all five.
            case 2:
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp
                        .DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1,
                            AnswerRankSingleResp.DataBean o2) {
                        if (o1.getTotalStayTime() < o2.getTotalStayTime()) {
                            return 1;
                        } else if (o1.getTotalStayTime() == o2.getTotalStayTime()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                i = 0;
                j = 1;
                for (int k = 0; k < dataBeanList.size(); k++) {
                    if (k != 0 && dataBeanList.get(k).getTotalStayTime() == dataBeanList.get(k - 1)
                            .getTotalStayTime()) {
                        dataBeanList.get(k).setStudentRank(i);
                        j++;
                    } else {
                        i = i + j;
                        j = 1;

                    }
                    if (j == 1) {
                        dataBeanList.get(k).setStudentRank(i);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
                break;
            case 3:
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp
                        .DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1,
                            AnswerRankSingleResp.DataBean o2) {
                        if (o1.getReadingCompletion() < o2.getReadingCompletion()) {
                            return 1;
                        } else if (o1.getReadingCompletion() == o2.getReadingCompletion()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                i = 0;
                j = 1;
                for (int k = 0; k < dataBeanList.size(); k++) {
                    if (k != 0 && dataBeanList.get(k).getReadingCompletion() == dataBeanList.get
                            (k - 1).getReadingCompletion()) {
                        dataBeanList.get(k).setStudentRank(i);
                        j++;
                    } else {
                        i = i + j;
                        j = 1;

                    }
                    if (j == 1) {
                        dataBeanList.get(k).setStudentRank(i);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
                break;
            case 4:
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp
                        .DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1,
                            AnswerRankSingleResp.DataBean o2) {
                        if (o1.getTotalQuestionQuantity() < o2.getTotalQuestionQuantity()) {
                            return 1;
                        } else if (o1.getTotalQuestionQuantity() == o2.getTotalQuestionQuantity()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                i = 0;
                j = 1;
                for (int k = 0; k < dataBeanList.size(); k++) {
                    if (k != 0 && dataBeanList.get(k).getTotalQuestionQuantity() == dataBeanList
                            .get(k - 1).getTotalQuestionQuantity()) {
                        dataBeanList.get(k).setStudentRank(i);
                        j++;
                    } else {
                        i = i + j;
                        j = 1;

                    }
                    if (j == 1) {
                        dataBeanList.get(k).setStudentRank(i);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
                break;
            case 5:
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp
                        .DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1,
                            AnswerRankSingleResp.DataBean o2) {
                        if (o1.getAnswerActivity() < o2.getAnswerActivity()) {
                            return 1;
                        } else if (o1.getAnswerActivity() == o2.getAnswerActivity()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                i = 0;
                j = 1;
                for (int k = 0; k < dataBeanList.size(); k++) {
                    if (k != 0 && dataBeanList.get(k).getAnswerActivity() == dataBeanList.get(k -
                            1).getAnswerActivity()) {
                        dataBeanList.get(k).setStudentRank(i);
                        j++;
                    } else {
                        i = i + j;
                        j = 1;

                    }
                    if (j == 1) {
                        dataBeanList.get(k).setStudentRank(i);
                    }
                }
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void getListSuccess(AnswerRankSingleResp resp) {
        // rvSingle is null once the view is unbound, so a response that arrives after
        // onDestroyView is dropped.
        if (rvSingle == null) {
            return;
        }
        // The response list replaces the field, and sortByCondition applies the current key before
        // handing it to the adapter, so a refresh keeps the user's chosen order.
        dataBeanList = resp.getData();
        sortByCondition(condition);
        // Registers the no-data layout, placed inside the list's parent, as the adapter's empty
        // view.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvSingle.getParent());
    }

    @Override
    public void getListNodata() {
        if (rvSingle == null) {
            return;
        }
        // Leaves the current rows untouched and only registers the no-data layout as the empty
        // view.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvSingle.getParent());
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request; the reply comes back through getListSuccess and is
        // re-sorted by the current key.
        mPresenter.getAnswerRankSingleList(discussId);
    }


}
