// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RankGroupFragment's fields to views under a root view the caller passes, and routes clicks
 * on five radio buttons to onViewClicked(View). Unbind clears all seven fields and the five
 * listeners.
 */
public class RankGroupFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, a further unbind call throws.
   */
  private RankGroupFragment target;

  /**
   * This field and the four View fields after it keep the radio buttons, so unbind can remove
   * their listeners.
   */
  private View view2131755936;

  private View view2131755937;

  private View view2131755938;

  private View view2131755939;

  private View view2131755940;

  @UiThread
  public RankGroupFragment_ViewBinding(final RankGroupFragment target, View source) {
    this.target = target;

    View view;
    // Fails with this description if rb_final_score is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rb_final_score, "field 'rbFinalScore' and method 'onViewClicked'");
    target.rbFinalScore = Utils.castView(view, R.id.rb_final_score, "field 'rbFinalScore'", RadioButton.class);
    view2131755936 = view;
    // The listener fires from the radio button's click, after Android has toggled its checked
    // state, and it drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons call this one method, which must tell them apart by the view passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_read_time, "field 'rbReadTime' and method 'onViewClicked'");
    target.rbReadTime = Utils.castView(view, R.id.rb_read_time, "field 'rbReadTime'", RadioButton.class);
    view2131755937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_read_percent, "field 'rbReadPercent' and method 'onViewClicked'");
    target.rbReadPercent = Utils.castView(view, R.id.rb_read_percent, "field 'rbReadPercent'", RadioButton.class);
    view2131755938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_question, "field 'rbQuestion' and method 'onViewClicked'");
    target.rbQuestion = Utils.castView(view, R.id.rb_question, "field 'rbQuestion'", RadioButton.class);
    view2131755939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_answer_percent, "field 'rbAnswerPercent' and method 'onViewClicked'");
    target.rbAnswerPercent = Utils.castView(view, R.id.rb_answer_percent, "field 'rbAnswerPercent'", RadioButton.class);
    view2131755940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llParent is typed as DUTSwipeRefreshLayout, so a view of another type under this id makes
    // the lookup fail.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", DUTSwipeRefreshLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", DUTVerticalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGroupFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFinalScore = null;
    target.rbReadTime = null;
    target.rbReadPercent = null;
    target.rbQuestion = null;
    target.rbAnswerPercent = null;
    target.llParent = null;
    target.rvGroup = null;

    // Detaching each listener drops its hold on the fragment.
    view2131755936.setOnClickListener(null);
    view2131755936 = null;
    view2131755937.setOnClickListener(null);
    view2131755937 = null;
    view2131755938.setOnClickListener(null);
    view2131755938 = null;
    view2131755939.setOnClickListener(null);
    view2131755939 = null;
    view2131755940.setOnClickListener(null);
    view2131755940 = null;
  }
}
