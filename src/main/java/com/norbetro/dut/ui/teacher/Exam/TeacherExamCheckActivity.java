/*
 * Screen that only inflates the exam check layout; it reads no extras and binds no views or
 * handlers.
 */
package com.norbetro.dut.ui.teacher.Exam;

import android.os.Bundle;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseActivity;

public class TeacherExamCheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_check);
    }
}
