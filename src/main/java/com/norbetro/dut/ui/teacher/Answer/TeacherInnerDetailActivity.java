/*
 * Shows a teacher the detail of one group's defense activity: the file name, the activity status,
 * average scores, a chapter list and a member list with leader and teacher scores. onCreate reads
 * ids from the Intent and asks TeacherPresenter for the details. The presenter answers through
 * getDataSuccess or getDataFailed, which fill the partScore and studentScore fields that both
 * inner adapters read on every call. Tapping a member's arrow asks the presenter for that
 * student's overview. Its reply, getOverView or getOverViewNo, opens a dialog for the same row
 * position, from which the teacher opens the student's judgements or answered questions.
 */
package com.norbetro.dut.ui.teacher.Answer;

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
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherInnerDetailActivity extends BaseActivity implements ITeacherInnerDetailView{


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Hold the most recently built dialog and its root view. Each call to showCommonDialog or
     * showCommonCheckDialog overwrites both, so a later dismiss acts on the newest dialog.
     */
    private Dialog dialog;
    private View view;

    /**
     * teachingId fetches the details and is forwarded to the question list; discussId keys the
     * overview request and both follow-up screens; groupName is only forwarded.
     */
    private String teachingId;
    private String discussId;
    private String groupName;
    private String student;
    private TeacherPresenter mPresenter;

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.lv_part_score)
    ListView lvPartScore;
    @BindView(R.id.lv_part_score_detail)
    ListView lvPartScoreDetail;
    @BindView(R.id.tv_student_score)
    TextView tvStudentScore;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_ppt_name)
    TextView tvPptName;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_word_score)
    TextView tvWordScore;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Created lazily on the first overview that has data, then reused for later dialogs with
     * setNewData.
     */
    private AnswerGaiLunAdapter mGaiLunAdapter;
    /**
     * Both lists start empty, so the adapters report zero rows until the presenter answers;
     * getDataSuccess and getDataFailed replace the references rather than mutating them.
     */
    private List<AnswerInnerDetailResp.DataBean.DetailsBean.ChaptersBean> partScore = new ArrayList<>();
    private List<AnswerInnerDetailResp.DataBean.MembersBean> studentScore = new ArrayList<>();
    private PartScoreAdapter mPartScoreAdapter = new PartScoreAdapter();
    private StudentAdaoter mStudentAdaoter = new StudentAdaoter();
    private AnswerInnerDetailResp mResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_inner_detail);
        ButterKnife.bind(this);
        teachingId = getIntent().getStringExtra("teachingId");
        discussId = getIntent().getStringExtra("discussId");
        groupName = getIntent().getStringExtra("groupName");
        mPresenter = new TeacherPresenter(this);
        // The request goes out before the adapters are attached; that order is harmless because
        // the adapters read the list fields only when the ListView asks for rows.
        mPresenter.getTeacherInnerDetails(teachingId);
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {
        // Binds each ListView to its adapter; with the initial empty lists both show no rows.
        lvPartScore.setAdapter(mPartScoreAdapter);
        lvPartScoreDetail.setAdapter(mStudentAdaoter);
        mStudentAdaoter.notifyDataSetChanged();
        mPartScoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataSuccess(AnswerInnerDetailResp resp) {
        // Keeps the whole response because the question-list button later reads the file name from
        // it.
        mResp = resp;
        partScore = mResp.getData().getDetails().getChapters();
        studentScore = mResp.getData().getMembers();
        // The prefix is 8 characters, so a 15-character file name gives 23 characters; that
        // exceeds 20, so the first 20 (prefix plus 12 name characters) are shown followed by
        // "...".
        String fileName = "当前PPT名称：" + mResp.getData().getDetails().getFileName();
        if (fileName.length() > 20) {
            fileName = fileName.substring(0, 20);
            tvPptName.setText(fileName + "...");
        } else {
            tvPptName.setText(fileName);
        }
        // Maps the status code to a label; 3 and 4 both show waiting for teacher scoring, and any
        // code outside 0–6 leaves the label unchanged.
        switch (mResp.getData().getDetails().getStatus()) {
            case 0:
                //未开始
                tv.setText("答辩活动状态：未开始");
                break;
            case 1:
                //进行中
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
                //暂时撤回
                tv.setText("答辩活动状态：暂时撤回");
                break;
            case 6:
                tv.setText("答辩活动状态：已结束");
                break;
        }
        // A score of -1 means no score yet and is rendered as "--" here and in every score field
        // below.
        if (mResp.getData().getDetails().getChapterAvgScore() == -1) {
            tvTeacherName.setText("学生评价平均分: -- 分");
        } else {
            tvTeacherName.setText("学生评价平均分: " + mResp.getData().getDetails().getChapterAvgScore() + "分");
        }

        // With no description text the word-score line is blanked whatever the group word score
        // is; otherwise the description is paired with the score or "--".
        if (TextUtils.isEmpty(mResp.getData().getDetails().getPreScoreDesc())) {
            tvWordScore.setText("");
        } else if (mResp.getData().getDetails().getGroupWordScore() == -1) {
            tvWordScore.setText(mResp.getData().getDetails().getPreScoreDesc() + ": -- 分");
        } else {
            tvWordScore.setText(mResp.getData().getDetails().getPreScoreDesc() + ": " + mResp.getData().getDetails().getGroupWordScore() + "分");
        }
        tvPart.setText("(共" + mResp.getData().getDetails().getChapterCount() + "章)");
        if (mResp.getData().getDetails().getCurrentAvgScore() == -1) {
            tvStudentScore.setText("当前平均分：-- 分  (" + mResp.getData().getDetails().getAnswerFrom() + ")");
        } else {
            tvStudentScore.setText("当前平均分：" + mResp.getData().getDetails().getCurrentAvgScore() + "分  (" + mResp.getData().getDetails().getAnswerFrom() + ")");
        }
        // Lists were replaced above, so both adapters must be told to re-read counts and rows.
        mStudentAdaoter.notifyDataSetChanged();
        mPartScoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFailed() {
        // Falls back to empty lists and placeholder texts, hides the member list and shows the
        // no-data layout.
        partScore = new ArrayList<>();
        studentScore = new ArrayList<>();
        String fileName = "当前PPT名称：无";
        if (fileName.length() > 23) {
            fileName = fileName.substring(0, 23);
            tvPptName.setText(fileName + "...");
        } else {
            tvPptName.setText(fileName);
        }
        tvTeacherName.setText("当前老师：无");
        tvPart.setText("(共0章)");
        tvStudentScore.setText("当前平均分：-- 分");
        tvTotalScore.setText("教师最终评价平均分：-- 分");
        lvPartScoreDetail.setVisibility(View.GONE);
        rlNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOverView(AnswerInnerOverViewResp resp, int position) {
        showCommonCheckDialog(resp, position, true);
    }

    @Override
    public void getOverViewNo(int position) {
        showCommonCheckDialog(null,position,false);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Renders one line per chapter from partScore, numbering chapters from 1 by row position.
     */
    private class PartScoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return partScore.size();
        }

        @Override
        public Object getItem(int position) {
            return partScore.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InnerHolder holder;
            // Standard view recycling: a new row inflates the layout and stores the holder in its
            // tag; a recycled row reuses that holder.
            if (convertView == null) {
                holder = new InnerHolder();
                convertView = LayoutInflater.from(TeacherInnerDetailActivity.this).inflate(R.layout.item_part_score, null);
                holder.tv_text = convertView.findViewById(R.id.tv_part_score);
                convertView.setTag(holder);
            } else {
                holder = (InnerHolder) convertView.getTag();
            }
            // Example: row 0 with chapter name A and score 8 shows "章节1:  A(8分)"; a score of -1
            // shows "(-- 分)".
            if (partScore.get(position).getFilledScore() == -1) {
                holder.tv_text.setText("章节" + (position + 1) + ":  " + partScore.get(position).getChapterName() + "(-- 分)");
            } else {
                holder.tv_text.setText("章节" + (position + 1) + ":  " + partScore.get(position).getChapterName() + "(" + partScore.get(position).getFilledScore() + "分)");
            }

            return convertView;
        }
    }

    /**
     * Renders one row per group member from studentScore, with role, leader score, teacher score
     * and two tap targets.
     */
    private class StudentAdaoter extends BaseAdapter {

        @Override
        public int getCount() {
            return studentScore.size();
        }

        @Override
        public Object getItem(int position) {
            return studentScore.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            InnerHolder holder;
            if (convertView == null) {
                holder = new InnerHolder();
                convertView = LayoutInflater.from(TeacherInnerDetailActivity.this).inflate(R.layout.item_student_score, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_score = convertView.findViewById(R.id.tv_score);
                holder.iv_tips = convertView.findViewById(R.id.iv_tips);
                holder.iv_tips_arrow = convertView.findViewById(R.id.iv_tips_arrow);
                holder.tv_teacher_score = convertView.findViewById(R.id.tv_teacher_score);

                convertView.setTag(holder);
            } else {
                holder = (InnerHolder) convertView.getTag();
            }
            // Set on every bind so the arrow is visible even on a recycled row.
            holder.iv_tips_arrow.setVisibility(View.VISIBLE);

            // isLeader 0 marks an ordinary member; any other value is labelled as leader.
            if (studentScore.get(position).getIsLeader() == 0) {
                holder.tv_name.setText("组员：" + studentScore.get(position).getStudentName());
            } else {
                holder.tv_name.setText("组长：" + studentScore.get(position).getStudentName());
            }
            if (studentScore.get(position).getLeaderScore() == -1) {
                holder.tv_score.setText("组长评分：-- 分");
            } else {
                holder.tv_score.setText("组长评分：" + studentScore.get(position).getLeaderScore() + "分");
            }

            if (studentScore.get(position).getFinalScore() == -1) {
                holder.tv_teacher_score.setText("教师评分：-- 分");
            } else {
                holder.tv_teacher_score.setText("教师评分：" + studentScore.get(position).getFinalScore() + "分");
            }

            // scoreEquals 1 colours both scores blue; any other value keeps the leader score in
            // the default text colour and turns the teacher score red.
            if (studentScore.get(position).getScoreEquals() == 1) {
                holder.tv_score.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tv_teacher_score.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                holder.tv_score.setTextColor(getResources().getColor(R.color.text_color_new));
                holder.tv_teacher_score.setTextColor(getResources().getColor(R.color.red));
            }

            // Listeners are reassigned on every bind, so a recycled row always points at its
            // current position rather than the one it was first inflated for.
            holder.iv_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows teacher comments and leader comments, substituting "无" for either one
                    // when it is empty or null.
                    showCommonDialog(TextUtils.isEmpty(studentScore.get(position).getTeacherComments()) ? "无" : studentScore.get(position).getTeacherComments(),
                            TextUtils.isEmpty(studentScore.get(position).getLeaderComments()) ? "无" : studentScore.get(position).getLeaderComments());
                }
            });

            holder.iv_tips_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed through the presenter and returned in getOverView or
                    // getOverViewNo, which index studentScore with it; the list must not change
                    // between request and reply.
                    mPresenter.getStrudentForTeacherOverView(studentScore.get(position).getStudentId(), discussId, position);
                }
            });


            return convertView;
        }
    }

    /**
     * The first argument goes to the teacher-judgement text and the second to the
     * student-judgement text.
     */
    private void showCommonDialog(String s, String s1) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_inner_score_dialog, null);
        final TextView tv_teacher = view.findViewById(R.id.tv_teacher_judge);
        final TextView tv_student = view.findViewById(R.id.tv_student_judge);

        tv_teacher.setText(s);
        tv_student.setText(s1);
        dialog.setContentView(view);
        // 设置window属性
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * One holder class serves both adapters; the chapter adapter fills only tv_text and the member
     * adapter fills the name, score, tip and arrow views.
     */
    class InnerHolder {
        TextView tv_text;
        TextView tv_name;
        TextView tv_score;
        ImageView iv_tips;
        ImageView iv_tips_arrow;
        TextView tv_teacher_score;
        ImageView iv_delete;
    }

    /**
     * Builds the per-student choice dialog; flag decides whether the overview list is shown, and
     * resp is read only when flag is true, so null is accepted for the no-data path.
     */
    private void showCommonCheckDialog(AnswerInnerOverViewResp resp, final int position, boolean flag) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_msg_type, null);
        final Button btn_all = view.findViewById(R.id.btn_all);
        final Button btn_inner = view.findViewById(R.id.btn_inner);
        final DUTVerticalRecyclerView lv_gailun = view.findViewById(R.id.lv_gailun);
        LinearLayout ll_overwrite = view.findViewById(R.id.ll_overwrite);
        if (flag) {
            ll_overwrite.setVisibility(View.VISIBLE);
            // The first use constructs the adapter with the data; later uses attach the same
            // adapter to the new dialog's list and swap in the new data.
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
        ImageView iv_delete = view.findViewById(R.id.iv_finish);
        final TextView tv_choose_name = view.findViewById(R.id.tv_choose_name);
        // The title and both button labels use the student's name from the row at position.
        tv_choose_name.setText(studentScore.get(position).getStudentName());
        btn_all.setText(studentScore.get(position).getStudentName() + "对其他小组的表现");
        btn_inner.setText(studentScore.get(position).getStudentName() + "回答的问题");
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action dismisses the dialog held in the field before starting the next
                // screen.
                dialog.dismiss();
                Intent intent = new Intent(TeacherInnerDetailActivity.this, TeacherStudentJudgeListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", studentScore.get(position).getStudentName());
                intent.putExtra("studentId", studentScore.get(position).getStudentId());
                // The final score is sent as a string, so -1 arrives as "-1".
                intent.putExtra("fianlScore", studentScore.get(position).getFinalScore() + "");
                startActivity(intent);
            }
        });
        btn_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(TeacherInnerDetailActivity.this, TeacherUserAnswerQuestionListActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("userName", studentScore.get(position).getStudentName());
                intent.putExtra("studentId", studentScore.get(position).getStudentId());
                intent.putExtra("teachingId", teachingId);
                // Depends on mResp from getDataSuccess; this dialog can be reached only from a
                // member row, and member rows exist only after that call filled studentScore.
                intent.putExtra("fileName", mResp.getData().getDetails().getFileName());
                intent.putExtra("groupName", groupName);
                startActivity(intent);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The content is set after all listeners are wired, then the window is centred before
        // showing.
        dialog.setContentView(view);
        // 设置window属性
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
