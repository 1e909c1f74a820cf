/*
 * Activity that shows its layout and stores the teaching and slide ids from its launching intent;
 * both stay null when the intent lacks them.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.os.Bundle;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseActivity;

public class TeacherSlideQuestionListActivity extends BaseActivity {

  private String teachingId;
  private String slideId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_teacher_slide_question_list);
    initData();
  }


  private void initData(){
    teachingId = getIntent().getStringExtra("teachingId");
    slideId = getIntent().getStringExtra("slideId");
  }
}
