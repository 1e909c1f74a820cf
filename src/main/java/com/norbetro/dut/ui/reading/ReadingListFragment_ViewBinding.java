/*
 * Binds the reading list fragment's views: the recycler list and swipe-refresh layout, plus a text
 * view, a line view and a clickable RelativeLayout for each of the doing, done and out-of-date
 * rows. Clicks on the three rows go through debounced listeners to the fragment's onViewClicked.
 * Only the constructor with an explicit root exists, so the fragment must pass its own inflated
 * view. unbind nulls the fields and detaches the listeners, and works once.
 */
package com.norbetro.dut.ui.reading;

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

public class ReadingListFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and a later unbind call throws when it sees null.
   */
  private ReadingListFragment target;

  /**
   * This field and the two below hold the row views so unbind can clear their listeners.
   */
  private View rlDoingView;

  private View rlDoneView;

  private View rlOutofDateView;

  @UiThread
  public ReadingListFragment_ViewBinding(final ReadingListFragment target, View source) {
    // Every lookup below throws on a missing id or wrong class, so a layout without one of these
    // views fails here, not on first use.
    this.target = target;

    View view;
    target.rvReadingList = Utils.findRequiredViewAsType(source, R.id.rv_reading_list, "field 'rvReadingList'", DUTVerticalRecyclerView.class);
    target.srlReadingList = Utils.findRequiredViewAsType(source, R.id.srl_reading_list, "field 'srlReadingList'", DUTSwipeRefreshLayout.class);
    target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    // Bound as a plain View with no cast.
    target.lineDoing = Utils.findRequiredView(source, R.id.line_doing, "field 'lineDoing'");
    view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rlDoing' and method 'onViewClicked'");
    target.rlDoing = Utils.castView(view, R.id.rl_doing, "field 'rlDoing'", RelativeLayout.class);
    rlDoingView = view;
    // The listener captures the final target, so the row keeps the fragment reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.lineDone = Utils.findRequiredView(source, R.id.line_done, "field 'lineDone'");
    view = Utils.findRequiredView(source, R.id.rl_done, "field 'rlDone' and method 'onViewClicked'");
    target.rlDone = Utils.castView(view, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    rlDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'tvOutDate'", TextView.class);
    target.lineOutDate = Utils.findRequiredView(source, R.id.line_out_date, "field 'lineOutDate'");
    view = Utils.findRequiredView(source, R.id.rl_outof_date, "field 'rlOutofDate' and method 'onViewClicked'");
    target.rlOutofDate = Utils.castView(view, R.id.rl_outof_date, "field 'rlOutofDate'", RelativeLayout.class);
    rlOutofDateView = view;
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
    // Read into a local first, so the fields can still be nulled after the binding drops its
    // reference.
    ReadingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReadingList = null;
    target.srlReadingList = null;
    target.tvDoing = null;
    target.lineDoing = null;
    target.rlDoing = null;
    target.tvDone = null;
    target.lineDone = null;
    target.rlDone = null;
    target.tvOutDate = null;
    target.lineOutDate = null;
    target.rlOutofDate = null;

    // Only the three clickable rows have listeners to remove; the other bound views need no
    // detaching.
    rlDoingView.setOnClickListener(null);
    rlDoingView = null;
    rlDoneView.setOnClickListener(null);
    rlDoneView = null;
    rlOutofDateView.setOnClickListener(null);
    rlOutofDateView = null;
  }
}
