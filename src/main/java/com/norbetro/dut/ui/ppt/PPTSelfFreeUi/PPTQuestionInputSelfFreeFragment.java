/*
 * Fill-in-the-blank answer area: one input per blank labelled "空", with the count from blankCount
 * (at least one); PPTAnswerViewHelper.blanksAnswer builds the answer from those inputs.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.norbetro.dut.ui.ppt.PPTAnswerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自学填空题：每空一个输入框，答案为 JSON 字符串数组
 */
public class PPTQuestionInputSelfFreeFragment extends PPTSelfQuestionBaseFragment {

    /**
     * Starts as an empty list so that getAnswer has a list to read before initAnswerView replaces
     * it.
     */
    private List<EditText> inputs = new ArrayList<>();

    @Override
    protected String getTypeName() {
        return "填空题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        inputs = PPTAnswerViewHelper.addBlankInputs(getHoldingActivity(), area, blankCount(), "空", answer, editable, null);
    }

    @Override
    protected String getAnswer() {
        return PPTAnswerViewHelper.blanksAnswer(inputs);
    }
}
