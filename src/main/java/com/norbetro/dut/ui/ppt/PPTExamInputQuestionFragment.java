/*
 * Fill-in-the-blank quiz question: builds one input row per blank, labelled with the 空 suffix, and
 * turns all rows into a JSON string array whenever the base fragment asks for the answer.
 */
package com.norbetro.dut.ui.ppt;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 测验填空题：每空一个输入框，答案为 JSON 字符串数组
 */
public class PPTExamInputQuestionFragment extends PPTExamQuestionBaseFragment {

    /**
     * Starts empty so that getAnswer returns "[]" if it is called before the rows exist.
     */
    private List<EditText> inputs = new ArrayList<>();

    @Override
    protected String getTypeName() {
        return "填空题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        inputs = PPTAnswerViewHelper.addBlankInputs(getHoldingActivity(), area, blankCount(), "空", answer, editable,
                new PPTAnswerViewHelper.OnAnswerChangeListener() {
                    @Override
                    public void onAnswerChanged() {
                        PPTExamInputQuestionFragment.this.onAnswerChanged();
                    }
                });
    }

    @Override
    protected String getAnswer() {
        return PPTAnswerViewHelper.blanksAnswer(inputs);
    }
}
