/*
 * Shows a fill-in-the-blank question: showQuestion puts an underline image over each blank
 * position in the content the base class has already set, then shows the right answer split into
 * numbered lines, or hides that row when there is no right answer.
 */
package com.norbetro.dut.ui.teacher.Course.questionTypeFragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTImageSpan;

/**
 * 课堂小题：填空题。The blanks are drawn as underlines, the right answers numbered one per line.
 */
public class TeacherInputQuestionFragment extends TeacherQuestionBaseFragment {

    @Override
    protected String getTypeName() {
        return "填空";
    }

    @Override
    protected void showQuestion(View view) {
        // Each blank index covers one character of the content, drawn as an underline image.
        SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText().toString());
        if (mQuestion.getBlanksInfo() != null) {
            for (int i = 0; i < mQuestion.getBlanksInfo().size(); i++) {
                int index = mQuestion.getBlanksInfo().get(i).getIndex();
                // Positions outside the content are skipped instead of making setSpan throw.
                if (index >= 0 && index < style.length()) {
                    style.setSpan(new DUTImageSpan(getActivity(), R.drawable.bg_under_line), index, index + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Setting the builder back keeps the spans; the plain string read above had none.
        tvContent.setText(style);
        String rightAnswer = mQuestion.getRightAnswer();
        if (TextUtils.isEmpty(rightAnswer)) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            // "[red,blue]" becomes "1: red\n2: blue".
            String str = rightAnswer.substring(rightAnswer.indexOf("[") + 1,
                    rightAnswer.indexOf("]") < 0 ? rightAnswer.length() : rightAnswer.indexOf("]"));
            // The cut above also works without brackets: for "a,b", indexOf("[") is -1, so the cut
            // starts at 0 and ends at the length, and the split gives "a" and "b".
            String[] ss = str.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ss.length; i++) {
                // The newline goes before every answer but the first, so there is no trailing line
                // break.
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append(i + 1).append(": ").append(ss[i]);
            }
            tvRightAnswer.setText(sb.toString());
        }
    }
}
