/*
 * Shows a multiple-choice item: the stem, each option as an index/content pair from options(), and
 * the raw right-answer string, which goes both to showOptions and to the answer row.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherSlideQuestionViews;

/**
 * 教师查看自学课件：多选题：正确选项以蓝色显示
 */
public class TeacherSelfMutilChoiceFragment extends TeacherSelfQuestionBaseFragment {

    @Override
    protected void showQuestion() {
        tvContent.setText(mQuestionItem.getQuestionContent());
        TeacherSlideQuestionViews.showOptions(getHoldingActivity(), llOptions, options(), mQuestionItem.getRightAnswer());
        TeacherSlideQuestionViews.showRightAnswer(llRight, tvRightLabel, tvRightAnswer, "正确答案: ", mQuestionItem.getRightAnswer());
    }
}
