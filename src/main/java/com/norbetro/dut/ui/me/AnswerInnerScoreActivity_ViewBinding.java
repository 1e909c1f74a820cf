// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AnswerInnerScoreActivity's views from a root view into its fields and routes taps on the
 * back button and on ivc to target.onViewClicked(View); unbind undoes both, and a second unbind is
 * refused.
 */
public class AnswerInnerScoreActivity_ViewBinding implements Unbinder {
  private AnswerInnerScoreActivity target;

  /**
   * Holds the back button so unbind can remove the click listener set here; the field is nulled
   * afterwards.
   */
  private View view2131755526;

  /**
   * Holds the ivc view for the same listener removal in unbind.
   */
  private View view2131755544;

  @UiThread
  public AnswerInnerScoreActivity_ViewBinding(AnswerInnerScoreActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerInnerScoreActivity_ViewBinding(final AnswerInnerScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout without btn_back stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The debouncing listener ignores taps until the main thread runs its posted re-enable, so a
    // double tap reaches onViewClicked once; the tapped view is passed so the handler can tell
    // back from ivc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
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
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerInnerScoreActivity target = this.target;
    // target is nulled just below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llParent = null;
    target.swipeAnswer = null;
    target.lvList = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.llList = null;
    target.rlTitle = null;
    target.ivb = null;

    // Detaching the listeners drops the anonymous classes' hold on target, which they captured as
    // a final parameter.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}
