package com.norbetro.dut.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid of pictures (2 columns until setSpanCount; 1 column makes it a list). While it flings,
 * Fresco stops starting image loads, as in DUTImageAutoLoadScrollRecyclerView.
 */
public class DUTImageAutoLoadScrollGridRecyclerView extends DUTGridRecycleView {

    public DUTImageAutoLoadScrollGridRecyclerView(Context context) {
        this(context, null);
    }

    public DUTImageAutoLoadScrollGridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTImageAutoLoadScrollGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new DUTImageAutoLoadScrollRecyclerView.ImageAutoLoadScrollListener());
    }
}
