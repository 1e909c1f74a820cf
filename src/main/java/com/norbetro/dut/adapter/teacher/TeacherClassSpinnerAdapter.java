package com.norbetro.dut.adapter.teacher;

import android.content.Context;

import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.MySpinnerBlueAdapter;

/**
 * Class filter of the class hub ("全部班级(n)", then one entry per class). It looks and works like
 * the other filter spinners; only the setter is named differently at its caller.
 */
public class TeacherClassSpinnerAdapter extends MySpinnerBlueAdapter {

    public TeacherClassSpinnerAdapter(String[] items, Context context, int position) {
        super(items, context, position);
    }

    public void setmPosition(int position) {
        setPosition(position);
    }
}
