package com.norbetro.dut.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that lays out its rows in a vertical list (no caller sets a layout manager).
 */
public class DUTVerticalRecyclerView extends RecyclerView {

    public DUTVerticalRecyclerView(Context context) {
        this(context, null);
    }

    public DUTVerticalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
