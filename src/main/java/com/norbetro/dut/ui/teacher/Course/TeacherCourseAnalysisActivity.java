/*
 * Shows the analysis of one teaching session, named by the "teachingId" and "fileName" intent
 * extras: pages played, status or duration, attendance, grading counts for questions, and counts
 * of questions students asked. Each onResume asks TeacherCoursePresenter for the analysis. The
 * presenter answers through getDataSuccess, which fills the views, or through getDataFailde, which
 * hides the stop button. Taps on the summary rows open detail screens that get the same two
 * extras. The two question rows first read the counts that getDataSuccess wrote, so they depend on
 * a load having finished. Stopping the session goes through a confirmation dialog and then
 * presenter.stopCourse, and stopCourseSuccess reloads the analysis.
 */
package com.norbetro.dut.ui.teacher.Course;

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
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseAnalysisResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

public class TeacherCourseAnalysisActivity extends BaseActivity implements ITeacherCourseAnalysisView {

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
    @BindView(R.id.ll_course_trail)
    LinearLayout llCourseTrail;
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
    @BindView(R.id.tv_score_all)
    TextView tvScoreAll;
    @BindView(R.id.ll_question_analysis)
    LinearLayout llQuestionAnalysis;
    @BindView(R.id.tv_student_question_count)
    TextView tvStudentQuestionCount;
    @BindView(R.id.tv_student_question_answer_count)
    TextView tvStudentQuestionAnswerCount;
    @BindView(R.id.tv_student_question_answer_count_not)
    TextView tvStudentQuestionAnswerCountNot;
    @BindView(R.id.ll_student_question_analysis)
    LinearLayout llStudentQuestionAnalysis;
    @BindView(R.id.btn_course_stop)
    Button btnCourseStop;
    @BindView(R.id.rl_stop_course)
    RelativeLayout rlStopCourse;
    @BindView(R.id.iv_student_tips)
    ImageView ivStudentTips;
    @BindView(R.id.iv_quesiont_tips)
    ImageView ivQuesiontTips;

    /**
     * Holds the dialog built most recently; showCommonDialog and showDialog both overwrite it, and
     * their button listeners dismiss whichever dialog this field refers to at the moment of the
     * click.
     */
    private Dialog dialog;
    /**
     * Inflated layout of the latest dialog. The parameter of onViewClicked hides this field inside
     * that method.
     */
    private View view;

    private String teachingId;
    private String fileName;
    /**
     * Set only in getDataSuccess as the text form of getFullMarks, so it stays null until the
     * first successful load and is then passed to the question analysis screen.
     */
    private String fullScore;

