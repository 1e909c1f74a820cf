/*
 * Supplies the four pages of the student home screen. Positions 0 to 3 map to HomeStudyFragment,
 * HomePrivateMsgFragment, HomeHotSpotFragment and UserCenterFragment, in the order of the index
 * constants.
 */
package com.norbetro.dut.adapter.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbetro.dut.ui.me.UserCenterFragment;
import com.norbetro.dut.ui.student.homeFragment.HomeHotSpotFragment;
import com.norbetro.dut.ui.student.homeFragment.HomePrivateMsgFragment;
import com.norbetro.dut.ui.student.homeFragment.HomeStudyFragment;

/**
 * 学生首页PagerAdapter
 */
public class HomePagerForStudentAdapter extends FragmentPagerAdapter {
    //学习的索引位置
    private static final int STUDY_INDEX = 0;
    //私信的索引位置
    private static final int PRIVATE_MSG_INDEX = 1;
    //热点的索引位置
    private static final int HOTSPOT_INDEX = 2;

    //我的的索引位置
    private static final int MINE_INDEX = 3;

    public HomePagerForStudentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when its manager holds no fragment for the position
     * yet, so each call builds a new instance. Because getCount returns 4, positions stay within 0
     * to 3 and the null default is not reached.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case STUDY_INDEX:
                fragment = new HomeStudyFragment();
                break;
            case PRIVATE_MSG_INDEX:
                fragment = new HomePrivateMsgFragment();
                break;
            case HOTSPOT_INDEX:
                fragment = new HomeHotSpotFragment();
                break;
            case MINE_INDEX:
                fragment = new UserCenterFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must equal the number of index constants, so adding a page needs both a new
        // case and a larger count.
        return 4;
    }
}
