// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.NoScrollViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links TeacherInnerRankActivity's fields and click handling to its layout. unbind reverses these
 * links and may be called only once.
 */
public class TeacherInnerRankActivity_ViewBinding implements Unbinder {
  private TeacherInnerRankActivity target;

  /**
   * Back button view, held until unbind removes its listener.
   */
  private View view2131755526;

  /**
   * The iv_change view, held for the same reason.
   */
  private View view2131755539;

  @UiThread
  public TeacherInnerRankActivity_ViewBinding(TeacherInnerRankActivity target) {
    // Uses the window's decor view as the root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInnerRankActivity_ViewBinding(final TeacherInnerRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Passes the clicked view to onViewClicked, which must branch on its id, since two views share
    // it; repeated clicks close together are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    // The view under iv_change must be a Button; any other widget type makes castView throw.
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", Button.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a mismatched type here throws at bind time, not later when the field is
    // used.
    target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", NoScrollViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInnerRankActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llParent = null;
    target.ivChange = null;
    target.vpRank = null;
    target.rlTitle = null;
    target.tvTitle = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
  }
}
