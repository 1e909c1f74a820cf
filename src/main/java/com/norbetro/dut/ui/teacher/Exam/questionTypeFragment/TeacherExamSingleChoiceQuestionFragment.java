/*
 * Same steps as the multiple-choice page: isRightOption accepts a single option id as well as
 * several, so the one right option is highlighted.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

/**
 * 教师查看测验：单选题：正确选项以蓝色显示
 */
public class TeacherExamSingleChoiceQuestionFragment extends TeacherExamQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        tvContent.setText(mQuestionItem.getQuestionContent());
        TeacherSlideQuestionViews.showOptions(getHoldingActivity(), llOptions, options(), mQuestionItem.getRightAnswer());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "正确答案: ", mQuestionItem.getRightAnswer());
    }
}
