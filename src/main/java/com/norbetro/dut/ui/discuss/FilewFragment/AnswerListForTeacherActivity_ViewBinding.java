// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.discuss.FilewFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AnswerListForTeacherActivity's view fields from a root view. btnBack, btnRank, btnRule and
 * ivc also get click listeners that all call target.onViewClicked(View), while the other thirteen
 * fields are only looked up. unbind reverses both.
 */
public class AnswerListForTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which nulls it and treats a null target as bindings already cleared.
   */
  private AnswerListForTeacherActivity target;

  /**
   * The four click views are stored separately, so unbind can detach their listeners after nulling
   * the target's fields.
   */
  private View view2131755526;

  private View view2131755553;

  private View view2131755549;

  private View view2131755544;

  @UiThread
  public AnswerListForTeacherActivity_ViewBinding(AnswerListForTeacherActivity target) {
    // Searches from the window's decor view, which requires the content view to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerListForTeacherActivity_ViewBinding(final AnswerListForTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message names both the field and the handler
    // method when btn_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView then checks the type, so a view with this id that is not a Button also fails here.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views share this handler, so it must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", Button.class);
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleSmall = Utils.findRequiredViewAsType(source, R.id.tv_title_small, "field 'tvTitleSmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rule, "field 'btnRule' and method 'onViewClicked'");
    target.btnRule = Utils.castView(view, R.id.btn_rule, "field 'btnRule'", Button.class);
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each plain lookup checks the declared type too, so rlTitle must be a RelativeLayout in the
    // layout or the bind fails.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    // switchButton comes from the com.kyleduo switchbutton library and gets no listener in this
    // binding.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    // lvList and swipeAnswer are project view classes, and the cast accepts only those types or
    // their subclasses.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // llSearch and llAchvScore are cast to RelativeLayout despite their prefix, so their layout
    // elements must be RelativeLayouts.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListForTeacherActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch any of the seventeen fields, which are now null.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnRank = null;
    target.tvTitleSmall = null;
    target.btnRule = null;
    target.rlTitle = null;
    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.ivTips = null;
    target.switchButton = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llParent = null;
    target.llSearch = null;
    target.llAchvScore = null;
    target.llList = null;

    // Detaching the listeners stops late clicks from reaching a target whose fields are already
    // null.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}
