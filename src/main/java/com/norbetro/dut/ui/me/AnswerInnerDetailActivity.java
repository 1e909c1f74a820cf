/*
 * Shows one group's score details for a teaching session: onCreate reads teachingId, discussId and
 * score from the Intent and asks AnswerPresenter for the group details. The reply comes back
 * through the iAnswerInnerDetailView callbacks. getMsgSuccess keeps the response in mResp and
 * swaps in new partScore and studentScore lists; the two inner BaseAdapters read those fields on
 * every call, so notifying them redraws both ListViews. On a member row, the tip icon opens a
 * comments dialog, and the arrow icon asks the presenter for an overview, then opens a chooser
 * dialog whether that request succeeds or fails. The dialog and view fields are shared by both
 * dialog builders and are overwritten each time one opens.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerGaiLunAdapter;
import com.norbetro.dut.model.resp.answer.AnswerInnerDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.answer.AnswerInnerRankActivity;
import com.norbetro.dut.ui.answer.AnswerUserInnnerJudgeActivity;
import com.norbetro.dut.ui.answer.AnswerUserJudgeListActivity;
import com.norbetro.dut.ui.answer.iAnswerInnerDetailView;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is built with this instance, so it calls the view methods below (showProgress,
 * getMsgSuccess, getDialogData and the rest).
 */
