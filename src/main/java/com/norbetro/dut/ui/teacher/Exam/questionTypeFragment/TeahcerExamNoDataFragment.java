/*
 * showQuestion is empty because the base hides the question area whenever mQuestionItem is null.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

/**
 * 教师查看测验：没有小题的一页，只显示页面与“本页没有小题”
 */
public class TeahcerExamNoDataFragment extends TeacherExamQuestionBaseFragment {

    @Override
    protected void showQuestion() {
    }
}
