/*
 * Shows a fill-in item: the stem goes through showContent with the blank positions from blanks(),
 * and the answer string is reshaped by listAnswers under a correct-answer label.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherSlideQuestionViews;

/**
 * 教师查看自学课件：填空题
 */
public class TeacherSelfInputQuestionFragment extends TeacherSelfQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        TeacherSlideQuestionViews.showContent(getHoldingActivity(), tvContent, mQuestionItem.getQuestionContent(), blanks());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "正确答案: ", TeacherSlideQuestionViews.listAnswers(mQuestionItem.getRightAnswer()));
    }
}
