/*
 * Multiple-choice quiz question: builds an OptionGroup in multi mode and returns the checked
 * option numbers, comma separated in option order, as the answer.
 */
package com.norbetro.dut.ui.ppt;

import android.widget.LinearLayout;

/**
 * 测验多选题：可选多个选项，答案为按选项顺序以逗号分隔的选项号
 */
public class PPTExamMutiChoiceQuestionFragment extends PPTExamQuestionBaseFragment {

    private PPTAnswerViewHelper.OptionGroup optionGroup;

    @Override
    protected String getTypeName() {
        return "多选题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        optionGroup = new PPTAnswerViewHelper.OptionGroup(getHoldingActivity(), area, optionList(), answer, true, editable,
                new PPTAnswerViewHelper.OnAnswerChangeListener() {
                    @Override
                    public void onAnswerChanged() {
                        PPTExamMutiChoiceQuestionFragment.this.onAnswerChanged();
                    }
                });
    }

    @Override
    protected String getAnswer() {
        // Empty until initAnswerView has built the option rows.
        return optionGroup == null ? "" : optionGroup.getAnswer();
    }
}
