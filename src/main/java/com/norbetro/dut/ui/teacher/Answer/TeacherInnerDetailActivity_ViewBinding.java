/*
 * Binds the views of TeacherInnerDetailActivity's layout to the activity's fields and sends the
 * back button's clicks to the activity's onViewClicked. The constructor does every lookup at once
 * against a root view. unbind later nulls each field it set and detaches the click listener, so it
 * belongs after construction and may run only once.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;

public class TeacherInnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TeacherInnerDetailActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131755189;

  @UiThread
  public TeacherInnerDetailActivity_ViewBinding(TeacherInnerDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInnerDetailActivity_ViewBinding(final TeacherInnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw an exception whose message includes the given
    // description, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755189 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view is looked up and cast to its declared type in one call; a view of
    // another type fails with an exception naming the field.
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvPptName = Utils.findRequiredViewAsType(source, R.id.tv_ppt_name, "field 'tvPptName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvWordScore = Utils.findRequiredViewAsType(source, R.id.tv_word_score, "field 'tvWordScore'", TextView.class);
    target.tvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_student_score, "field 'tvStudentScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.lvPartScore = Utils.findRequiredViewAsType(source, R.id.lv_part_score, "field 'lvPartScore'", ListView.class);
    target.lvPartScoreDetail = Utils.findRequiredViewAsType(source, R.id.lv_part_score_detail, "field 'lvPartScoreDetail'", ListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInnerDetailActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivRank = null;
    target.rlTitle = null;
    target.tv = null;
    target.tvPptName = null;
    target.tvPart = null;
    target.tvTeacherName = null;
    target.tvWordScore = null;
    target.tvStudentScore = null;
    target.tvTotalScore = null;
    target.lvPartScore = null;
    target.lvPartScoreDetail = null;
    target.rlNoData = null;
    target.llParent = null;

    // The anonymous listener holds the activity, so removing it stops the button from keeping the
    // activity reachable.
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
  }
}
