// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fields of an AnswerSlideActivity to views found under a root view. Clicks on five of
 * them (btnBack, btnEvaluate, btnLast, btnNext, ivFeedBack) go to target.onViewClicked(View), and
 * unbind undoes both steps.
 */
public class AnswerSlideActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AnswerSlideActivity target;

  /**
   * This field and the four View fields after it keep the clickable views, so unbind can still
   * remove their listeners after the target's own fields have been nulled.
   */
  private View view2131755564;

  private View view2131755570;

  private View view2131755569;

  private View view2131755571;

  private View view2131755566;

  @UiThread
  public AnswerSlideActivity_ViewBinding(AnswerSlideActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSlideActivity_ViewBinding(final AnswerSlideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that carries this description when the layout lacks the
    // id, so a missing view shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131755564 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, so onViewClicked must tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    // tvTitle is only bound; it gets no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onViewClicked'");
    target.btnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    view2131755570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.horizontalListviewButton = Utils.findRequiredViewAsType(source, R.id.horizontalListview_button, "field 'horizontalListviewButton'", DUTHorizontalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_back, "field 'ivFeedBack' and method 'onViewClicked'");
    target.ivFeedBack = Utils.castView(view, R.id.iv_feed_back, "field 'ivFeedBack'", ImageView.class);
    view2131755566 = view;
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
    AnswerSlideActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnEvaluate = null;
    target.btnLast = null;
    target.btnNext = null;
    target.viewPager = null;
    target.horizontalListviewButton = null;
    target.llParent = null;
    target.ivFeedBack = null;

    // Removing the listeners drops the anonymous objects that hold the target, so the released
    // activity can no longer be reached from these views.
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
  }
}
