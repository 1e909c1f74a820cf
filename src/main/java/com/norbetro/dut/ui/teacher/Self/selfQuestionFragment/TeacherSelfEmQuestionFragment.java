/*
 * Shows a listing item: the stem as plain text, then the reference answer after
 * TeacherSlideQuestionViews.listAnswers reshapes it, under the same reference-answer label as the
 * question-and-answer page.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherSlideQuestionViews;

/**
 * 教师查看自学课件：列举题：题干与逐条列出的参考答案
 */
public class TeacherSelfEmQuestionFragment extends TeacherSelfQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        tvContent.setText(mQuestionItem.getQuestionContent());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "参考答案: ", TeacherSlideQuestionViews.listAnswers(mQuestionItem.getRightAnswer()));
    }
}
