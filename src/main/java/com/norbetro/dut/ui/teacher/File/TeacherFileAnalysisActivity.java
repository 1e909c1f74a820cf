/*
 * Shows a teacher's analysis screen for one self-study file, identified by the teachingId and
 * fileName intent extras. Each onResume asks TeacherFilePresenter for the analysis data, and the
 * presenter answers through getFileAnalysisData, which fills the counters and caches pdfUrl and
 * pageCount. Taps on the panels either open follow-up screens or request PDF details, whose
 * callback getFilePdfSuccess starts the PDF viewer with those cached values. Ending self-study
 * goes through a confirmation dialog and then stopSelf, and stopSelfSuccess reloads the analysis
 * so the stop button follows the new status.
 */
package com.norbetro.dut.ui.teacher.File;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileAnalysisResp;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFilePdfDetailResp;
import com.norbetro.dut.presenter.teacher.TeacherFilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherStudentAskQuestionListActivity;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * Serves as the view for TeacherFilePresenter, whose results come back through the
 * ITeacherFileAnalysisView methods below.
 */
public class TeacherFileAnalysisActivity extends BaseActivity implements ITeacherFileAnalysisView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.tv_full_score)
    TextView tvFullScore;
    @BindView(R.id.ll_course_trail)
    LinearLayout llCourseTrail;
    @BindView(R.id.tv_on_course_count)
    TextView tvOnCourseCount;
    @BindView(R.id.tv_out_course_count)
    TextView tvOutCourseCount;
    @BindView(R.id.ll_student_analysis)
    LinearLayout llStudentAnalysis;
    @BindView(R.id.iv_student_tips)
    ImageView ivStudentTips;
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
     * Read from the launching intent in onCreate and sent with every presenter request and
     * child-screen intent; it is null if the extra is absent.
     */
    private String teachingId;
    private String fileName;
    /**
     * Only getFileAnalysisData sets pageCount and pdfUrl, so they stay 0 and null until the first
     * analysis response arrives, and getFilePdfSuccess forwards whatever they hold at that point.
     */
    private int pageCount;
    private String pdfUrl;
    private TeacherFilePresenter mPresenter;
    /**
     * Both dialog helpers share dialog and view, and each call replaces them, so the dialog
     * buttons dismiss whichever dialog the field holds when they are clicked.
     */
    private Dialog dialog;
    private TeacherFileAnalysisResp mResp;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_file_analysis);
        ButterKnife.bind(this);
        teachingId = getIntent().getStringExtra("teachingId");
        fileName = getIntent().getStringExtra("fileName");
        // The presenter has to exist before onResume, which calls it right away.
        mPresenter = new TeacherFilePresenter(this);
        tvTitle.setText(fileName);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in onCreate refreshes the counters every time the teacher
        // returns from a child screen.
        mPresenter.getFileAnalysisData(teachingId);
    }

    @OnClick({R.id.btn_back, R.id.ll_course_trail, R.id.ll_student_analysis, R.id.ll_question_analysis, R.id.btn_course_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_course_trail:
                // PDF details are requested only when NetworkUtils reports connectivity; otherwise
                // a notice dialog is shown and nothing is launched.
                if (NetworkUtils.isAvailableByPing()) {
                    mPresenter.getFilePdfData(teachingId);

                } else {
                    showCommonDialog("提示", "如需查看资料详情，请连接因特网环境。");
                }
                break;
            case R.id.ll_student_analysis:
                Intent intent12 = new Intent(this, TeacherFileStudentAnalysisActivity.class);
                intent12.putExtra("fileName", fileName);
                intent12.putExtra("teachingId", teachingId);
                startActivity(intent12);
                break;
            case R.id.ll_question_analysis:
                // The check reads the displayed question count, not stored data: when
                // getFileAnalysisData wrote a submit quantity of 0, the text is "0" and a notice
                // dialog takes the place of navigation. Before any response arrives, the layout's
                // initial text decides.
                if ("0".equals(tvQuestionCount.getText().toString().trim())) {
                    showCommonDialog("提示", "当前资料自学没有问题提出。");
                    break;
                }
                Intent intent1 = new Intent(this, TeacherStudentAskQuestionListActivity.class);
                intent1.putExtra("fileName", fileName);
                intent1.putExtra("teachingId", teachingId);
                // The self extra set to "file" goes to the shared question list screen together
                // with the file identifiers.
                intent1.putExtra("self", "file");
                startActivity(intent1);
                break;
            case R.id.btn_course_stop:
                // This only opens the confirmation; the dialog's OK button sends the stop request.
                showDialog("提示", "结束资料自学之后，学生就无法\n再进行当前资料自学。\n是否确认结束当前资料自学？");
                break;
        }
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
    public void getFileAnalysisData(TeacherFileAnalysisResp resp) {
        // Each count is joined with a string literal to make text, so 12 played pages displays as
        // "12". getData() is used without a null check, so the response must carry data.
        tvPageCount.setText(resp.getData().getPlayedPages() + "");
        pdfUrl = resp.getData().getPdfUrl();
        pageCount = resp.getData().getPlayedPages();
        // Only status 1 shows the stop button. Any other status hides it, which is how the reload
        // after stopSelfSuccess removes the button.
        if (resp.getData().getStatus() == 1) {
            btnCourseStop.setVisibility(View.VISIBLE);
        } else {

            btnCourseStop.setVisibility(View.GONE);
        }
        // tvFullScore shows the self-taught times value, not a score.
        tvFullScore.setText(resp.getData().getSelfTaughtTimes() + "");
        tvOnCourseCount.setText(resp.getData().getParticipant() + "");
        tvOutCourseCount.setText(resp.getData().getNonParticipant() + "");
        tvQuestionCount.setText(resp.getData().getSubmitQuantity() + "");
        tvJudgedCount.setText(resp.getData().getReplyQuantity() + "");
        tvJudgedCountNot.setText(resp.getData().getNonReplyQuantity() + "");
        // The tips icon appears only when the replied flag is 0.
        if (resp.getData().getReplied() == 0) {
            ivStudentTips.setVisibility(View.VISIBLE);
        } else {
            ivStudentTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopSelfSuccess() {
        // Fetching again instead of editing views locally keeps every counter and the stop button
        // in line with the server state after the stop.
        mPresenter.getFileAnalysisData(teachingId);
    }

    @Override
    public void getFilePdfSuccess(TeacherFilePdfDetailResp resp) {
        // Starts the viewer with the PDF detail response plus the URL and page count cached from
        // the last analysis response.
        Intent intent = new Intent(this, TeacherPdfViewActivity.class);
        intent.putExtra("PDF_PPT_INFO", resp);
        intent.putExtra("fileName", fileName);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("pageCount", pageCount);
        intent.putExtra("teachingId", teachingId);
        startActivity(intent);
    }

    /**
     * Confirmation dialog for ending self-study. Cancel only dismisses, while OK dismisses first
     * and then calls stopSelf, whose success callback reloads the analysis.
     */
    private void showDialog(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        btn_ok.setText("结束自学");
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
                mPresenter.stopSelf(teachingId);
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * One-button notice dialog. content must be a String or a SpannableStringBuilder, because any
     * other type fails the cast below; every caller here passes a String.
     */
    private void showCommonDialog(String title, Object content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_back_article, null);
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        Button btn_message_ok = (Button) view.findViewById(R.id.btn_message_ok);
        tv_message_title.setText(title);
        if (content instanceof String) {
            tv_message_content.setText((String) content);
        } else {
            tv_message_content.setText((SpannableStringBuilder) content);
        }
        btn_message_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


}