public class AnswerInnerDetailActivity extends BaseActivity implements iAnswerInnerDetailView {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_word_score)
    TextView tvWordScore;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_student_score)
    TextView tvStudentScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.lv_part_score)
    ListView lvPartScore;
    @BindView(R.id.lv_part_score_detail)
    ListView lvPartScoreDetail;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_ppt_name)
    TextView tvPptName;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Chapter rows for lvPartScore. It starts empty, so getCount is 0 before the first reply, and
     * getMsgSuccess replaces it with a new list rather than filling it.
     */
    private List<AnswerInnerDetailResp.DataBean.DetailsBean.ChaptersBean> partScore = new ArrayList<>();
    private PartScoreAdapter mPartScoreAdapter;
    /**
     * Member rows for lvPartScoreDetail; the row listeners capture positions into this list, and
     * the check dialog uses those positions.
     */
    private List<AnswerInnerDetailResp.DataBean.MembersBean> studentScore = new ArrayList<>();
    private StudentAdaoter mStudentAdaoter;
    private String teachingId;
    private AnswerPresenter mPresenter;
    private String discussId;
    /**
     * Holds the most recently built dialog. Each showCommon... call replaces it, and the dismiss
     * listeners read this field when clicked, not when created.
     */
    private Dialog dialog;
    private View view;
    private String student;
    /**
     * Last successful detail response. btn_inner reads the file name from it; member rows only
     * exist after getMsgSuccess has set it.
     */
    private AnswerInnerDetailResp mResp;
    /**
     * Created for the first overview dialog and reused for later ones; setNewData swaps in each
     * later response's data.
     */
    private AnswerGaiLunAdapter mGaiLunAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_inner_detail);
        ButterKnife.bind(this);
        teachingId = getIntent().getStringExtra("teachingId");
        discussId = getIntent().getStringExtra("discussId");
        // The score comes as an int extra, 0 when absent, and is kept as its decimal string.
        student = String.valueOf(getIntent().getIntExtra("score", 0));
        mPartScoreAdapter = new PartScoreAdapter();
        mStudentAdaoter = new StudentAdaoter();
        mPresenter = new AnswerPresenter(this);
        // The detail request carries only teachingId; discussId is kept for the rank screen, the
        // overview request and the member screens.
        mPresenter.getMyGroupScoreDetails(teachingId);
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {
        // Both adapters read the outer list fields rather than their own copies, so attaching them
        // while the lists are still empty is enough; later notify calls show the data.
        lvPartScore.setAdapter(mPartScoreAdapter);
        lvPartScoreDetail.setAdapter(mStudentAdaoter);
        mStudentAdaoter.notifyDataSetChanged();
        mPartScoreAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes both ids to this single handler; the rank screen only needs discussId.
     */
    @OnClick({R.id.btn_back, R.id.iv_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_rank:
                Intent intent = new Intent(AnswerInnerDetailActivity.this, AnswerInnerRankActivity.class);
                intent.putExtra("discussId", discussId);
                startActivity(intent);
                break;
        }
    }

    private class PartScoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the outer field on each call, so a list replaced in getMsgSuccess is picked up
            // on the next notifyDataSetChanged.
            return partScore.size();
        }

        @Override
        public Object getItem(int i) {
            return partScore.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            InnerHolder holder = null;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // saved in the tag is reused, avoiding repeated findViewById calls.
            if (view == null) {
                holder = new InnerHolder();
                view = LayoutInflater.from(AnswerInnerDetailActivity.this).inflate(R.layout.item_part_score, null);
                holder.tv_text = (TextView) view.findViewById(R.id.tv_part_score);
                view.setTag(holder);
            } else {
                holder = (InnerHolder) view.getTag();
            }
            // A filledScore of -1 means no score yet and shows a dash placeholder. Chapters are
            // numbered from 1, so index 0 is shown as chapter 1.
            if (partScore.get(i).getFilledScore() == -1) {
                holder.tv_text.setText("章节" + (i + 1) + ":  " + partScore.get(i).getChapterName() + "(-- 分)");
            } else {
                holder.tv_text.setText("章节" + (i + 1) + ":  " + partScore.get(i).getChapterName() + "(" + partScore.get(i).getFilledScore() + "分)");
            }
            return view;
        }
    }

    private class StudentAdaoter extends BaseAdapter {

        @Override
        public int getCount() {
            return studentScore.size();
        }

        @Override
        public Object getItem(int i) {
            return studentScore.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            InnerHolder holder = null;
            // A recycled view already carries an InnerHolder from this adapter, so the cast in the
            // else branch matches what setTag stored.
            if (view == null) {
                holder = new InnerHolder();
                view = LayoutInflater.from(AnswerInnerDetailActivity.this).inflate(R.layout.item_student_score, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_score = (TextView) view.findViewById(R.id.tv_score);
                holder.iv_tips = (ImageView) view.findViewById(R.id.iv_tips);
                holder.iv_tips_arrow = (ImageView) view.findViewById(R.id.iv_tips_arrow);
                holder.tv_teacher_score = (TextView) view.findViewById(R.id.tv_teacher_score);
                view.setTag(holder);
            } else {
                holder = (InnerHolder) view.getTag();
            }
            // Visibility is set on every bind, so a recycled row never carries over another item's
            // state.
            holder.iv_tips_arrow.setVisibility(View.VISIBLE);
            // An isLeader of 0 gives the member label; any other value gives the leader label.
            if (studentScore.get(i).getIsLeader() == 0) {
                holder.tv_name.setText("组员：" + studentScore.get(i).getStudentName());
            } else {
                holder.tv_name.setText("组长：" + studentScore.get(i).getStudentName());
            }
            // -1 is the "not scored" marker for both the leader score and the final teacher score;
            // either case shows a dash placeholder instead of a number.
            if (studentScore.get(i).getLeaderScore() == -1) {
                holder.tv_score.setText("组长评分：" + "-- 分");
            } else {
                holder.tv_score.setText("组长评分：" + studentScore.get(i).getLeaderScore() + "分");
            }
            if (studentScore.get(i).getFinalScore() == -1) {
                holder.tv_teacher_score.setText("教师评分：" + "-- 分");
            } else {
                holder.tv_teacher_score.setText("教师评分：" + studentScore.get(i).getFinalScore() + "分");
            }
            // A scoreEquals of 1 colours both scores text_blue. Any other value uses
            // text_color_new for the leader score and red for the teacher score, so the two are
            // shown as differing.
            if (studentScore.get(i).getScoreEquals() == 1) {
                holder.tv_score.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tv_teacher_score.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                holder.tv_score.setTextColor(getResources().getColor(R.color.text_color_new));
                holder.tv_teacher_score.setTextColor(getResources().getColor(R.color.red));
            }
            // Listeners are attached again on every bind, so a recycled view's handlers capture
            // the current position i, not the position it was first inflated for.
            holder.iv_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty or null comments are replaced by a fixed placeholder so the dialog
                    // never shows a blank field. The teacher comment goes in the first argument.
                    showCommonDialog(TextUtils.isEmpty(studentScore.get(i).getTeacherComments()) ? "无" : studentScore.get(i).getTeacherComments(),
                            (TextUtils.isEmpty(studentScore.get(i).getLeaderComments())) ? "无" : studentScore.get(i).getLeaderComments());
                }
            });
            holder.iv_tips_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row position goes along with the request so that getDialogData or
                    // getDialogFailed can index studentScore for the same member.
                    mPresenter.getAnswerInnerOverView(discussId, studentScore.get(i).getStudentId(), i);
                }
            });
            return view;
        }
    }

    /**
     * Builds a centred dialog with the two comment texts and stores the dialog and its view in the
     * shared fields. Nothing else dismisses it from here.
     */
    private void showCommonDialog(String teacher, String comments) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_inner_score_dialog, null);
        TextView tv_teacher = (TextView) view.findViewById(R.id.tv_teacher_judge);
        TextView tv_student = (TextView) view.findViewById(R.id.tv_student_judge);
        tv_teacher.setText(teacher);
        tv_student.setText(comments);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * resp may be null only when hasOverview is false, because that branch never reads it (see
     * getDialogFailed).
     */
    private void showCommonCheckDialog(final AnswerInnerOverViewResp resp, final int position, boolean hasOverview) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_msg_type, null);
        Button btn_all = (Button) view.findViewById(R.id.btn_all);
        Button btn_inner = (Button) view.findViewById(R.id.btn_inner);
        DUTVerticalRecyclerView lv_gailun = (DUTVerticalRecyclerView) view.findViewById(R.id.lv_gailun);
        LinearLayout ll_overwrite = (LinearLayout) view.findViewById(R.id.ll_overwrite);
        // When there is no overview, the ll_overwrite section is hidden and the overview adapter
        // is left untouched, keeping its earlier data.
        if (hasOverview) {
            ll_overwrite.setVisibility(View.VISIBLE);
            // Each dialog inflates a new RecyclerView, so even the reused adapter has to be
            // attached again before setNewData.
            if (mGaiLunAdapter == null) {
                mGaiLunAdapter = new AnswerGaiLunAdapter(resp.getData());
                lv_gailun.setAdapter(mGaiLunAdapter);
                mGaiLunAdapter.notifyDataSetChanged();
            } else {
                lv_gailun.setAdapter(mGaiLunAdapter);
                mGaiLunAdapter.setNewData(resp.getData());
            }
        } else {
            ll_overwrite.setVisibility(View.GONE);
        }
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_finish);
        TextView tv_choose_name = (TextView) view.findViewById(R.id.tv_choose_name);
        // position has to be a valid index into studentScore; it comes from the row that started
        // the overview request.
        tv_choose_name.setText(studentScore.get(position).getStudentName());
        btn_all.setText(studentScore.get(position).getStudentName() + "对其他小组的表现");
        btn_inner.setText(studentScore.get(position).getStudentName() + "回答的问题");

        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before starting the next screen, so it is not left open
                // behind it.
                dialog.dismiss();
                Intent intent = new Intent(AnswerInnerDetailActivity.this, AnswerUserJudgeListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", studentScore.get(position).getStudentName());
                intent.putExtra("studentId", studentScore.get(position).getStudentId());
                startActivity(intent);
            }
        });
        btn_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Besides what btn_all passes, this screen also gets teachingId and the file name
                // taken from mResp.
                Intent intent = new Intent(AnswerInnerDetailActivity.this, AnswerUserInnnerJudgeActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", studentScore.get(position).getStudentName());
                intent.putExtra("studentId", studentScore.get(position).getStudentId());
                intent.putExtra("teachingId", teachingId);
                intent.putExtra("fileName", mResp.getData().getDetails().getFileName());
                startActivity(intent);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Progress display goes to the BaseActivity helpers.
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void getMsgSuccess(AnswerInnerDetailResp resp) {
        mResp = resp;
        // The adapters' lists are replaced outright, so earlier rows are dropped, not merged.
        partScore = mResp.getData().getDetails().getChapters();
        studentScore = mResp.getData().getMembers();
        String fileName = "当前PPT名称：" + mResp.getData().getDetails().getFileName();
        // Long names are cut after 20 characters and an ellipsis is added. The prefix is 8
        // characters, so a 15-character file name gives 23, is cut to 20, and keeps only its first
        // 12 characters.
        if (fileName.length() > 20) {
            fileName = fileName.substring(0, 20);
            tvPptName.setText(fileName + "...");
        } else {
            tvPptName.setText(fileName);
        }
        // Status codes 0 to 6 each map to a label, and 3 and 4 share the same label. Any other
        // code leaves tv with whatever text it had before.
        switch (mResp.getData().getDetails().getStatus()) {
            case 0:
                tv.setText("答辩活动状态：进行中/暂时撤回");
                break;
            case 1:
                tv.setText("答辩活动状态：进行中");
                break;
            case 2:
                tv.setText("答辩活动状态：等待组长评分");
                break;
            case 3:
                tv.setText("答辩活动状态：等待教师评分");
                break;
            case 4:
                tv.setText("答辩活动状态：等待教师评分");
                break;
            case 5:
                tv.setText("答辩活动状态：暂时撤回");
                break;
            case 6:
                tv.setText("答辩活动状态：已结束");
                break;
        }
        // Despite its name, tvTeacherName shows the chapter average here; -1 shows the dash
        // placeholder.
        if (mResp.getData().getDetails().getChapterAvgScore() == -1) {
            tvTeacherName.setText("学生评价平均分: -- 分");
        } else {
            tvTeacherName.setText("学生评价平均分: " + mResp.getData().getDetails().getChapterAvgScore() + "分");
        }
        // When preScoreDesc is empty the line is cleared whatever groupWordScore holds. Otherwise
        // the description becomes the label, and -1 shows dashes.
        if (TextUtils.isEmpty(mResp.getData().getDetails().getPreScoreDesc())) {
            tvWordScore.setText("");
        } else {
            if (mResp.getData().getDetails().getGroupWordScore() == -1) {
                tvWordScore.setText(mResp.getData().getDetails().getPreScoreDesc() + ": -- 分");
            } else {
                tvWordScore.setText(mResp.getData().getDetails().getPreScoreDesc() + ": " + mResp.getData().getDetails().getGroupWordScore() + "分");
            }
        }

        // The chapter count comes from the response field, not from partScore.size(), so the two
        // may differ.
        tvPart.setText("(共" + mResp.getData().getDetails().getChapterCount() + "章)");
        if (mResp.getData().getDetails().getCurrentAvgScore() == -1) {
            // answerFrom is added in parentheses after the average in both branches; only the
            // average itself falls back to dashes on -1.
            tvStudentScore.setText("当前平均分：-- 分" + "  (" + mResp.getData().getDetails().getAnswerFrom() + ")");
        } else {
            tvStudentScore.setText("当前平均分：" + mResp.getData().getDetails().getCurrentAvgScore() + "分" + "  (" + mResp.getData().getDetails().getAnswerFrom() + ")");
        }
        // Both adapters are notified after the fields are replaced, so the ListViews read the new
        // lists.
        mStudentAdaoter.notifyDataSetChanged();
        mPartScoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMsgFailed() {
        // Both lists are replaced with empty ones, and the member list is hidden behind rlNoData.
        partScore = new ArrayList<>();
        studentScore = new ArrayList<>();
        String fileName = "当前PPT名称：" + "无";
        if (fileName.length() > 23) {
            fileName = fileName.substring(0, 23);
            tvPptName.setText(fileName + "...");
        } else {
            tvPptName.setText(fileName);
        }
        // On failure this view gets a placeholder teacher label instead of the average shown on
        // success.
        tvTeacherName.setText("当前老师：" + "无");
        tvPart.setText("(共" + 0 + "章)");
        tvStudentScore.setText("当前平均分：" + "-- 分");
        // tvTotalScore is only set here, to the dash placeholder.
        tvTotalScore.setText("教师最终评价平均分：" + "-- 分");
        lvPartScoreDetail.setVisibility(View.GONE);
        rlNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDialogData(AnswerInnerOverViewResp resp, int position) {
        showCommonCheckDialog(resp, position, true);
    }

    @Override
    public void getDialogFailed(int position) {
        // The failure path still opens the chooser, with resp null and the overview section
        // hidden, so both member screens can still be reached.
        showCommonCheckDialog(null, position, false);
    }

    /**
     * Both adapters share one holder type: PartScoreAdapter fills only tv_text, and StudentAdaoter
     * fills the other five fields.
     */
    class InnerHolder {
        TextView tv_text;
        TextView tv_name;
        TextView tv_score;
        ImageView iv_tips;
        ImageView iv_tips_arrow;
        TextView tv_teacher_score;
    }
}
