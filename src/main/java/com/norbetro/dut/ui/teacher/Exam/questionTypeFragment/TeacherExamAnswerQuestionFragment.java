/*
 * Shows the question text as plain text, then the reference answer exactly as given under the 参考答案
 * label, hiding that row when the answer is empty.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

/**
 * 教师查看测验：问答题：题干与参考答案
 */
public class TeacherExamAnswerQuestionFragment extends TeacherExamQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        tvContent.setText(mQuestionItem.getQuestionContent());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "参考答案: ", mQuestionItem.getRightAnswer());
    }
}
