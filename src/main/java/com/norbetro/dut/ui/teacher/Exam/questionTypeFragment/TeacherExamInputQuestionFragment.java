/*
 * Draws the question text with a one-character underline span at each blank position from
 * blanks(), then shows the correct answer through listAnswers under the 正确答案 label.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

/**
 * 教师查看测验：填空题
 */
public class TeacherExamInputQuestionFragment extends TeacherExamQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        TeacherSlideQuestionViews.showContent(getHoldingActivity(), tvContent, mQuestionItem.getQuestionContent(), blanks());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "正确答案: ", TeacherSlideQuestionViews.listAnswers(mQuestionItem.getRightAnswer()));
    }
}
