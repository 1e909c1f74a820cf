/*
 * Wires the views of AnswerListActivity's layout into its fields through ButterKnife helpers and
 * later releases them. The constructor looks up each required view by id and casts it to the
 * field's declared type. For the back button, the rule button and ivc, it also attaches a
 * debouncing click listener that forwards to the activity's single onViewClicked. Those three
 * views are kept here as well, so unbind can detach their listeners. unbind may run only once,
 * after the activity's views are no longer needed; a second call throws.
 */
package com.norbetro.dut.ui.answer;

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

public class AnswerListActivity_ViewBinding implements Unbinder {
  private AnswerListActivity target;

  /**
   * Kept alongside target.btnBack so unbind can still clear the listener after the activity's
   * field has been set to null.
   */
  private View viewBtnBack;

  private View viewBtnRule;

  private View viewIvc;

  @UiThread
  public AnswerListActivity_ViewBinding(AnswerListActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerListActivity_ViewBinding(final AnswerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches onViewClicked once. All three clickable views share that method, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSmall = Utils.findRequiredViewAsType(source, R.id.tv_title_small, "field 'tvTitleSmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rule, "field 'btnRule' and method 'onViewClicked'");
    target.btnRule = Utils.castView(view, R.id.btn_rule, "field 'btnRule'", ImageView.class);
    viewBtnRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    viewIvc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvTitleSmall = null;
    target.btnRule = null;
    target.rlTitle = null;
    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.ivTips = null;
    target.switchButton = null;
    target.llAchvScore = null;
    target.llList = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llParent = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the
    // detached views no longer keep it reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRule.setOnClickListener(null);
    viewBtnRule = null;
    viewIvc.setOnClickListener(null);
    viewIvc = null;
  }
}
