/*
 * Builds the answer area of a quiz question and converts between its widgets and the stored answer
 * string. Blank and enumeration questions get one EditText row per blank: parseBlanks prefills the
 * rows and blanksAnswer reads them back as a JSON string array. OptionGroup draws option rows,
 * keeps a checked flag per row and serializes the checked option numbers joined by commas. Both
 * paths report edits through OnAnswerChangeListener so the caller can persist the answer.
 * isEmptyAnswer decides whether a stored answer counts as unanswered.
 */
package com.norbetro.dut.ui.ppt;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbetro.dut.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作答区域：填空/列举的输入框（答案为 JSON 字符串数组），单选/多选的选项（答案为选项号，多选以逗号分隔）
 */
public class PPTAnswerViewHelper {

    /**
     * 答案改变时的通知
     */
    public interface OnAnswerChangeListener {
        void onAnswerChanged();
    }

    /**
     * 把 JSON 字符串数组形式的答案拆开；不是数组时整段作为第一空
     */
    public static String[] parseBlanks(String answer, int count) {
        // The result has exactly count entries, pre-filled with empty strings, so callers can
        // index it by row number without further checks.
        String[] result = new String[count];
        Arrays.fill(result, "");
        if (TextUtils.isEmpty(answer)) {
            return result;
        }
        String[] parsed = null;
        // Only text that starts with a bracket is handed to Gson; if parsing throws, the whole
        // string falls back to being the first blank below.
        if (answer.trim().startsWith("[")) {
            try {
                parsed = new Gson().fromJson(answer, String[].class);
            } catch (Exception e) {
                parsed = null;
            }
        }
        if (parsed == null) {
            parsed = new String[]{answer};
        }
        // Parsed values beyond count are dropped and null elements become empty, e.g.
        // ["x",null,"y","z"] with count 3 gives {"x","","y"}.
        for (int i = 0; i < count && i < parsed.length; i++) {
            result[i] = parsed[i] == null ? "" : parsed[i];
        }
        return result;
    }

    /**
     * 在 area 中加入 count 个输入框，各行标为“第 i + hintSuffix”（hintSuffix 为“空”或“项”）
     */
    public static List<EditText> addBlankInputs(Context context, LinearLayout area, int count, String hintSuffix,
            String answer, boolean editable, final OnAnswerChangeListener listener) {
        // At least one row is always built, so a question without blank info still has one input.
        if (count < 1) {
            count = 1;
        }
        String[] values = parseBlanks(answer, count);
        List<EditText> inputs = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            View row = inflater.inflate(R.layout.item_ppt_answer_blank, area, false);
            TextView tvIndex = (TextView) row.findViewById(R.id.tv_blank_index);
            EditText etBlank = (EditText) row.findViewById(R.id.et_blank);
            // Row labels are one-based, e.g. the third row with suffix 空 reads 第3空.
            tvIndex.setText("第" + (i + 1) + hintSuffix);
            etBlank.setText(values[i]);
            // Only editable rows report changes; a read-only row keeps its prefilled text but
            // cannot take focus.
            if (editable) {
                etBlank.setHint("请输入答案");
                etBlank.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires after every edit, so the caller saves on each keystroke.
                        if (listener != null) {
                            listener.onAnswerChanged();
                        }
                    }
                });
            } else {
                etBlank.setHint("");
                etBlank.setFocusable(false);
            }
            area.addView(row);
            inputs.add(etBlank);
        }
        return inputs;
    }

    /**
     * 各输入框的内容组成 JSON 字符串数组
     */
    public static String blanksAnswer(List<EditText> inputs) {
        List<String> values = new ArrayList<>();
        for (EditText input : inputs) {
            // Every row adds an entry even when it is empty, and values are trimmed, so the array
            // length matches the row count, e.g. rows " a " and "" give ["a",""].
            values.add(input.getText().toString().trim());
        }
        return new Gson().toJson(values);
    }

    /**
     * 答案是否为空：空串，或每一空都为空的 JSON 数组
     */
    public static boolean isEmptyAnswer(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return true;
        }
        // Only text holding both brackets is parsed; any other non-empty text counts as answered,
        // e.g. the option answer "A,C" returns false.
        if (answer.contains("[") && answer.contains("]")) {
            try {
                String[] values = new Gson().fromJson(answer, String[].class);
                for (String value : values) {
                    if (!TextUtils.isEmpty(value)) {
                        return false;
                    }
                }
                // An array whose entries are all empty, including "[]", counts as unanswered.
                return true;
            } catch (Exception e) {
                // Bracketed text that fails to parse is treated as a real answer, not an empty
                // one.
                return false;
            }
        }
        return false;
    }

    /**
     * 选项的作答区域
     */
    public static class OptionGroup {
        /**
         * indexes, rows and checked are parallel lists, one entry per option in display order.
         */
        private final List<String> indexes = new ArrayList<>();
        private final List<View> rows = new ArrayList<>();
        private final List<Boolean> checked = new ArrayList<>();
        /**
         * True lets several options stay checked; false makes a click leave only the clicked
         * option checked.
         */
        private final boolean multi;
        private final boolean editable;
        private final OnAnswerChangeListener listener;

        /**
         * @param options 每项为 {选项号, 内容}
         */
        public OptionGroup(Context context, LinearLayout area, List<String[]> options, String answer, boolean multi,
                boolean editable, OnAnswerChangeListener listener) {
            this.multi = multi;
            this.editable = editable;
            this.listener = listener;
            List<String> chosen = new ArrayList<>();
            if (!TextUtils.isEmpty(answer)) {
                // The stored answer is split on commas and trimmed, so "A, C" preselects A and C;
                // numbers that match no option are ignored.
                for (String s : answer.split(",")) {
                    chosen.add(s.trim());
                }
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < options.size(); i++) {
                final int position = i;
                View row = inflater.inflate(R.layout.item_ppt_answer_option, area, false);
                TextView tvIndex = (TextView) row.findViewById(R.id.tv_option_index);
                TextView tvContent = (TextView) row.findViewById(R.id.tv_option_content);
                tvIndex.setText(options.get(i)[0] + ".");
                tvContent.setText(options.get(i)[1]);
                indexes.add(options.get(i)[0]);
                checked.add(chosen.contains(options.get(i)[0]));
                // Every row gets a click listener, even when read-only; toggle itself ignores
                // clicks then.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(position);
                    }
                });
                area.addView(row);
                rows.add(row);
            }
            // Applies the initial checked flags to the rows before any click.
            refresh();
        }

        /**
         * In multi mode the clicked row flips; in single mode it becomes the only checked row, so
         * clicking an already checked single option leaves it checked. Each accepted click redraws
         * the rows and then notifies the listener.
         */
        private void toggle(int position) {
            if (!editable) {
                return;
            }
            if (multi) {
                checked.set(position, !checked.get(position));
            } else {
                for (int i = 0; i < checked.size(); i++) {
                    checked.set(i, i == position);
                }
            }
            refresh();
            if (listener != null) {
                listener.onAnswerChanged();
            }
        }

        /**
         * Copies each checked flag onto its row's selected state; this is the only place rows
         * follow the checked list.
         */
        private void refresh() {
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).setSelected(checked.get(i));
            }
        }

        /**
         * 选中的选项号，按选项顺序以逗号分隔；未选时为空串
         */
        public String getAnswer() {
            // E.g. options A, B, C with C clicked before A still yield "A,C".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < indexes.size(); i++) {
                if (checked.get(i)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(indexes.get(i));
                }
            }
            return sb.toString();
        }
    }
}
