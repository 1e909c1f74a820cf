/*
 * Used for a page without a question: it has an empty type name, adds no answer widgets and gives
 * an empty answer, so only the base class's slide and paging parts remain.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.widget.LinearLayout;

/**
 * 自学课件中没有小题的页面：只显示页面，可翻页
 */
public class PPTQuestionNoCountSelfFreeFragment extends PPTSelfQuestionBaseFragment {

    @Override
    protected String getTypeName() {
        return "";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {

    }

    @Override
    protected String getAnswer() {
        return "";
    }
}
