/*
 * A pull-to-refresh container whose spinner gets one fixed colour in its constructor.
 */
package com.norbetro.dut.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container.
 */
public class DUTSwipeRefreshLayout extends SwipeRefreshLayout {

    public DUTSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public DUTSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An opaque ARGB colour; XML inflation also runs this constructor.
        setColorSchemeColors(0xFF4162FF);
    }
}
