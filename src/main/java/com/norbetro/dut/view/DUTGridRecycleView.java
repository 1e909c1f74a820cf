/*
 * A RecyclerView in grid layout; changing the column count swaps in a whole new layout manager.
 */
package com.norbetro.dut.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView laid out as a grid; setSpanCount sets the number of columns (2 until then).
 */
public class DUTGridRecycleView extends RecyclerView {

    public DUTGridRecycleView(Context context) {
        this(context, null);
    }

    public DUTGridRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTGridRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains here, so XML-inflated views get the 2-column grid too.
        setLayoutManager(new GridLayoutManager(context, 2));
    }

    public void setSpanCount(Context context, int spanCount) {
        // Counts below 1 become 1, which GridLayoutManager requires; the new manager drops the old
        // one's state.
        setLayoutManager(new GridLayoutManager(context, Math.max(1, spanCount)));
    }
}
