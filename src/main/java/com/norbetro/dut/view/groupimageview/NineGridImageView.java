/*
 * Shows up to nine items as a square grid of square ImageViews. setImagesData keeps only the first
 * MAX_SIZE items and picks the column and row counts. It then reattaches image views from
 * mImageViewList, which the adapter creates on demand and which are kept for reuse, and asks the
 * adapter to display each item. setAdapter must therefore be called first: without an adapter, no
 * new cells are created or filled. onMeasure makes the view square and sizes each cell from the
 * larger count, and onLayout centres the rows within that square.
 */
package com.norbetro.dut.view.groupimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A group picture made of up to nine images in a square grid of equal cells: one image fills the
 * view, two to four stand in two columns, five to nine in three columns. The adapter creates the
 * cells and fills them when the data is set.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private NineGridImageViewAdapter<T> mAdapter;
    private List<T> mImgDataList;
    /**
     * A cache by position that only grows; the view at index i always shows item i of the current
     * data.
     */
    private final List<ImageView> mImageViewList = new ArrayList<>();
    private int mGap;
    private int mColumnCount;
    private int mRowCount;
    /**
     * The side of one cell in pixels, set in onMeasure and read in onLayout.
     */
    private int mGridSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dp rounded to pixels: density 3 gives 3, density 1.5 gives 2.
        mGap = (int) (1 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        // Clearing mImgDataList makes onLayout place nothing until new data arrives.
        if (lists == null || lists.isEmpty()) {
            mImgDataList = null;
            removeAllViews();
            return;
        }
        if (lists.size() > MAX_SIZE) {
            lists = lists.subList(0, MAX_SIZE);
        }
        int size = lists.size();
        // Five items give 3 columns and 2 rows; three items give 2 columns and 2 rows.
        mColumnCount = size == 1 ? 1 : (size <= 4 ? 2 : 3);
        mRowCount = (size + mColumnCount - 1) / mColumnCount;
        removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = getImageView(i);
            if (imageView != null) {
                addView(imageView, generateDefaultLayoutParams());
                if (mAdapter != null) {
                    mAdapter.onDisplayImage(getContext(), imageView, lists.get(i));
                }
            }
        }
        mImgDataList = lists;
        requestLayout();
    }

    private ImageView getImageView(int position) {
        if (position < mImageViewList.size()) {
            return mImageViewList.get(position);
        }
        if (mAdapter == null) {
            return null;
        }
        ImageView imageView = mAdapter.generateImageView(getContext());
        mImageViewList.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side;
        // Takes the bounded side when the other is unbounded, otherwise the smaller one, so the
        // grid stays square.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else {
            side = Math.min(width, height);
        }
        int totalWidth = side - getPaddingLeft() - getPaddingRight();
        if (mColumnCount > 0 && mImgDataList != null) {
            // square cells: the larger of the column and row counts decides the cell size
            int cells = Math.max(mColumnCount, mRowCount);
            // With side 300, no padding, gap 3 and 3 cells: (300 − 6) / 3 = 98.
            mGridSize = Math.max(0, (totalWidth - mGap * (cells - 1)) / cells);
            int cellSpec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgDataList == null) {
            return;
        }
        // Fewer children than items are possible when there was no adapter to create cells.
        int childrenCount = Math.min(getChildCount(), mImgDataList.size());
        int cells = Math.max(mColumnCount, mRowCount);
        int usedHeight = mRowCount * mGridSize + (mRowCount - 1) * mGap;
        // Centres the rows vertically in the cells × cells square: with five items, 98-pixel cells
        // and gap 3, the square is 300, the two rows use 199, and the offset is 50.
        int offsetTop = getPaddingTop() + (cells * mGridSize + (cells - 1) * mGap - usedHeight) / 2;
        for (int i = 0; i < childrenCount; i++) {
            ImageView childView = (ImageView) getChildAt(i);
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            // the last row may be short: centre it
            int inRow = rowNum == mRowCount - 1 ? childrenCount - rowNum * mColumnCount : mColumnCount;
            int rowWidth = inRow * mGridSize + (inRow - 1) * mGap;
            int totalWidth = cells * mGridSize + (cells - 1) * mGap;
            int left = getPaddingLeft() + (totalWidth - rowWidth) / 2 + (mGridSize + mGap) * columnNum;
            int top = offsetTop + (mGridSize + mGap) * rowNum;
            childView.layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
