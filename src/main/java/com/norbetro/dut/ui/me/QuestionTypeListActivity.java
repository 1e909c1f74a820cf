/*
 * Shows the feedback menu: four rows, each opening a feedback screen, plus a tip icon per category
 * driven by server status. Course, self-study and answer rows open MeQuestionSolveActivity and
 * tell it which list to show through the "courseList" extra ("courseList", "selfList" or
 * "answerList"). The file row opens MeQuestionFileActivity with no extra.
 * CommonPresenter.getCommonStatus runs in onCreate and again on every onResume, and its result
 * reaches getCommonStatusSuccess. There, each category whose status field is 0 shows its tip icon.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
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
import com.norbetro.dut.model.resp.common.QuestionTypeResp;
import com.norbetro.dut.presenter.common.CommonPresenter;
import com.norbetro.dut.ui.answer.IQuestionTypeView;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * ================================================
 * Description: 我的 意见反馈
 * <p>
 * ================================================
 */
public class QuestionTypeListActivity extends BaseActivity implements IQuestionTypeView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_course_feedback)
    TextView tvCourseFeedback;
    @BindView(R.id.ll_course_feedback)
    LinearLayout llCourseFeedback;
    @BindView(R.id.tv_self_feedback)
    TextView tvSelfFeedback;
    @BindView(R.id.ll_self_feedback)
    LinearLayout llSelfFeedback;
    @BindView(R.id.tv_answer_feedback)
    TextView tvAnswerFeedback;
    @BindView(R.id.ll_answer_feedback)
    LinearLayout llAnswerFeedback;
    @BindView(R.id.iv_course_question_tips)
    ImageView ivCourseQuestionTips;
    @BindView(R.id.iv_self_question_tips)
    ImageView ivSelfQuestionTips;
    @BindView(R.id.iv_answer_tips)
    ImageView ivAnswerTips;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_file_feedback)
    TextView tvFileFeedback;
    @BindView(R.id.iv_file_tips)
    ImageView ivFileTips;
    @BindView(R.id.ll_file_feedback)
    LinearLayout llFileFeedback;
    /**
     * Built in onCreate and reused by onResume, which runs after onCreate on each display.
     */
    private CommonPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_type_list);
        ButterKnife.bind(this);
        mPresenter = new CommonPresenter(this);
        mPresenter.getCommonStatus();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading status here refreshes the tip icons when the user returns from a feedback
        // screen.
        mPresenter.getCommonStatus();
    }

    @OnClick({R.id.btn_back, R.id.ll_course_feedback, R.id.ll_self_feedback, R.id.ll_answer_feedback,R.id.ll_file_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_course_feedback:
                Intent intent = new Intent(QuestionTypeListActivity.this, MeQuestionSolveActivity.class);
                // The same extra key carries the list kind for all three MeQuestionSolveActivity
                // rows; only its value differs.
                intent.putExtra("courseList", "courseList");
                startActivity(intent);
                break;
            case R.id.ll_self_feedback:
                Intent intent1 = new Intent(QuestionTypeListActivity.this, MeQuestionSolveActivity.class);
                intent1.putExtra("courseList", "selfList");
                startActivity(intent1);
                break;
            case R.id.ll_file_feedback:
                // The file row starts a different screen and sends no "courseList" extra.
                Intent intent3 = new Intent(QuestionTypeListActivity.this, MeQuestionFileActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_answer_feedback:
                Intent intent2 = new Intent(QuestionTypeListActivity.this, MeQuestionSolveActivity.class);
                intent2.putExtra("courseList", "answerList");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Each status field maps to one icon: defencing to the answer tip, inClass to the course tip,
     * selfTaught to the self-study tip, learningMaterial to the file tip. Example: inClass 0 and
     * the rest 1 shows only the course tip. GONE also frees the icon's space in the layout.
     */
    @Override
    public void getCommonStatusSuccess(QuestionTypeResp resp) {
        // Only 0 shows the tip; any other value, including unexpected ones, hides it.
        if (resp.getData().getDefencing() == 0) {
            ivAnswerTips.setVisibility(View.VISIBLE);
        } else {
            ivAnswerTips.setVisibility(View.GONE);
        }
        if (resp.getData().getInClass() == 0) {
            ivCourseQuestionTips.setVisibility(View.VISIBLE);
        } else {
            ivCourseQuestionTips.setVisibility(View.GONE);
        }
        if (resp.getData().getSelfTaught() == 0) {
            ivSelfQuestionTips.setVisibility(View.VISIBLE);
        } else {
            ivSelfQuestionTips.setVisibility(View.GONE);
        }
        if (resp.getData().getLearningMaterial() == 0) {
            ivFileTips.setVisibility(View.VISIBLE);
        } else {
            ivFileTips.setVisibility(View.GONE);
        }
    }
}
