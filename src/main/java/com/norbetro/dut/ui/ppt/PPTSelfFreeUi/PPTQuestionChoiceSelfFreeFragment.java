/*
 * Single-choice answer area, which hands both building and reading the options to an OptionGroup
 * with multi-select off; getAnswer returns "" until initAnswerView has run.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.widget.LinearLayout;

import com.norbetro.dut.ui.ppt.PPTAnswerViewHelper;

/**
 * 自学单选题：点选一个选项，答案为选项号
 */
public class PPTQuestionChoiceSelfFreeFragment extends PPTSelfQuestionBaseFragment {

    private PPTAnswerViewHelper.OptionGroup optionGroup;

    @Override
    protected String getTypeName() {
        return "单选题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        // false is the multi-select flag; the multi-choice fragment passes true in the same
        // position.
        optionGroup = new PPTAnswerViewHelper.OptionGroup(getHoldingActivity(), area, optionList(), answer, false, editable, null);
    }

    @Override
    protected String getAnswer() {
        return optionGroup == null ? "" : optionGroup.getAnswer();
    }
}
