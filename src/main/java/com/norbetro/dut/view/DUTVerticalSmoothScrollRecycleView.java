package com.norbetro.dut.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical list of the chat screens, scrolled smoothly to the newest message.
 */
public class DUTVerticalSmoothScrollRecycleView extends DUTVerticalRecyclerView {

    public DUTVerticalSmoothScrollRecycleView(Context context) {
        this(context, null);
    }

    public DUTVerticalSmoothScrollRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTVerticalSmoothScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
