package com.norbetro.dut.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pictures: swiping can be switched off with setScroll(false), and the
 * "pointerIndex out of range" that PhotoView's multi-touch provokes in ViewPager is swallowed (MyViewPager).
 */
public class DUTViewPager extends MyViewPager {

    private boolean isScroll = true;

    public DUTViewPager(Context context) {
        super(context);
    }

    public DUTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
