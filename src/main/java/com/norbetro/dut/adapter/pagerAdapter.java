/*
 * Shows a list of prebuilt views as ViewPager pages, one page per element. The same view objects
 * are added and removed as pages are created and destroyed.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class pagerAdapter extends PagerAdapter {

    private List<View> mImageUrl;
    private Context mContext;
    @Override
    public int getCount() {
        return mImageUrl.size();
    }

    public pagerAdapter(List<View> imageUrl,Context context){
        this.mImageUrl = imageUrl;
        this.mContext = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // page's key.
        return view == object;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mImageUrl.get(position));
    }
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(mImageUrl.get(position),0);
        return mImageUrl.get(position);
    }
}
