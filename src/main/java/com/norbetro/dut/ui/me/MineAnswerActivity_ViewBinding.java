// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MineAnswerActivity's views by id and sends clicks on four of them to its
 * onViewClicked(View); unbind undoes both steps and may run only once.
 */
public class MineAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineAnswerActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener; the next three View fields do
   * the same for the three clickable rows.
   */
  private View view2131755526;

  private View view2131755690;

  private View view2131755692;

  private View view2131755695;

  /**
   * Looks views up in the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public MineAnswerActivity_ViewBinding(MineAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if source lacks the id or
   * the view has the wrong type, so a layout change fails here and not later as a null.
   */
  @UiThread
  public MineAnswerActivity_ViewBinding(final MineAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
    // post has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the four clickable views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only looked up, type-checked and stored on the activity.
    target.tvAnswerInnerScore = Utils.findRequiredViewAsType(source, R.id.tv_answer_inner_score, "field 'tvAnswerInnerScore'", TextView.class);
    target.tvAnswerMineFeedback = Utils.findRequiredViewAsType(source, R.id.tv_answer_mine_feedback, "field 'tvAnswerMineFeedback'", TextView.class);
    target.tvLeaderDeviceScore = Utils.findRequiredViewAsType(source, R.id.tv_leader_device_score, "field 'tvLeaderDeviceScore'", TextView.class);
    target.ivMineAnswerTips = Utils.findRequiredViewAsType(source, R.id.iv_mine_answer_tips, "field 'ivMineAnswerTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_inner_score, "field 'llAnswerInnerScore' and method 'onViewClicked'");
    target.llAnswerInnerScore = Utils.castView(view, R.id.ll_answer_inner_score, "field 'llAnswerInnerScore'", LinearLayout.class);
    view2131755690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_mine_feedback, "field 'llAnswerMineFeedback' and method 'onViewClicked'");
    target.llAnswerMineFeedback = Utils.castView(view, R.id.ll_answer_mine_feedback, "field 'llAnswerMineFeedback'", LinearLayout.class);
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leader_device_score, "field 'llLeaderDeviceScore' and method 'onViewClicked'");
    target.llLeaderDeviceScore = Utils.castView(view, R.id.ll_leader_device_score, "field 'llLeaderDeviceScore'", LinearLayout.class);
    view2131755695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAnswerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    // Drops the activity's references to the bound views, so they are no longer reachable through
    // it.
    target.btnBack = null;
    target.tvAnswerInnerScore = null;
    target.tvAnswerMineFeedback = null;
    target.tvLeaderDeviceScore = null;
    target.ivMineAnswerTips = null;
    target.llAnswerInnerScore = null;
    target.llAnswerMineFeedback = null;
    target.llLeaderDeviceScore = null;
    target.llParent = null;
    target.rlTitle = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // binding from keeping the activity reachable.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755692.setOnClickListener(null);
    view2131755692 = null;
    view2131755695.setOnClickListener(null);
    view2131755695 = null;
  }
}
