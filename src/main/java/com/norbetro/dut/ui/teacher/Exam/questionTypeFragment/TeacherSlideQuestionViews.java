/*
 * Static drawing helpers shared by the exam and self-study question pages; each method fills views
 * the caller passes in and keeps no state. Type names come from the TYPE_* codes, and blanks
 * become one-character spans. Options are inflated as rows coloured by isRightOption, and
 * bracketed answers are numbered by listAnswers. Empty answers are hidden and empty analysis gets
 * a placeholder.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 教师查看测验/自学小题时共用的显示方法：题型名、填空下划线、选项（正确选项高亮）、正确答案、解析。
 * 测验（TeacherExam*Fragment）与自学（TeacherSelf*Fragment）的小题页面都用它。
 */
public final class TeacherSlideQuestionViews {

    /**
     * The codes read by typeName; any other value gives an empty name.
     */
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_CHOICE = 2;
    public static final int TYPE_MULTI_CHOICE = 3;
    public static final int TYPE_QUESTION_ANSWER = 4;
    public static final int TYPE_EM = 5;

    /**
     * No instances; every member is static.
     */
    private TeacherSlideQuestionViews() {
    }

    public static String typeName(int questionType) {
        switch (questionType) {
            case TYPE_INPUT:
                return "填空";
            case TYPE_CHOICE:
                return "单选";
            case TYPE_MULTI_CHOICE:
                return "多选";
            case TYPE_QUESTION_ANSWER:
                return "问答";
            case TYPE_EM:
                return "列举";
            default:
                return "";
        }
    }

    /**
     * 题干；blanks 为填空所在的字符位置，每处盖一条下划线（超出题干长度的位置跳过）
     */
    public static void showContent(Context context, TextView tvContent, String content, List<Integer> blanks) {
        // A null question becomes empty text, so every blank is then skipped.
        String text = content == null ? "" : content;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (blanks != null) {
            for (Integer index : blanks) {
                // Each valid index gets a span over the single character [index, index+1); for
                // example, with 10 characters, blanks 3 and 12 mark only position 3. Null entries
                // are skipped too.
                if (index != null && index >= 0 && index < text.length()) {
                    builder.setSpan(new DUTImageSpan(context, R.drawable.bg_under_line), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvContent.setText(builder);
    }

    /**
     * 选项列表，每项 {选项号, 选项内容}；正确答案中的选项以蓝色底显示
     */
    public static void showOptions(Context context, LinearLayout llOptions, List<String[]> options, String rightAnswer) {
        // Cleared first so a repeat call replaces the rows instead of appending to them.
        llOptions.removeAllViews();
        if (options == null) {
            return;
        }
        for (String[] option : options) {
            // Inflated with attachToRoot false so the row gets the container's layout params and
            // is added explicitly below.
            View item = LayoutInflater.from(context).inflate(R.layout.multi_choice_item, llOptions, false);
            TextView tvIndex = (TextView) item.findViewById(R.id.tv_option_index);
            TextView tvOption = (TextView) item.findViewById(R.id.multi_option_content);
            LinearLayout llItem = (LinearLayout) item.findViewById(R.id.ll_multi_choice_item);
            // option[0] is the option id compared against the answer; option[1] is only displayed.
            tvIndex.setText(option[0] + ": ");
            tvOption.setText(option[1]);
            int color;
            if (isRightOption(option[0], rightAnswer)) {
                llItem.setBackgroundResource(R.drawable.choice_blue_bg);
                color = context.getResources().getColor(R.color.textColorShow);
            } else {
                llItem.setBackgroundResource(R.drawable.choice_gray_bg);
                color = context.getResources().getColor(R.color.text_color_new);
            }
            tvIndex.setTextColor(color);
            tvOption.setTextColor(color);
            llOptions.addView(item);
        }
    }

    /**
     * 正确答案为以逗号分隔的选项号（如 "A,C"），或连写的单字母选项号（如 "AC"）
     */
    static boolean isRightOption(String optionIndex, String rightAnswer) {
        if (TextUtils.isEmpty(optionIndex) || TextUtils.isEmpty(rightAnswer)) {
            return false;
        }
        // Splits on ASCII or full-width commas with any surrounding spaces: "A, C" gives [A, C],
        // so option C matches.
        List<String> answers = Arrays.asList(rightAnswer.trim().split("\\s*[,，]\\s*"));
        if (answers.contains(optionIndex.trim())) {
            return true;
        }
        // Fallback for run-together ids: "AC" yields one token, so the single-character option C
        // matches by containment; a two-character id such as "10" never takes this path.
        return answers.size() == 1 && optionIndex.trim().length() == 1 && rightAnswer.contains(optionIndex.trim());
    }

    /**
     * "[a,b]" 形式的答案逐条列出："1: a\n2: b"；不是这种形式时原样返回
     */
    public static String listAnswers(String rightAnswer) {
        if (rightAnswer == null) {
            return "";
        }
        int start = rightAnswer.indexOf("[");
        int end = rightAnswer.lastIndexOf("]");
        // With no '[', or with the last ']' before the first '[', the answer is returned
        // unchanged.
        if (start < 0 || end < start) {
            return rightAnswer;
        }
        List<String> items = new ArrayList<>();
        // Items are split on every comma and trimmed, and one pair of surrounding double quotes is
        // removed: ["x", "y"] becomes 1: x and 2: y on separate lines.
        for (String item : rightAnswer.substring(start + 1, end).split(",")) {
            String s = item.trim();
            if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
                s = s.substring(1, s.length() - 1);
            }
            items.add(s);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append("\n");
            }
            sb.append(i + 1).append(": ").append(items.get(i));
        }
        return sb.toString();
    }

    /**
     * 正确答案一行：答案为空时整行隐藏
     */
    public static void showRightAnswer(View llRight, TextView tvLabel, TextView tvAnswer, String label, String answer) {
        // A null or empty answer hides the whole row; the label is set each time the row is shown.
        if (TextUtils.isEmpty(answer)) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            tvLabel.setText(label);
            tvAnswer.setText(answer);
        }
    }

    public static void showAnalysis(TextView tvAnalysis, String analysis) {
        // Null or empty analysis shows the placeholder 无 instead of a blank field.
        tvAnalysis.setText(TextUtils.isEmpty(analysis) ? "无" : analysis);
    }
}