    private TeacherCoursePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_course_analysis);
        ButterKnife.bind(this);
        // A missing extra leaves this null, and null is then passed as is to the presenter and to
        // every detail screen.
        teachingId = getIntent().getStringExtra("teachingId");
        fileName = getIntent().getStringExtra("fileName");
        // Created in onCreate, which Android always runs before onResume, so the load request in
        // onResume never finds the presenter unset.
        mPresenter = new TeacherCoursePresenter(this);
        initResource();
        // Called after setContentView because it is given the id of a view in that layout.
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {
        tvTitle.setText(fileName);
    }

    /**
     * The binding class routes clicks on all six listed views here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.btn_back, R.id.ll_course_trail, R.id.ll_student_analysis, R.id.ll_question_analysis, R.id
            .ll_student_question_analysis, R.id.btn_course_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_course_trail:
                Intent intent = new Intent(this, TeacherCourseListSlideActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
            case R.id.ll_student_analysis:
                Intent studentIntent = new Intent(this, TeacherStudentAnalysisListActivity.class);
                studentIntent.putExtra("fileName", fileName);
                studentIntent.putExtra("teachingId", teachingId);
                startActivity(studentIntent);
                break;
            case R.id.ll_question_analysis:
                // Decides from the text shown rather than from the response: getDataSuccess writes
                // exactly "0" when the topic quantity is 0. For example, a quantity of 3 shows
                // "3", so the analysis screen opens and receives fullScore as well.
                if ("0".equals(tvQuestionCount.getText().toString().trim())) {
                    showCommonDialog("提示", "当前授课没有小题。");
                } else {
                    Intent questionIntent = new Intent(this, TeacherSlideQuestionAnalysisActivity.class);
                    questionIntent.putExtra("fileName", fileName);
                    questionIntent.putExtra("fullScore", fullScore);
                    questionIntent.putExtra("teachingId", teachingId);
                    startActivity(questionIntent);
                }
                break;
            case R.id.ll_student_question_analysis:
                // Same text test for the count of questions students asked, which getDataSuccess
                // writes as "0" when the submit quantity is 0.
                if ("0".equals(tvStudentQuestionCount.getText().toString().trim())) {
                    showCommonDialog("提示", "当前授课没有问题提出。");
                } else {
                    Intent studentQuestionIntent = new Intent(this, TeacherStudentAskQuestionListActivity.class);
                    studentQuestionIntent.putExtra("fileName", fileName);
                    studentQuestionIntent.putExtra("teachingId", teachingId);
                    startActivity(studentQuestionIntent);
                }
                break;
            case R.id.btn_course_stop:
                // This only asks for confirmation; the session is stopped by the OK button inside
                // showDialog.
                showDialog("提示", "结束授课后，学生不可以再答题，\n教师可以开始批题。\n确认结束当前授课吗？");
                break;
            default:
                break;
        }
    }

    /**
     * strContent must be either a String or a SpannableStringBuilder; any other type reaches the
     * cast below and throws ClassCastException.
     */
    private void showCommonDialog(String strTitle, Object strContent) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_back_article, null);
        //初始化控件
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);

        Button btn_message_ok = (Button) view.findViewById(R.id.btn_message_ok);
        tv_message_title.setText(strTitle);
        if (strContent instanceof String) {
            tv_message_content.setText((String) strContent);
        } else {
            tv_message_content.setText((SpannableStringBuilder) strContent);
        }

        btn_message_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button dismisses the dialog only; no other action follows.
                if (dialog != null) dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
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
    public void getDataSuccess(TeacherCourseAnalysisResp result) {
        // Numbers are joined with "" so that the String overload of setText is used; passing an
        // int would make Android look it up as a resource id.
        tvPageCount.setText((result.getData().getPlayedPages()) + "");
        // Status 1 shows the in-progress label and the stop panel. Any other status hides the
        // panel, removes the label padding and shows getTeachingLong in a larger font.
        if (result.getData().getStatus() == 1) {
            tvCourseDuringTime.setText("进行中");
            tvCourseDuringTime.setTextSize(16);
            rlStopCourse.setVisibility(View.VISIBLE);
            btnCourseStop.setVisibility(View.VISIBLE);
            tvCourseDuringTime.setTextColor(getResources().getColor(R.color.bg_green));
        } else {
            rlStopCourse.setVisibility(View.GONE);
            tvCourseDuringTime.setPadding(0, 0, 0, 0);
            tvCourseDuringTime.setTextSize(20);
            tvCourseDuringTime.setText((result.getData().getTeachingLong()) + "");
            tvCourseDuringTime.setTextColor(getResources().getColor(R.color.course_orange));
        }

        // With no topics, the graded and ungraded counts show "--" instead of numbers, and the
        // full score shows "0" whatever getFullMarks returns.
        if (result.getData().getTopicQuantity() == 0) {
            tvQuestionCount.setText("0");
            tvJudgedCount.setText("--");
            tvJudgedCountNot.setText("--");
            tvScoreAll.setText("0");
        } else {
            tvQuestionCount.setText((result.getData().getTopicQuantity()) + "");
            tvJudgedCount.setText((result.getData().getCorrectQuantity()) + "");
            tvJudgedCountNot.setText((result.getData().getNonCorrectQuantity()) + "");
            tvScoreAll.setText((result.getData().getFullMarks()) + "");
        }

        // With no submitted questions, the answered and unanswered counts also show "--".
        if (result.getData().getSubmitQuantity() == 0) {
            tvStudentQuestionCount.setText("0");
            tvStudentQuestionAnswerCount.setText("--");
            tvStudentQuestionAnswerCountNot.setText("--");
        } else {
            tvStudentQuestionCount.setText((result.getData().getSubmitQuantity()) + "");
            tvStudentQuestionAnswerCount.setText((result.getData().getReplyQuantity()) + "");
            tvStudentQuestionAnswerCountNot.setText((result.getData().getNonReplyQuantity()) + "");
        }

        tvOnCourseCount.setText((result.getData().getInClass()) + "");
        tvOutCourseCount.setText((result.getData().getNotInClass()) + "");

        // Saved even when there are no topics, but it is read only once the question row opens its
        // screen.
        fullScore = (result.getData().getFullMarks()) + "";

        // A zero corrected flag shows the tip icon on the student row; any other value hides it.
        if (result.getData().getCorrected() == 0) {
            ivStudentTips.setVisibility(View.VISIBLE);
        } else {
            ivStudentTips.setVisibility(View.GONE);
        }

        // A zero replied flag shows the tip icon on the student question row.
        if (result.getData().getReplied() == 0) {
            ivQuesiontTips.setVisibility(View.VISIBLE);
        } else {
            ivQuesiontTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from a detail screen, so the counts are
        // fetched again each time.
        mPresenter.getCourseAnalysis(teachingId);
    }

    @Override
    public void getDataFailde() {
        // A failed load only hides the stop button; every other view keeps the values from the
        // last successful load or from the layout.
        btnCourseStop.setVisibility(View.GONE);
    }

    @Override
    public void stopCourseSuccess() {
        // Reloads instead of changing views directly, so the status, the duration and the stop
        // panel come from the server's answer.
        mPresenter.getCourseAnalysis(teachingId);
    }

    @Override
    public void stopCourseFailed() {

    }

    /**
     * Builds a confirmation dialog with cancel and confirm buttons; only the confirm button leads
     * to a server call.
     */
    private void showDialog(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        //初始化控件
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);

        tv_content.setText(content);
        btn_ok.setText("结束授课");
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
                // The dialog is dismissed before the request starts, so the progress display from
                // the presenter is not hidden behind it.
                dialog.dismiss();
                mPresenter.stopCourse(teachingId);
            }
        });

        dialog.setContentView(view);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

}
