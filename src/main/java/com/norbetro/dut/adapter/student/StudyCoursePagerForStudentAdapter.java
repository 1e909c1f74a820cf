/*
 * Supplies the seven tabs inside a student's course. Positions 0 to 6 map to OnCourseFragment,
 * ExamFragment, ReadingFragment, SelfFragment, FileFragment, DiscussFragment and AnswerFragment,
 * in that order. The index constants fix the tab order, so reordering tabs means changing their
 * values rather than the cases.
 */
package com.norbetro.dut.adapter.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbetro.dut.ui.student.homeFragment.course.fragment.AnswerFragment;
import com.norbetro.dut.ui.student.homeFragment.course.fragment.DiscussFragment;
import com.norbetro.dut.ui.student.homeFragment.course.fragment.ExamFragment;
import com.norbetro.dut.ui.student.homeFragment.course.fragment.FileFragment;
import com.norbetro.dut.ui.student.homeFragment.course.fragment.OnCourseFragment;
import com.norbetro.dut.ui.student.homeFragment.course.fragment.ReadingFragment;
import com.norbetro.dut.ui.student.homeFragment.course.fragment.SelfFragment;

/**
 * 课程内部PagerAdapter
 */
public class StudyCoursePagerForStudentAdapter extends FragmentPagerAdapter {

    //课程内容的索引
    private static final int COURSE_INNER = 0;

    //课程考试的索引
    private static final int COURSE_EXAM = 1;

    //课程阅读的索引
    private static final int COURSE_READING = 2;

    //自学的索引
    private static final int SELF_STUDY = 3;

    //我的文件
    private static final int SELF_FILE = 4;

    //讨论区
    private static final int DISCUSS = 5;

    //解答区
    private static final int ANSWER = 6;

    public StudyCoursePagerForStudentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so every
     * case returns a fresh instance. A position outside 0 to 6 would fall to the default and get
     * null, which getCount's value of 7 prevents.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case COURSE_INNER:
                fragment = new OnCourseFragment();
                break;
            case COURSE_EXAM:
                fragment = new ExamFragment();
                break;
            case COURSE_READING:
                fragment = new ReadingFragment();
                break;
            case SELF_STUDY:
                fragment = new SelfFragment();
                break;
            case SELF_FILE:
                fragment = new FileFragment();
                break;
            case DISCUSS:
                fragment = new DiscussFragment();
                break;
            case ANSWER:
                fragment = new AnswerFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count is tied to the seven index constants. A larger count would let the pager ask
        // for a position the switch maps to null, and a smaller one hides the last tabs.
        return 7;
    }
}
