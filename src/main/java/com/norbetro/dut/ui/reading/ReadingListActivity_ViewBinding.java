/*
 * Binds the reading list activity's views and routes clicks to its onViewClicked method. The
 * clicks come from a back button, a change-info button and three RelativeLayout rows (doing, done,
 * out of date). The rest of the fields include a title bar, a text and line view per row, a
 * recycler list and a swipe-refresh layout. Either constructor does all lookups at once, and each
 * one throws if its id is missing or has the wrong class. unbind clears the activity's fields,
 * then detaches the five listeners through the privately held views, and refuses a second call.
 */
package com.norbetro.dut.ui.reading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class ReadingListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as a one-time flag.
   */
  private ReadingListActivity target;

  /**
   * This field and the four below keep the clickable views so their listeners can be removed in
   * unbind.
   */
  private View btnBackView;

  private View btnChangeInfoView;

  private View rlDoingView;

  private View rlDoneView;

  private View rlOutofDateView;

  @UiThread
  public ReadingListActivity_ViewBinding(ReadingListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; call it only after the content view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingListActivity_ViewBinding(final ReadingListActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler method, because this one view supplies
    // both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Debounced, so a quick second tap on back is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_info, "field 'btnChangeInfo' and method 'onViewClicked'");
    target.btnChangeInfo = Utils.castView(view, R.id.btn_change_info, "field 'btnChangeInfo'", Button.class);
    btnChangeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    // With no class argument, lineDoing is bound as a plain View, so no cast can fail; lineDone
    // and lineOutDate follow the same pattern.
    target.lineDoing = Utils.findRequiredView(source, R.id.line_doing, "field 'lineDoing'");
    // The RelativeLayout itself is the click source, while tvDoing and lineDoing are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rlDoing' and method 'onViewClicked'");
    target.rlDoing = Utils.castView(view, R.id.rl_doing, "field 'rlDoing'", RelativeLayout.class);
    rlDoingView = view;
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
    // The list and its refresh layout are looked up last, but only the lookup order differs; they
    // fail the same way if absent.
    target.rvReadingList = Utils.findRequiredViewAsType(source, R.id.rv_reading_list, "field 'rvReadingList'", DUTVerticalRecyclerView.class);
    target.srlReadingList = Utils.findRequiredViewAsType(source, R.id.srl_reading_list, "field 'srlReadingList'", DUTSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingListActivity target = this.target;
    // Guards against double release: the second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnChangeInfo = null;
    target.rlTitle = null;
    target.tvDoing = null;
    target.lineDoing = null;
    target.rlDoing = null;
    target.tvDone = null;
    target.lineDone = null;
    target.rlDone = null;
    target.tvOutDate = null;
    target.lineOutDate = null;
    target.rlOutofDate = null;
    target.rvReadingList = null;
    target.srlReadingList = null;

    // The listeners are removed after the fields are cleared, because the anonymous listeners hold
    // the activity independently of those fields.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnChangeInfoView.setOnClickListener(null);
    btnChangeInfoView = null;
    rlDoingView.setOnClickListener(null);
    rlDoingView = null;
    rlDoneView.setOnClickListener(null);
    rlDoneView = null;
    rlOutofDateView.setOnClickListener(null);
    rlOutofDateView = null;
  }
}
