/*
 * Page without a question: it builds no answer area and always reports an empty answer, so only
 * the shared page view, paging and submission apply.
 */
package com.norbetro.dut.ui.ppt;

import android.widget.LinearLayout;

/**
 * 测验中没有小题的页面：只显示页面，可翻页与交卷
 */
public class PPTExamNoQuestionFragment extends PPTExamQuestionBaseFragment {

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
