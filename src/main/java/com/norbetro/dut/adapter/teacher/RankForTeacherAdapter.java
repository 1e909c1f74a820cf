/*
 * Supplies the two pages of the teacher's answer ranking: the single ranking at position 0 and the
 * group ranking at position 1. Each is created as a new fragment when FragmentPagerAdapter asks
 * getItem for a position it does not yet hold.
 */
package com.norbetro.dut.adapter.teacher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbetro.dut.ui.teacher.fragment.RankForTeacherGroupFragment;
import com.norbetro.dut.ui.teacher.fragment.RankForTeacherSingleFragment;

/**
 * 教师端答辩排行：第 0 页个人榜，第 1 页小组榜
 */
public class RankForTeacherAdapter extends FragmentPagerAdapter {
    private static final int SINGLE_INDEX = 0;
    private static final int GROUP_INDEX = 1;

    public RankForTeacherAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case SINGLE_INDEX:
                fragment = new RankForTeacherSingleFragment();
                break;
            case GROUP_INDEX:
                fragment = new RankForTeacherGroupFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; any other position yields null.
        return 2;
    }
}
