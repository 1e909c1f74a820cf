// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FileUploadListActivity's view fields from a root view. Clicks on six of them,
 * btnSynchronize, rbWord, rbPdf, rbExcel, rbPPT and btnBack, are routed to
 * target.onViewClicked(View). unbind clears the fields and removes those listeners.
 */
public class FileUploadListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null to refuse a
   * second call.
   */
  private FileUploadListActivity target;

  /**
   * The six stored click views are kept apart from the target's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View view2131755638;

  private View view2131755639;

  private View view2131755640;

  private View view2131755641;

  private View view2131755642;

  private View view2131755564;

  @UiThread
  public FileUploadListActivity_ViewBinding(FileUploadListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileUploadListActivity_ViewBinding(final FileUploadListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so the layout must supply every view bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSynchronize, "field 'btnSynchronize' and method 'onViewClicked'");
    target.btnSynchronize = Utils.castView(view, R.id.btnSynchronize, "field 'btnSynchronize'", ImageView.class);
    view2131755638 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one handler, so onViewClicked must tell them apart by the view
        // it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWord, "field 'rbWord' and method 'onViewClicked'");
    target.rbWord = Utils.castView(view, R.id.rbWord, "field 'rbWord'", RadioButton.class);
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPdf, "field 'rbPdf' and method 'onViewClicked'");
    target.rbPdf = Utils.castView(view, R.id.rbPdf, "field 'rbPdf'", RadioButton.class);
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbExcel, "field 'rbExcel' and method 'onViewClicked'");
    target.rbExcel = Utils.castView(view, R.id.rbExcel, "field 'rbExcel'", RadioButton.class);
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPPT, "field 'rbPPT' and method 'onViewClicked'");
    target.rbPPT = Utils.castView(view, R.id.rbPPT, "field 'rbPPT'", RadioButton.class);
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vpFiles and swipeRefreshLayout are only looked up; this binding attaches no listener to
    // them.
    target.vpFiles = Utils.findRequiredViewAsType(source, R.id.vpFiles, "field 'vpFiles'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileUploadListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the target must not use
    // them after unbind.
    target.tvTitle = null;
    target.btnSynchronize = null;
    target.rbWord = null;
    target.rbPdf = null;
    target.rbExcel = null;
    target.rbPPT = null;
    target.btnBack = null;
    target.vpFiles = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed from the stored views, so no click reaches the target after unbinding.
    view2131755638.setOnClickListener(null);
    view2131755638 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
  }
}
