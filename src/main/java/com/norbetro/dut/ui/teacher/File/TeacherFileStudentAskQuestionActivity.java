/*
 * Shows the student question screen layout and stores the file name and teaching id passed in its
 * launching intent.
 */
package com.norbetro.dut.ui.teacher.File;

import android.os.Bundle;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseActivity;

public class TeacherFileStudentAskQuestionActivity extends BaseActivity {
    private String fileName;
    private String teachingId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_file_student_ask_question);
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
    }
}
