package com.norbetro.dut.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The vertical list of the chat screens, scrolled smoothly to the newest message.
 */
public class DUTVerticalSmoothScrollRecycleView extends RecyclerView {

    public DUTVerticalSmoothScrollRecycleView(Context context) {
        this(context, null);
    }

    public DUTVerticalSmoothScrollRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTVerticalSmoothScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

}
