/*
 * Shows a question-and-answer item: the stem as plain text, and the reference answer string passed
 * whole to the shared answer row without going through listAnswers.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherSlideQuestionViews;

/**
 * 教师查看自学课件：问答题：题干与参考答案
 */
public class TeacherSelfAnswerQeustionFragment extends TeacherSelfQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        tvContent.setText(mQuestionItem.getQuestionContent());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "参考答案: ", mQuestionItem.getRightAnswer());
    }
}
