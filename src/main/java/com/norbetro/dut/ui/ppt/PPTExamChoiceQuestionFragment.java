/*
 * Single-choice quiz question: the shared page fragment supplies the page, navigation and saving,
 * while this class builds an OptionGroup in single mode and returns the chosen option number as
 * the answer.
 */
package com.norbetro.dut.ui.ppt;

import android.widget.LinearLayout;

/**
 * 测验单选题：点选一个选项，答案为选项号
 */
public class PPTExamChoiceQuestionFragment extends PPTExamQuestionBaseFragment {

    private PPTAnswerViewHelper.OptionGroup optionGroup;

    @Override
    protected String getTypeName() {
        return "单选题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        optionGroup = new PPTAnswerViewHelper.OptionGroup(getHoldingActivity(), area, optionList(), answer, false, editable,
                new PPTAnswerViewHelper.OnAnswerChangeListener() {
                    @Override
                    public void onAnswerChanged() {
                        PPTExamChoiceQuestionFragment.this.onAnswerChanged();
                    }
                });
    }

    @Override
    protected String getAnswer() {
        // Empty until initAnswerView has built the option rows.
        return optionGroup == null ? "" : optionGroup.getAnswer();
    }
}
