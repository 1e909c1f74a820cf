// Stand-in for the BaseRecyclerViewAdapterHelper library 2.x (not served by any registry):
// a RecyclerView touch listener that watches taps and long presses on the rows (with a
// GestureDetector) and reports the row's adapter position; the empty view row is not reported.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Only taps and long presses on whole rows are reported; the library's listener also reports
 * clicks and long clicks on child views of a row, which this stub leaves out.
 */
abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    void onTap(BaseQuickAdapter adapter, View view, int position) {
    }

    void onLongPress(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    int position = positionOf(child);
                    if (position != RecyclerView.NO_POSITION) {
                        onTap(adapterOf(), child, position);
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    int position = positionOf(child);
                    if (position != RecyclerView.NO_POSITION) {
                        SimpleClickListener.this.onLongPress(adapterOf(), child, position);
                    }
                }
            });
            // Taps are reported one by one, never merged into a double tap.
            gestureDetector.setOnDoubleTapListener(null);
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private BaseQuickAdapter adapterOf() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof BaseQuickAdapter ? (BaseQuickAdapter) adapter : null;
    }

    private int positionOf(View child) {
        if (child == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (holder == null || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
            return RecyclerView.NO_POSITION;
        }
        return holder.getAdapterPosition();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
