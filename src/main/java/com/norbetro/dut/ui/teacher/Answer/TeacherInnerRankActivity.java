/*
 * Shows two ranking pages in a pager without swiping, and a single button flips between them while
 * updating the title and the button label to match. The discussion and teaching ids come from the
 * launching intent and are kept in fields with public getters and setters.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.RankForTeacherAdapter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.NoScrollViewPager;

public class TeacherInnerRankActivity extends BaseActivity {


  @BindView(R.id.btn_back)
  Button btnBack;
  @BindView(R.id.ll_parent)
  LinearLayout llParent;
  @BindView(R.id.iv_change)
  Button ivChange;
  @BindView(R.id.vp_rank)
  NoScrollViewPager vpRank;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  private RankForTeacherAdapter mAdapter;
  /**
   * False while page 0 is shown and true while page 1 is shown; each click of the change button
   * inverts it.
   */
  private boolean changeFlag = false;
  private String discussId;
  private String teachingId;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  public String getDiscussId() {
    return discussId;
  }

  public void setDiscussId(String discussId) {
    this.discussId = discussId;
  }


  public String getTeachingId() {
    return teachingId;
  }

  public void setTeachingId(String teachingId) {
    this.teachingId = teachingId;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_teacher_inner_rank);
    ButterKnife.bind(this);
    discussId = getIntent().getStringExtra("discussId");
    teachingId = getIntent().getStringExtra("teachingId");

    mAdapter = new RankForTeacherAdapter(getSupportFragmentManager());
    vpRank.setAdapter(mAdapter);
    // Keeps up to two pages on each side of the current one alive, so switching pages does not
    // recreate them.
    vpRank.setOffscreenPageLimit(2);
    // Passing false switches pages without the scroll animation, here and in onViewClicked.
    vpRank.setCurrentItem(0, false);

    ScreenUtils.initSystemBar(this, R.id.ll_parent);
  }

  @OnClick({ R.id.btn_back, R.id.iv_change })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.iv_change:
        // After either branch the button label names the other page, the one the next click
        // switches to; page 0 carries the personal title and page 1 the group title.
        if (changeFlag) {
          ivChange.setText("小组\n排名");
          changeFlag = false;
          vpRank.setCurrentItem(0, false);
          tvTitle.setText("个人完整榜单");
        } else {
          tvTitle.setText("小组完整榜单");
          ivChange.setText("个人\n排名");
          changeFlag = true;
          vpRank.setCurrentItem(1, false);
        }
        break;
    }
  }


}
