/*
 * showQuestion does nothing, so only what the shared base draws for the slide appears.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

/**
 * 教师查看自学课件：没有小题的一页，只显示页面与“本页没有小题”
 */
public class TeacherSelfNoDataFragment extends TeacherSelfQuestionBaseFragment {

    @Override
    protected void showQuestion() {
    }
}
