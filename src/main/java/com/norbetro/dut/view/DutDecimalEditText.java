/*
 * Restricts an EditText to decimal text. init, which every constructor calls, sets the numeric
 * keyboard with the decimal flag and appends one input filter after any filters already present.
 * For each edit, the filter builds the text the field would hold afterwards and keeps the edit
 * only if that whole text matches DECIMAL.
 */
package com.norbetro.dut.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * An EditText for a score: it accepts only a decimal number, digits with at most one point
 * ("12", "7.5", "0.25"). Input that would break that form is refused.
 */
public class DutDecimalEditText extends EditText {

    /**
     * Every part is optional, so "", ".", "5." and ".5" all match, which lets the user clear the
     * field or type the point first.
     */
    private static final Pattern DECIMAL = Pattern.compile("\\d*(\\.\\d*)?");

    public DutDecimalEditText(Context context) {
        super(context);
        init();
    }

    public DutDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DutDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the edit as typed; "" replaces the inserted text with nothing, so the
                // field keeps its old text.
                return DECIMAL.matcher(result).matches() ? null : "";
            }
        };
        setFilters(filters);
    }
}
