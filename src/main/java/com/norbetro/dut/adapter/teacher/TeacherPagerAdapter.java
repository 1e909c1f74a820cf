/*
 * Supplies the six tabs of the teacher's class detail pager, creating a new list fragment for each
 * position from 0 to 5 in the order set by the index constants. It also records which fragment the
 * pager currently shows, so the host can reach that page directly. FragmentPagerAdapter calls
 * getItem only for positions whose fragment it does not hold yet.
 */
package com.norbetro.dut.adapter.teacher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norbetro.dut.ui.teacher.fragment.AnswerListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.CourseListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.DiscussListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.ExamListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.FileListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.SelfListNewFragment;

/**
 * 教师班级详情的六个标签页：课程、考试、自学、资料、讨论、答辩（顺序与 TeacherClassItemDetailsActivity 的单选按钮一致）
 */
public class TeacherPagerAdapter extends FragmentPagerAdapter {
    private static final int COURSE_INDEX = 0;
    private static final int EXAM_INDEX = 1;
    private static final int SELF_INDEX = 2;
    private static final int FILE_INDEX = 3;
    private static final int DISCUSS_INDEX = 4;
    private static final int ANSWER_INDEX = 5;

    /**
     * The page on screen. The host tells this one fragment when the chosen class changes.
     */
    public Fragment currentFragment;

    public TeacherPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case COURSE_INDEX:
                fragment = new CourseListNewFragment();
                break;
            case EXAM_INDEX:
                fragment = new ExamListNewFragment();
                break;
            case SELF_INDEX:
                fragment = new SelfListNewFragment();
                break;
            case FILE_INDEX:
                fragment = new FileListNewFragment();
                break;
            case DISCUSS_INDEX:
                fragment = new DiscussListNewFragment();
                break;
            case ANSWER_INDEX:
                fragment = new AnswerListNewFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the shown page's object here each time it settles its pages, so this
        // field follows swipes and tab switches. It is null until the first call, and it is stored
        // before the superclass updates the fragment's visibility state.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem, or a tab would get a null fragment.
        return 6;
    }
}
