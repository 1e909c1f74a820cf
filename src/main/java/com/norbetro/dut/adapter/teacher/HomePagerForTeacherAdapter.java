/*
 * Supplies the two tabs of the teacher home pager: the class list at position 0 and the user
 * centre at position 1. Each position gets a new fragment from getItem, which FragmentPagerAdapter
 * calls only when it holds no fragment for that position yet.
 */
package com.norbetro.dut.adapter.teacher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbetro.dut.ui.home.CourseListForTeacherNewFragment;
import com.norbetro.dut.ui.teacher.fragment.TeacherUserCenterFragment;

/**
 * 教师首页PagerAdapter：课堂、我的
 */
public class HomePagerForTeacherAdapter extends FragmentPagerAdapter {
    //课堂的索引位置
    private static final int COURSE_INDEX = 0;
    //我的的索引位置
    private static final int MINE_INDEX = 1;

    public HomePagerForTeacherAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case COURSE_INDEX:
                fragment = new CourseListForTeacherNewFragment();
                break;
            case MINE_INDEX:
                fragment = new TeacherUserCenterFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, since getItem returns null for any position other than
        // 0 or 1.
        return 2;
    }
}
