// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Binds AnswerSlideForTeacherActivity's fields to views under a root view. btnBack, btnLast,
 * btnNext, btnGroupDetails and llParent get debounced click listeners that call the activity's
 * onViewClicked, and unbind clears both the fields and the listeners.
 */
public class AnswerSlideForTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null means the binding has already been
   * released.
   */
  private AnswerSlideForTeacherActivity target;

  /**
   * This field and the four View fields after it keep the clickable views, so unbind can detach
   * their listeners.
   */
  private View view2131755564;

  private View view2131755569;

  private View view2131755571;

  private View view2131755572;

  private View view2131755524;

  @UiThread
  public AnswerSlideForTeacherActivity_ViewBinding(AnswerSlideForTeacherActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSlideForTeacherActivity_ViewBinding(final AnswerSlideForTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvTitle and viewPager are only bound, with no listeners.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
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
    target.horizontalListviewButton = Utils.findRequiredViewAsType(source, R.id.horizontalListview_button, "field 'horizontalListviewButton'", DUTHorizontalRecyclerView.class);
    // btnEvaluate is only bound here; this binding attaches no click listener to it.
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_group_details, "field 'btnGroupDetails' and method 'onViewClicked'");
    target.btnGroupDetails = Utils.castView(view, R.id.btn_group_details, "field 'btnGroupDetails'", Button.class);
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llParent is tied to two handlers, so a click on it reaches both overloads of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent', method 'onViewClicked', and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view2131755524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload runs before the View overload on each click, and both must
        // exist on the activity.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSlideForTeacherActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.btnLast = null;
    target.btnNext = null;
    target.horizontalListviewButton = null;
    target.btnEvaluate = null;
    target.btnGroupDetails = null;
    target.llParent = null;

    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    // Detaching every stored listener stops the views from holding the released activity.
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
  }
}
