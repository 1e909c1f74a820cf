package com.norbetro.dut.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A grid of pictures (2 columns until setSpanCount; 1 column makes it a list). While it flings,
 * Fresco stops starting image loads, as in DUTImageAutoLoadScrollRecyclerView.
 */
public class DUTImageAutoLoadScrollGridRecyclerView extends RecyclerView {

    public DUTImageAutoLoadScrollGridRecyclerView(Context context) {
        this(context, null);
    }

    public DUTImageAutoLoadScrollGridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTImageAutoLoadScrollGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 2));
        addOnScrollListener(new DUTImageAutoLoadScrollRecyclerView.ImageAutoLoadScrollListener());
    }

    public void setSpanCount(Context context, int spanCount) {
        setLayoutManager(new GridLayoutManager(context, Math.max(1, spanCount)));
    }
}
