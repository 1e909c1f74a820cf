/*
 * Shows a teacher how each student ranks in one discussion, and lets the teacher open one
 * student's details. onCreateView binds the views, creates the presenter and reads the discussion
 * id from the host activity, then asks the presenter for the ranking list. The presenter answers
 * through the view callbacks. A successful list is sorted and ranked in place by the current
 * `condition`, then handed to the adapter. The radio buttons change `condition` and re-sort the
 * data already held, without fetching it again. Tapping a row records `selectedStudent` and
 * requests that student's overview, and the overview callbacks build a dialog whose buttons open
 * two detail activities for that student.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerGaiLunAdapter;
import com.norbetro.dut.adapter.AnswerRankSingleAdapter;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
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
import java.util.List;

/**
 * 微课 单人比较 fragment
 */
public class RankForTeacherSingleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IRankForTeacherSingleView {

    @BindView(R.id.ll_parent)
    DUTSwipeRefreshLayout llParent;
    @BindView(R.id.rv_single)
    DUTVerticalRecyclerView rvSingle;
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
     * Adapter for the ranking list; each sort hands it the current `dataBeanList` through
     * setNewData.
     */
    private AnswerRankSingleAdapter mAdapter;


    Unbinder unbinder;
    private String discussId;
    private TeacherPresenter mPresenter;
    private String teachingId;
    /**
     * Starts empty so the adapter can be built before any response; getListSuccess swaps in the
     * server list.
     */
    private List<AnswerRankSingleResp.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Replaced on every showCommonCheckDialog call, so the dismiss listeners close the dialog that
     * is currently built.
     */
    private Dialog dialog;
    private View view;
    /**
     * Created on the first overview that has data, then reused and given new data for each later
     * dialog.
     */
    private AnswerGaiLunAdapter mGaiLunAdapter;
    /**
     * Active sort key: 1 final score, 2 total stay time, 3 reading completion, 4 question
     * quantity, 5 answer activity. It starts at 1 to match the default order.
     */
    private int condition = 1;
    private String fileName;
    /**
     * Set in the row click listener before the overview request, and read by showCommonCheckDialog
     * when the response arrives.
     */
    private AnswerRankSingleResp.DataBean selectedStudent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_single;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind, so it must come before llParent and
        // rvSingle are used below.
        unbinder = ButterKnife.bind(this, view);

        mPresenter = new TeacherPresenter(this);
        llParent.setOnRefreshListener(this);

        // The cast throws if this fragment is hosted by any other activity type; both ids must be
        // available before initData sends its request.
        TeacherInnerRankActivity activity = (TeacherInnerRankActivity) getActivity();
        discussId = activity.getDiscussId();
        teachingId = activity.getTeachingId();


        // Built over the still-empty list. The adapter gets real rows only when sortByCondition
        // calls setNewData.
        mAdapter = new AnswerRankSingleAdapter(dataBeanList);
        rvSingle.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Runs after the adapter exists, because the list callback and the click listener both use
        // mAdapter.
        initData();

