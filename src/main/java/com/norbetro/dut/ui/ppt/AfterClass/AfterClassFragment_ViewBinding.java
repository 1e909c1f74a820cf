/*
 * Connects an AfterClassFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also gives the two RelativeLayout rows
 * debounced click listeners that both call the fragment's onViewClicked. The binding keeps its own
 * references to those two rows so that unbind can detach their listeners after it clears the
 * fragment's fields, and unbind may run only once.
 */
package com.norbetro.dut.ui.ppt.AfterClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class AfterClassFragment_ViewBinding implements Unbinder {
  private AfterClassFragment target;

  /**
   * These are kept here so that unbind can remove the click listeners even after the fragment's
   * own fields have been set to null.
   */
  private View rlDoneView;
  private View rlFileView;

  @UiThread
  public AfterClassFragment_ViewBinding(final AfterClassFragment target, View source) {
    this.target = target;

    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.lineDone = Utils.findRequiredView(source, R.id.line_done, "field 'lineDone'");
    View view;
    // The row is fetched once as a plain View, and that one instance serves as the typed field,
    // the listener host and the kept reference. The description names both the field and the
    // method for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_done, "field 'rlDone' and method 'onViewClicked'");
    target.rlDone = Utils.castView(view, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    rlDoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.lineFile = Utils.findRequiredView(source, R.id.line_file, "field 'lineFile'");
    view = Utils.findRequiredView(source, R.id.rl_file, "field 'rlFile' and method 'onViewClicked'");
    target.rlFile = Utils.castView(view, R.id.rl_file, "field 'rlFile'", RelativeLayout.class);
    rlFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", DUTVerticalRecyclerView.class);
    target.srlCourseList = Utils.findRequiredViewAsType(source, R.id.srl_course_list, "field 'srlCourseList'", DUTSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterClassFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDone = null;
    target.lineDone = null;
    target.rlDone = null;
    target.tvFile = null;
    target.lineFile = null;
    target.rlFile = null;
    target.rvCourseList = null;
    target.srlCourseList = null;

    rlDoneView.setOnClickListener(null);
    rlDoneView = null;
    rlFileView.setOnClickListener(null);
    rlFileView = null;
  }
}
