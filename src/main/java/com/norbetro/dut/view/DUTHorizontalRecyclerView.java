/*
 * Each constructor path ends in the three-argument one, which installs a horizontal
 * LinearLayoutManager, so views inflated from XML and views built in code lay out alike.
 */
package com.norbetro.dut.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that lays out its items in one horizontal row.
 */
public class DUTHorizontalRecyclerView extends RecyclerView {

    public DUTHorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public DUTHorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // false means not reversed: the first item sits at the start of the row.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
