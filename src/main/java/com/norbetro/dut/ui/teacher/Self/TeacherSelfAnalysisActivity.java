/*
 * Shows the summary of one self-study session, named by the teachingId extra: pages played, counts
 * of participants, and submitted and replied questions. The summary is requested through
 * TeacherSelfPresenter on every resume, and the results arrive through the
 * ITeacherSelfAnalysisListView callbacks, which fill the text views. Taps open the student
 * analysis screen, the question list, or the slide screen once getSelfSlideData answers. Ending
 * the session goes through a confirmation dialog, then stopSelf, then a reload of the summary.
 */
package com.norbetro.dut.ui.teacher.Self;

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
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfAnalysisResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfListResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.presenter.teacher.TeacherSelfPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherStudentAskQuestionListActivity;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.SelfPptQuestionActivity;
import com.norbetro.dut.util.third.ScreenUtils;

public class TeacherSelfAnalysisActivity extends BaseActivity implements ITeacherSelfAnalysisListView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_full_score)
    TextView tvFullScore;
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
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.ll_course_trail)
    LinearLayout llCourseTrail;
    @BindView(R.id.btn_course_stop)
    Button btnCourseStop;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_student_tips)
    ImageView ivStudentTips;
    @BindView(R.id.rl_stop_course)
    RelativeLayout rlStopCourse;

    /**
     * fileName and teachingId come from the intent and are passed on to the screens opened from
     * here.
     */
    private String fileName;
    private String teachingId;
    private TeacherSelfListResp mResp;
    private TeacherSelfPresenter mPresenter;
    /**
     * Both fields are replaced each time either dialog method runs, and the button listeners close
     * whichever dialog the field holds when they are clicked.
     */
    private Dialog dialog;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_self_analysis);
        ButterKnife.bind(this);
        teachingId = getIntent().getStringExtra("teachingId");
        fileName = getIntent().getStringExtra("fileName");
        // The presenter is given this activity as its view.
        mPresenter = new TeacherSelfPresenter(this);
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume rather than onCreate, so the counts refresh on returning from the
        // screens opened here.
        mPresenter.getSelfAnalysisList(teachingId);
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
    public void getDataSuccess(TeacherSelfAnalysisResp resp) {
        tvPageCount.setText(resp.getData().getPlayedPages() + "");
        // The stop button shows only for status 1; any other status hides it.
        if (resp.getData().getStatus() == 1) {
            btnCourseStop.setVisibility(View.VISIBLE);
        } else {
            btnCourseStop.setVisibility(View.GONE);
        }
        tvFullScore.setText(resp.getData().getSelfTaughtTimes() + "");
        tvOnCourseCount.setText(resp.getData().getParticipant() + "");
        tvOutCourseCount.setText(resp.getData().getNonParticipant() + "");
        tvQuestionCount.setText(resp.getData().getSubmitQuantity() + "");
        tvJudgedCount.setText(resp.getData().getReplyQuantity() + "");
        tvJudgedCountNot.setText(resp.getData().getNonReplyQuantity() + "");
        // The tips icon shows only when replied is 0.
        if (resp.getData().getReplied() == 0) {
            ivStudentTips.setVisibility(View.VISIBLE);
        } else {
            ivStudentTips.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the values already on screen unchanged.
     */
    @Override
    public void getDataFailed() {

    }

    @Override
    public void stopSelfSuccess() {
        // Reloads the summary after a stop, so the stop button's visibility is worked out again
        // from the new status.
        mPresenter.getSelfAnalysisList(teachingId);
    }

    @Override
    public void getSlideSuccess(TeacherSelfSlideResp resp) {
        // Reached after a tap on ll_course_trail asked the presenter for slide data. The response
        // and fileName are passed to the slide screen.
        Intent intent = new Intent(TeacherSelfAnalysisActivity.this, SelfPptQuestionActivity.class);
        intent.putExtra("SELF_PPT_INFO", resp);
        intent.putExtra("fileName", fileName);
        startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.ll_student_analysis, R.id.ll_question_analysis, R.id.btn_course_stop, R.id.ll_course_trail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_student_analysis:
                Intent intent = new Intent(TeacherSelfAnalysisActivity.this, TeacherSelfStudentAnalysisActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
            case R.id.ll_question_analysis:
                // The check reads the displayed count, so it depends on getDataSuccess having
                // filled tvQuestionCount. A count of 0 shows a notice instead of opening the list.
                if ("0".equals(tvQuestionCount.getText().toString().trim())) {
                    showCommonDialog("提示", "当前自学没有问题提出。");
                } else {
                    Intent intent1 = new Intent(TeacherSelfAnalysisActivity.this, TeacherStudentAskQuestionListActivity.class);
                    intent1.putExtra("fileName", fileName);
                    intent1.putExtra("teachingId", teachingId);
                    // Besides teachingId, the shared question list gets the extra self set to
                    // self.
                    intent1.putExtra("self", "self");
                    startActivity(intent1);
                }
                break;
            case R.id.btn_course_stop:
                // Nothing is stopped here; the dialog's OK button does that.
                showDialog("提示", "结束自学之后，学生就无法\n再进行当前自学。\n是否确认结束当前自学？");
                break;
            case R.id.ll_course_trail:
                // No screen starts from this tap; getSlideSuccess opens it when the data arrives.
                mPresenter.getSelfSlideData(teachingId);
                break;
        }
    }


    /**
     * Builds a centered confirmation dialog from dialog_common_check, with the OK label replaced.
     * Cancel only closes it; OK closes it and asks the presenter to stop the session named by
     * teachingId.
     */
    private void showDialog(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        //初始化控件
        Button btn_cancel = ((Button) view.findViewById(R.id.btn_message_cancel));
        Button btn_ok = ((Button) view.findViewById(R.id.btn_message_ok));
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        btn_ok.setText("结束自学");
        tv_title.setText(title);
        btn_cancel.setOnClickListener(new View.OnClickListener() {//取消按钮被点击了的处理
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {//确定按钮被点击了的处理
            @Override
            public void onClick(View v) {
                // Closed before the request is made. Success comes back through stopSelfSuccess.
                dialog.dismiss();
                mPresenter.stopSelf(teachingId);
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕居中
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Builds a centered notice dialog with a single button that closes it.
     */
    private void showCommonDialog(String title, Object content) {
        dialog = new Dialog(TeacherSelfAnalysisActivity.this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(TeacherSelfAnalysisActivity.this).inflate(R.layout.dialog_back_article, null);
        //初始化控件
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        Button btn_message_ok = (Button) view.findViewById(R.id.btn_message_ok);
        tv_message_title.setText(title);
        // Content that is not a String is cast to SpannableStringBuilder, so any other type throws
        // ClassCastException.
        if (content instanceof String) {
            tv_message_content.setText((String) content);
        } else {
            tv_message_content.setText((SpannableStringBuilder) content);
        }
        btn_message_ok.setOnClickListener(new View.OnClickListener() {//确定按钮被点击了的处理
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕居中
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }


}