        return view;
    }

    private void initData() {

        //获取用户列表信息 整体
        mPresenter.getRankForTeacherSingle(discussId);


        //查询某个用户 回答的综合情况 总览
        rvSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped student is kept, so the dialog names that student even if the list is
                // re-sorted or refreshed before the overview comes back.
                selectedStudent = mAdapter.getData().get(position);
                // The position is passed so it comes back in the overview callbacks; the dialog
                // content itself comes from selectedStudent.
                mPresenter.getRankStrudentForTeacherOverView(selectedStudent.getStudentId(), discussId, position);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound views are reset. That is why the progress and list callbacks check
        // them for null before use.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        //获取用户列表信息 整体
        mPresenter.getRankForTeacherSingle(discussId);
    }

    /**
     * 显示进度
     */
    @Override
    public void showProgress() {
        // A presenter callback can arrive after onDestroyView has unbound the layout; the check
        // skips the spinner then.
        if (null != llParent)
            llParent.setRefreshing(true);
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideProgress() {
        if (null != llParent)
            llParent.setRefreshing(false);
    }


    /**
     * 显示信息
     *
     * @param msg msg
     */
    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * 获取单人 排行信息 列表 成功
     *
     * @param resp resp
     */
    @Override
    public void getListSuccess(AnswerRankSingleResp resp) {
        // Drops a response that arrives after the view is gone, since rvSingle and the adapter's
        // parent would be unusable.
        if (null == rvSingle)
            return;

        // Replaces the list reference with the server's list, which is then sorted and ranked in
        // place.
        dataBeanList = resp.getData();
        sortByCondition(condition);

        // Registered after the data is set; BaseQuickAdapter shows this layout only while its data
        // is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvSingle.getParent());

    }

    /**
     * 获取列表信息为空
     */
    @Override
    public void getListNodata() {
        if (null == rvSingle)
            return;
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvSingle.getParent());

    }

    /**
     * 有数据
     *
     * @param resp
     */
    @Override
    public void getOverView(AnswerInnerOverViewResp resp, int position) {
        // flag true tells the dialog to fill and show the overview section from resp.
        showCommonCheckDialog(resp, position, true);
    }

    /**
     * 无数据
     */
    @Override
    public void getOverViewNo(int position) {
        // Passes null with flag false, so the dialog hides the overview section and reads only
        // selectedStudent.
        showCommonCheckDialog(null, position, false);
    }


    @OnClick({R.id.rb_final_score, R.id.rb_read_time, R.id.rb_read_percent, R.id.rb_question, R.id.rb_answer_percent})
    public void onViewClicked(View view) {
        // Each case acts only when the key changes, so tapping the selected button again neither
        // re-sorts nor scrolls. setChecked keeps the radio state in step with `condition`.
        switch (view.getId()) {
            case R.id.rb_final_score:
                if (condition != 1) {
                    condition = 1;
                    rbFinalScore.setChecked(true);
                    sortByCondition(condition);
                    break;
                }
                break;
            case R.id.rb_read_time:
                if (condition != 2) {
                    condition = 2;
                    rbReadTime.setChecked(true);
                    sortByCondition(condition);
                    break;
                }
                break;

            case R.id.rb_read_percent:
                if (condition != 3) {
                    rbReadPercent.setChecked(true);
                    condition = 3;
                    sortByCondition(condition);
                    break;
                }
                break;

            case R.id.rb_question:
                if (condition != 4) {
                    condition = 4;
                    rbQuestion.setChecked(true);
                    sortByCondition(condition);
                    break;
                }
                break;
            case R.id.rb_answer_percent:
                if (condition != 5) {
                    condition = 5;
                    rbAnswerPercent.setChecked(true);
                    sortByCondition(condition);
                    break;
                }
                break;
        }
    }


    /**
     * Sorts `dataBeanList` in descending order by the chosen metric, then gives tied values the
     * same rank, with the ranks after a tie skipped. For example, final scores 90, 80, 80, 70 get
     * ranks 1, 2, 2, 4.
     */
    private void sortByCondition(final int condition) {
        switch (condition) {
            //综合排名
            case 1:

                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp.DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1, AnswerRankSingleResp.DataBean o2) {
                        // Returns 1 when o1 is smaller, which puts larger scores first; equal
                        // scores compare as 0, and Collections.sort keeps their earlier relative
                        // order.
                        return o1.getFinalScore() < o2.getFinalScore() ? 1 : (o1.getFinalScore() == o2.getFinalScore() ? 0 : -1);
                    }
                });
                // indexF is the rank last given; indexFSame counts the rows in the current run of
                // equal values.
                int indexF = 0;
                int indexFSame = 1;
                // Trace for 90, 80, 80, 70. At i=0 indexF becomes 1. At i=1, 80 differs from 90,
                // so indexF becomes 2. At i=2 the tie gives rank 2 and the run count becomes 2. At
                // i=3 indexF becomes 2+2=4.
                for (int i = 0; i < dataBeanList.size(); ++i) {
                    if (i != 0 && dataBeanList.get(i).getFinalScore() == dataBeanList.get(i - 1).getFinalScore()) {
                        dataBeanList.get(i).setStudentRank(indexF);
                        indexFSame++;
                    } else {
                        indexF += indexFSame;
                        indexFSame = 1;
                    }
                    // True only on the first row of a run, which has not yet been given its rank.
                    // Tied rows were already set in the branch above.
                    if (indexFSame == 1) {
                        dataBeanList.get(i).setStudentRank(indexF);
                    }
                }

                // Gives the sorted list to the adapter and scrolls to the top, so the new first
                // place is visible.
                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);

                break;

            //阅读时长
            case 2:
                // Same sort and tie ranking as case 1, keyed on total stay time, longest first.
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp.DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1, AnswerRankSingleResp.DataBean o2) {
                        return o1.getTotalStayTime() < o2.getTotalStayTime() ? 1 : (o1.getTotalStayTime() == o2.getTotalStayTime() ? 0 : -1);
                    }
                });
                int indexS = 0;
                int indexSSame = 1;
                for (int i = 0; i < dataBeanList.size(); ++i) {
                    if (i != 0 && dataBeanList.get(i).getTotalStayTime() == dataBeanList.get(i - 1).getTotalStayTime()) {
                        dataBeanList.get(i).setStudentRank(indexS);
                        indexSSame++;
                    } else {
                        indexS += indexSSame;
                        indexSSame = 1;
                    }
                    if (indexSSame == 1) {
                        dataBeanList.get(i).setStudentRank(indexS);
                    }
                }

                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);

                break;


            //阅读完成率
            case 3:
                // Same sort and tie ranking, keyed on reading completion, highest first.
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp.DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1, AnswerRankSingleResp.DataBean o2) {
                        return o1.getReadingCompletion() < o2.getReadingCompletion() ? 1 : (o1.getReadingCompletion() == o2.getReadingCompletion() ? 0 : -1);
                    }
                });
                int indexR = 0;
                int indexRSame = 1;
                for (int i = 0; i < dataBeanList.size(); ++i) {
                    if (i != 0 && dataBeanList.get(i).getReadingCompletion() == dataBeanList.get(i - 1).getReadingCompletion()) {
                        dataBeanList.get(i).setStudentRank(indexR);
                        indexRSame++;
                    } else {
                        indexR += indexRSame;
                        indexRSame = 1;
                    }
                    if (indexRSame == 1) {
                        dataBeanList.get(i).setStudentRank(indexR);
                    }
                }

                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);
                break;
            //答题数量
            case 4:
                // Same sort and tie ranking, keyed on total question quantity, most first.
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp.DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1, AnswerRankSingleResp.DataBean o2) {
                        return o1.getTotalQuestionQuantity() < o2.getTotalQuestionQuantity() ? 1 : (o1.getTotalQuestionQuantity() == o2.getTotalQuestionQuantity() ? 0 : -1);
                    }
                });

                int indexT = 0;
                int indexTSame = 1;
                for (int i = 0; i < dataBeanList.size(); ++i) {
                    if (i != 0 && dataBeanList.get(i).getTotalQuestionQuantity() == dataBeanList.get(i - 1).getTotalQuestionQuantity()) {
                        dataBeanList.get(i).setStudentRank(indexT);
                        indexTSame++;
                    } else {
                        indexT += indexTSame;
                        indexTSame = 1;
                    }
                    if (indexTSame == 1) {
                        dataBeanList.get(i).setStudentRank(indexT);
                    }
                }

                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);

                break;

            //答题活跃度
            case 5:
                // Same sort and tie ranking, keyed on answer activity, highest first.
                Collections.sort(dataBeanList, new Comparator<AnswerRankSingleResp.DataBean>() {
                    @Override
                    public int compare(AnswerRankSingleResp.DataBean o1, AnswerRankSingleResp.DataBean o2) {
                        return o1.getAnswerActivity() < o2.getAnswerActivity() ? 1 : (o1.getAnswerActivity() == o2.getAnswerActivity() ? 0 : -1);
                    }
                });

                int indexA = 0;
                int indexASame = 1;
                for (int i = 0; i < dataBeanList.size(); ++i) {
                    if (i != 0 && dataBeanList.get(i).getAnswerActivity() == dataBeanList.get(i - 1).getAnswerActivity()) {
                        dataBeanList.get(i).setStudentRank(indexA);
                        indexASame++;
                    } else {
                        indexA += indexASame;
                        indexASame = 1;
                    }
                    if (indexASame == 1) {
                        dataBeanList.get(i).setStudentRank(indexA);
                    }
                }

                mAdapter.setNewData(dataBeanList);
                rvSingle.smoothScrollToPosition(0);

                break;

        }
    }

    /**
     * Builds a new dialog for the student last tapped (selectedStudent). resp is read only when
     * flag is true. When it is false, the overview section is hidden and resp may be null.
     */
    private void showCommonCheckDialog(AnswerInnerOverViewResp resp, final int position, boolean flag) {
        // Each call inflates a fresh dialog layout, so nothing from an earlier dialog's views
        // carries over.
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_choose_msg_type, null);
        Button btn_all = (Button) view.findViewById(R.id.btn_all);
        Button btn_inner = (Button) view.findViewById(R.id.btn_inner);
        DUTVerticalRecyclerView lv_gailun = (DUTVerticalRecyclerView) view.findViewById(R.id.lv_gailun);
        LinearLayout ll_overwrite = (LinearLayout) view.findViewById(R.id.ll_overwrite);

        if (flag) {
            ll_overwrite.setVisibility(View.VISIBLE);
            // resp must be non-null on this path. The shared adapter is attached again to each new
            // RecyclerView, because every dialog has its own inflated list.
            if (null == mGaiLunAdapter) {
                mGaiLunAdapter = new AnswerGaiLunAdapter(resp.getData());
                lv_gailun.setAdapter(mGaiLunAdapter);
                mGaiLunAdapter.notifyDataSetChanged();
            } else {
                lv_gailun.setAdapter(mGaiLunAdapter);
                // Swaps in this student's overview rows; the adapter still holds the previous
                // student's data until this call.
                mGaiLunAdapter.setNewData(resp.getData());
            }
        } else {
            ll_overwrite.setVisibility(View.GONE);
        }

        final ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_finish);
        TextView tv_choose_name = (TextView) view.findViewById(R.id.tv_choose_name);
        // Student name, id and other fields are read from the student stored when the row was
        // tapped.
        final AnswerRankSingleResp.DataBean student = selectedStudent;
        tv_choose_name.setText(student.getStudentName());
        btn_all.setText(student.getStudentName() + "对其他小组的表现");
        btn_inner.setText(student.getStudentName() + "回答的问题");

        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(getHoldingActivity(), TeacherStudentJudgeListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", student.getStudentName());
                intent.putExtra("studentId", student.getStudentId());
                // The score goes as a String under this exact key, so the receiving activity must
                // read the same key name.
                intent.putExtra("fianlScore", student.getFinalScore() + "");
                startActivity(intent);
            }
        });

        btn_inner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(getHoldingActivity(), TeacherUserAnswerQuestionListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", student.getStudentName());
                intent.putExtra("studentId", student.getStudentId());
                // teachingId comes from the student record, not from the fragment field read from
                // the host activity.
                intent.putExtra("teachingId", student.getTeachingId());
                intent.putExtra("fileName", student.getFileName());
                intent.putExtra("groupName", student.getGroupName());

                startActivity(intent);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        // Content is set only after every listener is attached. The centered window gravity
        // overrides the position from the dialog style.
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
