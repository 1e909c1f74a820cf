/*
 * Lays out every row of a ListAdapter in one horizontal strip and scrolls it through the view's
 * own scroll offset. setAdapter and the adapter's observer only set mDataChanged. The next
 * onMeasure or onLayout rebuilds the children with populate, and onMeasure records the strip width
 * in mContentWidth, which maxScroll and the scroll-bar methods read. onInterceptTouchEvent takes a
 * gesture from the rows once it moves past the touch slop. onTouchEvent then turns moves into
 * scrollTo calls, or turns an up with no drag into a click on the row under the finger.
 */
package com.norbetro.dut.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that shows all rows of its ListAdapter side by side in one row, scrolled horizontally by
 * dragging; a tap on a row calls the OnItemClickListener.
 * Every row is created (no recycling), which suits its short lists (a slide's attachments).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so that the first measure pass builds the rows.
     */
    private boolean mDataChanged = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    /**
     * Sum of the rows' measured widths plus horizontal padding, set in onMeasure.
     */
    private int mContentWidth;

    /**
     * A change and an invalidation are handled alike: both mark the rows for rebuilding and ask
     * for a new layout.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHorizontalScrollBarEnabled(true);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so that its changes no longer relayout this view, and
        // the scroll is reset because the old offset may lie past the end of the new strip.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        scrollTo(0, 0);
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Each old child is offered back to the adapter as the convertView of the same position, so
     * the adapter can reuse it. The In-Layout variants add and remove without requesting another
     * layout, because this runs inside measure or layout.
     */
    private void populate() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0, count = mAdapter.getCount(); i < count; i++) {
            View convert = i < old.length ? old[i] : null;
            View child = mAdapter.getView(i, convert, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // A row without params is as wide as its content and as high as the list.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            populate();
            mDataChanged = false;
        }
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxChildHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A row with no fixed width is measured UNSPECIFIED, so it takes its natural width
            // whatever the list's width; this lets the strip grow wider than the view.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // A MATCH_PARENT row is measured as WRAP_CONTENT unless the list's height is exact, so
            // under an AT_MOST bound the list ends up as high as its tallest row.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, verticalPadding,
                    lp.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                            ? LayoutParams.WRAP_CONTENT : lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        mContentWidth = contentWidth + getPaddingLeft() + getPaddingRight();
        // For example, rows totalling 900 under an exact 720 width give a width of 720, leaving
        // 180 pixels to scroll.
        int width = resolveSize(mContentWidth, widthMeasureSpec);
        int height = resolveSize(maxChildHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The data can change between measure and layout; the new children are measured at the
        // current size so they have sizes before being placed.
        if (mDataChanged) {
            populate();
            mDataChanged = false;
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        // Keeps the offset in range if the strip has shrunk: scrollX 300 with a 900-wide strip in
        // a 720-wide view becomes 180.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    /**
     * Zero when the strip fits, which keeps a drag from ever starting.
     */
    private int maxScroll() {
        return Math.max(0, mContentWidth - getWidth());
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // The range is never less than the extent, so the scroll bar never exceeds its track.
        return Math.max(mContentWidth, getWidth());
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only once a drag has begun; until then the rows receive the events and can
        // handle taps themselves.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16, a touch going down at x 100 starts a drag when it moves past
                // 116 or before 84.
                if (!mDragging && maxScroll() > 0 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        // Resetting mLastX here keeps the first scroll step from jumping by the slop distance.
        mLastX = ev.getX();
        if (getParent() != null) {
            // keep a surrounding ViewPager from taking the drag
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true for the down makes the rest of the gesture come here when no row
            // consumed it.
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && maxScroll() > 0 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev);
                }
                if (mDragging) {
                    // A finger moving left makes dx positive and shows later rows: from 200 to 170
                    // scrolls 30 pixels further, clamped to maxScroll.
                    int dx = (int) (mLastX - ev.getX());
                    mLastX = ev.getX();
                    scrollTo(clampScroll(getScrollX() + dx), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // An up that never became a drag counts as a tap.
                if (!mDragging) {
                    performTap(ev.getX());
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void performTap(float x) {
        // Rows are laid out in strip coordinates, so the scroll is added: a tap at x 100 with
        // scrollX 180 hits the row spanning 280.
        float contentX = x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight()) {
                // The adapter's item id is used, falling back to the position when there is no
                // adapter.
                long id = mAdapter != null ? mAdapter.getItemId(i) : i;
                playSoundEffect(android.view.SoundEffectConstants.CLICK);
                performItemClick(child, i, id);
                return;
            }
        }
    }
}
