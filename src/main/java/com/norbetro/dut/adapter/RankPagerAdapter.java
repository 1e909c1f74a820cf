/*
 * Builds the two pages of the ranking pager. Position 0 gets a new RankSingleFragment and position
 * 1 a new RankGroupFragment. FragmentPagerAdapter calls getItem only for a position whose fragment
 * it does not already hold, so each page is normally built once per FragmentManager.
 */
package com.norbetro.dut.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbetro.dut.ui.answer.RankGroupFragment;
import com.norbetro.dut.ui.answer.RankSingleFragment;

/**
 * 答辩排名PagerAdapter：第0页个人完整榜单，第1页小组完整榜单
 */
public class RankPagerAdapter extends FragmentPagerAdapter {
    //个人排名的索引位置
    private static final int SINGLE_INDEX = 0;
    //小组排名的索引位置
    private static final int GROUP_INDEX = 1;

    public RankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case SINGLE_INDEX:
                fragment = new RankSingleFragment();
                break;
            case GROUP_INDEX:
                fragment = new RankGroupFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; any position other than 0 or 1 makes getItem return
        // null.
        return 2;
    }
}
