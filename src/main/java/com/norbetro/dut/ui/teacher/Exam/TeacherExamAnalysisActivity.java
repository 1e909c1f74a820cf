/*
 * Shows the summary of one exam, picked by the "teachingId" and "fileName" intent extras, and lets
 * the teacher open more detail or stop the exam. onResume asks TeacherExamPresenter for the
 * analysis, and the presenter answers through getExamAnalysisSuccess, which fills the counters.
 * The click handler later reads the question count text shown there. All clicks go through
 * onViewClicked. Slide data is requested and its screen opens only when getSlideSuccess arrives,
 * and the two analysis rows start their screens directly. The stop button opens a confirmation
 * whose OK calls presenter.stopExam, and the stopExam callback refetches the summary. Both dialog
 * builders share the dialog and view fields.
 */
package com.norbetro.dut.ui.teacher.Exam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamAnalysisResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.presenter.teacher.TeacherExamPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamSlideActivity;
import com.norbetro.dut.util.third.ScreenUtils;

public class TeacherExamAnalysisActivity extends BaseActivity implements ITeacherExamAnalysisView{
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.tv_course_during_time)
    TextView tvCourseDuringTime;
    @BindView(R.id.tv_full_score)
    TextView tvFullScore;
    @BindView(R.id.ll_course_trail)
    LinearLayout llCourseTrail;
    @BindView(R.id.iv_student_tips)
    ImageView ivStudentTips;
    @BindView(R.id.tv_on_course_count)
    TextView tvOnCourseCount;
    @BindView(R.id.tv_out_course_count)
    TextView tvOutCourseCount;
    @BindView(R.id.ll_student_analysis)
    LinearLayout llStudentAnalysis;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_judged_count)
    TextView tvJudgedCount;
    @BindView(R.id.tv_judged_count_not)
    TextView tvJudgedCountNot;
    @BindView(R.id.ll_question_analysis)
    LinearLayout llQuestionAnalysis;
    @BindView(R.id.btn_course_stop)
    Button btnCourseStop;
    @BindView(R.id.rl_stop_course)
    RelativeLayout rlStopCourse;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Title text for this screen, also forwarded to every screen this one starts.
     */
    private String fileName;
    /**
     * Exam key used for every presenter request and forwarded to the two analysis screens.
     */
    private String teachingId;
    /**
     * The dialog and view fields hold the most recently built dialog and its content view. Each
     * call to showCommonDialog or showDialog replaces both.
     */
    private View view;
    private Dialog dialog ;
    /**
     * Created in onCreate with this activity as its view, so every result comes back through the
     * ITeacherExamAnalysisView methods below.
     */
    private TeacherExamPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_analysis);
        // Binding must follow setContentView because views are looked up under the window's decor
        // view. It must also come before initResource, which writes to tvTitle.
        ButterKnife.bind(this);
        this.teachingId = getIntent().getStringExtra("teachingId");
        this.fileName=getIntent().getStringExtra("fileName");
        this.mPresenter=new TeacherExamPresenter(this);
        initResource();
        ScreenUtils.initSystemBar(TeacherExamAnalysisActivity.this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the summary each time the screen returns
        // to the foreground, including on return from the screens it starts.
        mPresenter.getTeacherExamAnalysisData(teachingId);
    }

    private void initResource() {
        tvTitle.setText(fileName);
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
    public void getExamAnalysisSuccess(TeacherExamAnalysisResp resp) {
        // Concatenating with an empty string turns each value into text, so the CharSequence
        // overload of setText is used.
        tvPageCount.setText(resp.getData().getPlayedPages() + "");
        // Only status 1 shows the stop button and every other status hides it, so the refetch
        // after a stop can remove it.
        if (resp.getData().getStatus() == 1) {
            btnCourseStop.setVisibility(View.VISIBLE);
        }else {
            btnCourseStop.setVisibility(View.GONE);
        }
        tvCourseDuringTime.setText(resp.getData().getTimeLimit() + "");
        tvFullScore.setText(resp.getData().getFullMarks() + "");
        tvOnCourseCount.setText(resp.getData().getParticipant() + "");
        tvOutCourseCount.setText(resp.getData().getNonParticipant() + "");
        // With zero topics the judged and unjudged counters show "--" instead of numbers, while
        // the question count still shows "0". onViewClicked compares against that exact text.
        if (resp.getData().getTopicQuantity() == 0) {
            tvQuestionCount.setText(resp.getData().getTopicQuantity() + "");
            tvJudgedCount.setText("--");
            tvJudgedCountNot.setText("--");
        } else {
            tvQuestionCount.setText(resp.getData().getTopicQuantity() + "");
            tvJudgedCount.setText(resp.getData().getCorrectQuantity() + "");
            tvJudgedCountNot.setText(resp.getData().getNonCorrectQuantity() + "");
        }
//是否批改0没有批改1已经批改
        if (resp.getData().getCorrected() == 0) {
            // The tip icon on the student analysis row appears only when corrected is 0.
            ivStudentTips.setVisibility(View.VISIBLE);
        } else {
            ivStudentTips.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a one-button notice. Content must be a String or a SpannableStringBuilder,
     * because any other non-null object fails the cast with ClassCastException.
     */
    private void showCommonDialog(String title, Object content) {
        dialog = new Dialog(TeacherExamAnalysisActivity.this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(TeacherExamAnalysisActivity.this).inflate(R.layout.dialog_back_article, null);
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        Button btn_message_ok = (Button) view.findViewById(R.id.btn_message_ok);
        tv_message_title.setText(title);
        if (content instanceof String) {
            tv_message_content.setText((String) content);
        } else {
            tv_message_content.setText((SpannableStringBuilder)content);
        }

        // The listener reads the dialog field at click time, so it dismisses the dialog the field
        // currently holds.
        btn_message_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void getFailed() {

    }

    /**
     * Called by the presenter after a stop request. Refetching makes the stop button and counters
     * match the exam's new status.
     */
    @Override
    public void stopExam() {
        mPresenter.getTeacherExamAnalysisData(teachingId);
    }

    /**
     * Opens the slide screen with the whole response as an extra. This putExtra call compiles only
     * because TeacherExamSlideResp is Serializable or Parcelable.
     */
    @Override
    public void getSlideSuccess(TeacherExamSlideResp examSlideResp) {
        Intent intent = new Intent(TeacherExamAnalysisActivity.this, TeacherExamSlideActivity.class);
        intent.putExtra("EXAM_PPT_INFO", examSlideResp);
        intent.putExtra("fileName",fileName);
        startActivity(intent);

    }


    /**
     * One handler serves the five clickable views. The binding class attaches a debouncing
     * listener to each view that forwards the click here.
     */
    @OnClick({R.id.btn_back, R.id.ll_course_trail, R.id.ll_student_analysis, R.id.ll_question_analysis, R.id.btn_course_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_course_trail:
                // Nothing opens yet; the slide screen starts only when the presenter calls
                // getSlideSuccess.
                mPresenter.getExamSlideData(teachingId);
                break;
            case R.id.ll_student_analysis:
                Intent intent12 = new Intent(TeacherExamAnalysisActivity.this, TeacherExamStudentAnalysisActivity.class);
                intent12.putExtra("fileName", fileName);
                intent12.putExtra("teachingId", teachingId);
                startActivity(intent12);
                break;
            case R.id.ll_question_analysis:
                // Decides from the displayed text, not from the response. If the last load had
                // topicQuantity 0 the view reads "0", so a notice is shown instead of the screen.
                // Before the first load finishes, the view holds whatever text the layout set.
                if ("0".equals(tvQuestionCount.getText().toString().trim())) {
                    showCommonDialog("提示", "当测验没有小题。");
                } else {
                    Intent intent1 = new Intent(TeacherExamAnalysisActivity.this, TeacherExamQuestionAnalysisActivity.class);
                    intent1.putExtra("fileName", fileName);
                    intent1.putExtra("teachingId", teachingId);
                    // The full score is passed as the text currently shown, so the next screen
                    // receives a string, not a number.
                    intent1.putExtra("fullScore",tvFullScore.getText().toString().trim());
                    startActivity(intent1);
                }

                break;
            case R.id.btn_course_stop:
                // The exam is not stopped here; only the OK button in showDialog sends the stop
                // request.
                showDialog("提示", "结束测验之后，学生不可以再答题，" + "\n" + "教师可以开始批题。" + "\n" + "确认结束当前测验吗？" + "\n");
                break;
        }
    }
    /**
     * Builds a two-button confirmation. OK dismisses first and then calls presenter.stopExam,
     * whose success comes back through stopExam to refetch the summary. Cancel only dismisses.
     */
    private void showDialog(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);

        tv_content.setText(content);
        btn_ok.setText("结束测验");
        tv_title.setText(title);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.stopExam(teachingId);

            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }
}
