/*
 * Multiple-choice answer area, which hands building and reading the options to an OptionGroup with
 * multi-select on; getAnswer returns "" until initAnswerView has run.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.widget.LinearLayout;

import com.norbetro.dut.ui.ppt.PPTAnswerViewHelper;

/**
 * 自学多选题：可选多个选项，答案为按选项顺序以逗号分隔的选项号
 */
public class PPTQuestionMutiChoiceSelfFreeFragment extends PPTSelfQuestionBaseFragment {

    private PPTAnswerViewHelper.OptionGroup optionGroup;

    @Override
    protected String getTypeName() {
        return "多选题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        // true is the multi-select flag; the single-choice fragment passes false here.
        optionGroup = new PPTAnswerViewHelper.OptionGroup(getHoldingActivity(), area, optionList(), answer, true, editable, null);
    }

    @Override
    protected String getAnswer() {
        return optionGroup == null ? "" : optionGroup.getAnswer();
    }
}
