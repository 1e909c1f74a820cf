package com.norbetro.dut.ui.teacher.Course.questionTypeFragment;

import android.view.View;

/**
 * 课堂小题：多选题。Each option shows how many students chose it; the right options are marked.
 */
public class TeacherMutilChoiceQuestionFragment extends TeacherQuestionBaseFragment {

    @Override
    protected String getTypeName() {
        return "多选";
    }

    @Override
    protected void showQuestion(View view) {
        showChoice(view);
    }
}
