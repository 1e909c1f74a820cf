/*
 * Gives every question page the same header, paging labels and presenter callbacks, leaving
 * subclasses to supply only the type name, the answer widgets and the current answer. showQuestion
 * fills the header from the values passed in and then hands the answer area to the subclass's
 * initAnswerView. labelPaging is static and works only on the two buttons and four indexes it
 * receives. Progress and message callbacks go to the base fragment's dialog and toast helpers.
 */
package com.norbetro.dut.ui.ppt;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.AutoAnswerSingleResp;
import com.norbetro.dut.model.resp.ppt.PPTResp;

import java.util.List;

/**
 * 测验（PPTExamQuestionBaseFragment）与自学（PPTSelfQuestionBaseFragment）中一道小题或一页无题页面的共同部分：
 * 题型子类的作答区域（initAnswerView）与答案（getAnswer）、题头、上一题/下一题按钮的文字，
 * 以及 PPTAnswerPresenter 的回调（子类只覆盖它用到的，其余不做事）。
 */
public abstract class PPTQuestionBaseFragment extends BackHandledFragment implements IPPTContentView {

    /**
     * 题型名称，如“填空题”
     */
    protected abstract String getTypeName();

    /**
     * 在 area 中建出作答控件，answer 为已有的答案
     */
    protected abstract void initAnswerView(LinearLayout area, String answer, boolean editable);

    /**
     * 当前的答案
     */
    protected abstract String getAnswer();

    /**
     * Left empty, so no deferred loading happens at this level.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 显示题头（题型、第几题/共几题、分值、题干），并在作答区域建出作答控件
     */
    protected void showQuestion(View view, int questionIndex, int questionCount, String score, String content,
            String answer, boolean editable) {
        // questionIndex is zero-based: index 2 of 5 questions reads "3/5", and a score of "5"
        // reads "(5分)".
        view.findViewById(R.id.ll_question).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_question_type)).setText(getTypeName());
        ((TextView) view.findViewById(R.id.tv_question_count)).setText((questionIndex + 1) + "/" + questionCount);
        ((TextView) view.findViewById(R.id.tv_question_score)).setText("(" + score + "分)");
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // The layout must provide ll_answer_area as a LinearLayout, or this cast throws.
        initAnswerView((LinearLayout) view.findViewById(R.id.ll_answer_area), answer, editable);
    }

    /**
     * 上一题/下一题：本页的首题处为“上一页”（第一页不显示），末题处为“下一页”（末页不显示）
     */
    protected static void labelPaging(Button btnLast, Button btnNext, int questionIndex, int questionCount,
            int slidePosition, int slideCount) {
        // At index 0 on slide 0 the back button is hidden; at index 0 on slide 3 it reads "上一页".
        // Buttons are only hidden or relabelled here and never made visible again, so this expects
        // fresh views.
        if (questionIndex == 0) {
            if (slidePosition == 0) {
                btnLast.setVisibility(View.GONE);
            } else {
                btnLast.setText("上一页");
            }
        } else {
            btnLast.setText("上一题");
        }
        // The >= test treats a page with no questions (count 0, index 0) as already at its last
        // question; on the last of 10 slides (position 9), the next button is then hidden.
        if (questionIndex + 1 >= questionCount) {
            if (slidePosition + 1 == slideCount) {
                btnNext.setVisibility(View.GONE);
            } else {
                btnNext.setText("下一页");
            }
        } else {
            btnNext.setText("下一题");
        }
    }

    // ---------------- IPPTContentView

    @Override
    public void showProgress() {
        // Forwards to the base fragment's progress dialog; hideProgress mirrors this.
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

    /**
     * The callbacks from here on do nothing at this level, so a presenter result for a subclass
     * that does not override one is dropped.
     */
    @Override
    public void getAnswerShow(String answer) {

    }

    @Override
    public void saveAutoResp(PPTResp bean) {

    }

    @Override
    public void getNewPPTimage(String fileName) {

    }

    @Override
    public void getPollingPPTQuestion(List<? extends PPTResp.DataBean.slideQuestionsBean> slideQuestions) {

    }

    @Override
    public void getAutoAnswerSingle(AutoAnswerSingleResp.DataBean record) {

    }

    @Override
    public void getAnalysisFlag(String flag) {

    }

    @Override
    public void deletePicSuccess() {

    }

    @Override
    public void uploadPicSuccess(String attachmentUrl) {

    }

    @Override
    public void savePPTQuestionStartTimeSuccess(long endTime) {

    }

    @Override
    public void savePPTQuestionStartTimeFaild() {

    }

    @Override
    public void commitSuccessForWenDa(String picPaths) {

    }

    @Override
    public void commitSuccessForExceptWenDa() {

    }

    @Override
    public void getServerTimeSuccess(String time) {

    }

    @Override
    public void takeUploadPhoto() {

    }

    @Override
    public void commitSuccess() {

    }

    @Override
    public void uploadExamAnswerFalse() {

    }

    @Override
    public void uploadExamAnswerError() {

    }
}
