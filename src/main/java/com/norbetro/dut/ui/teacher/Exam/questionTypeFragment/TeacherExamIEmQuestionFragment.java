/*
 * Like the question-and-answer page, except that the reference answer passes through listAnswers
 * first, so a bracketed list such as [a,b] shows as numbered lines.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

/**
 * 教师查看测验：列举题：题干与逐条列出的参考答案
 */
public class TeacherExamIEmQuestionFragment extends TeacherExamQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        tvContent.setText(mQuestionItem.getQuestionContent());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "参考答案: ", TeacherSlideQuestionViews.listAnswers(mQuestionItem.getRightAnswer()));
    }
}
