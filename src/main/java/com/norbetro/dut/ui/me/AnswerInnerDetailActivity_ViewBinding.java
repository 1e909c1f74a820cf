/*
 * Binds the answer detail activity's views. The constructor looks up each required view under a
 * source view, casts it to its widget type and stores it on the activity. It also gives the back
 * button and the rank image click listeners that both call the activity's onViewClicked. unbind
 * reverses this: it nulls every bound field and detaches both listeners. It works once per
 * binding, since a second call throws.
 */
package com.norbetro.dut.ui.me;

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

/**
 * Holds the activity between binding and unbind. The two view fields keep the clickable views
 * reachable after the activity's own fields are nulled.
 */
public class AnswerInnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null value marks the binding as already cleared.
   */
  private AnswerInnerDetailActivity target;

  /**
   * The back button view, kept here so unbind can remove its listener after target.btnBack is
   * nulled.
   */
  private View view2131755189;

  /**
   * The rank image view, kept for the same reason as the back button view.
   */
  private View view2131755190;

  @UiThread
  public AnswerInnerDetailActivity_ViewBinding(AnswerInnerDetailActivity target) {
    // Looks views up from the window's decor view, so every view in the activity's content can be
    // found. The layout must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerInnerDetailActivity_ViewBinding(final AnswerInnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755189 = view;
    // Both listeners route to the same onViewClicked, which tells them apart by the view it
    // receives. The debouncing base class drops repeat clicks that arrive while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPptName = Utils.findRequiredViewAsType(source, R.id.tv_ppt_name, "field 'tvPptName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.lvPartScore = Utils.findRequiredViewAsType(source, R.id.lv_part_score, "field 'lvPartScore'", ListView.class);
    target.lvPartScoreDetail = Utils.findRequiredViewAsType(source, R.id.lv_part_score_detail, "field 'lvPartScoreDetail'", ListView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_student_score, "field 'tvStudentScore'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.tvWordScore = Utils.findRequiredViewAsType(source, R.id.tv_word_score, "field 'tvWordScore'", TextView.class);
    // Same pattern as the back button: look up once, cast, keep the raw view, then attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    view2131755190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerInnerDetailActivity target = this.target;
    // Guards against a double unbind. Without it the field clears below would run on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlTitle = null;
    target.tvPptName = null;
    target.tvTeacherName = null;
    target.tvPart = null;
    target.tvTotalScore = null;
    target.lvPartScore = null;
    target.lvPartScoreDetail = null;
    target.llParent = null;
    target.tv = null;
    target.tvStudentScore = null;
    target.rlNoData = null;
    target.tvWordScore = null;
    target.ivRank = null;

    // Clearing the listeners stops the views from keeping the activity alive through the anonymous
    // listener objects.
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755190.setOnClickListener(null);
    view2131755190 = null;
  }
}
