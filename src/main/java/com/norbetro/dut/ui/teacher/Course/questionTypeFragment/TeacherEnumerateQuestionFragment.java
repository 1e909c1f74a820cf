package com.norbetro.dut.ui.teacher.Course.questionTypeFragment;

import android.view.View;

/**
 * 课堂小题：列举题。Free answers have no fixed right answer; they are scored when correcting.
 */
public class TeacherEnumerateQuestionFragment extends TeacherQuestionBaseFragment {

    @Override
    protected String getTypeName() {
        return "列举";
    }

    @Override
    protected void showQuestion(View view) {
        llRight.setVisibility(View.GONE);
    }
}
