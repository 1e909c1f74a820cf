/*
 * Pages a ViewPager through a list of ready-made views supplied by the caller. The view for a
 * position is added to the container on instantiate and removed on destroy, and the view itself is
 * the page key that isViewFromObject compares.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成的 View 作为页面的 PagerAdapter。
 * type 0：页面保持不变（课件翻页）；type 1：notifyDataSetChanged 时重建全部页面（图片查看）。
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;
    private Context mContext;
    private int mType;

    public ViewPagerAdapter(List<View> viewList, Context context, int type) {
        this.mViewList = viewList;
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        // The view may still sit in another parent, and addView throws IllegalStateException for a
        // child that already has one, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
        // re-instantiate all of them.
        if (mType == 1) {
            return POSITION_NONE;
        }
        // Otherwise a page follows its view's new index; for example, a view moved from index 2 to
        // 1 is moved to page 1, and a view no longer in the list is removed.
        int index = mViewList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
