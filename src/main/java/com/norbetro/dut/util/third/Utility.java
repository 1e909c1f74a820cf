/*
 * Sizes a ListView from its adapter by building and measuring every row once. The height is fixed
 * at call time, so it is stale after the data changes until this is called again, and rows only
 * wrap at the real width once the list has been laid out.
 */
package com.norbetro.dut.util.third;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    private Utility() {
    }

    /**
     * Gives a ListView (inside a scrolling parent) the full height of all its rows and dividers,
     * so every row shows without the list scrolling itself.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the first layout the width is 0; the rows are then measured unconstrained, at
        // their natural unwrapped width.
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            // Passing null as convertView builds a fresh row for each position, so the cost grows
            // with the row count.
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An unspecified height lets each row report its full height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Without layout params the list has no parent yet and its height is left unchanged.
        if (params == null) {
            return;
        }
        // Dividers sit only between rows: 3 rows of 100 px, divider 2, padding 8 and 8 give 300 +
        // 4 + 16 = 320. Math.max keeps an empty adapter from getting -1 dividers.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
