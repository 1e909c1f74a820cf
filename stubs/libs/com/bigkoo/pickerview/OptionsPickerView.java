// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry): an
// options picker with one column. build() inflates the custom layout and hands it to the
// CustomListener; the first WheelView in that layout shows the items of setPicker. show() puts the
// layout in a Dialog (at the bottom across the screen, or centred when isDialog(true));
// returnData() calls the OnOptionsSelectListener with the wheel's current item.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> {

    /** Receives the selected positions of the (up to three) columns. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final View contentView;
    private final WheelView wheelView;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        FrameLayout container = new FrameLayout(builder.context);
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, container, false);
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
        // Uses the first WheelView anywhere in the layout and shows a single column; the library
        // supports up to three linked columns.
        wheelView = findWheel(contentView);
        if (wheelView != null) {
            if (builder.textColorOut != null) {
                wheelView.setTextColorOut(builder.textColorOut);
            }
            if (builder.textColorCenter != null) {
                wheelView.setTextColorCenter(builder.textColorCenter);
            }
            if (builder.dividerColor != null) {
                wheelView.setDividerColor(builder.dividerColor);
            }
            if (builder.lineSpacingMultiplier != null) {
                wheelView.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            }
        }
    }

    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the items in the wheel, with the builder's selected option as the current item. */
    public void setPicker(List<T> optionsItems) {
        if (wheelView != null) {
            wheelView.setItems(optionsItems);
            wheelView.setCurrentItem(builder.option1);
        }
    }

    /**
     * Always shows the picker in a Dialog; when isDialog is false, the library instead adds it to
     * the activity's decor view.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(builder.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                if (builder.isDialog) {
                    window.setGravity(Gravity.CENTER);
                } else {
                    window.setGravity(Gravity.BOTTOM);
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                window.setAttributes(params);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the current selection to the OnOptionsSelectListener. */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            int option1 = wheelView != null ? wheelView.getCurrentItem() : builder.option1;
            // options2 and options3 are always 0 here, whereas the library reports the selected
            // position of each column.
            builder.optionsSelectListener.onOptionsSelect(option1, 0, 0, contentView);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private Integer textColorOut;
        private Integer textColorCenter;
        private Integer dividerColor;
        private Float lineSpacingMultiplier;
        private boolean outSideCancelable = true;
        private int option1;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setTextColorOut(int color) {
            this.textColorOut = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
