/*
 * Connects DiscussListNewFragment's annotated fields to the views in its layout and routes clicks
 * on ivc to onViewClicked. The constructor looks up each view by id in source and fails if one is
 * missing or of the wrong type. unbind undoes all of this once.
 */
package com.norbetro.dut.ui.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class DiscussListNewFragment_ViewBinding implements Unbinder {
  private DiscussListNewFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's ivc field has been nulled.
   */
  private View ivcView;

  @UiThread
  public DiscussListNewFragment_ViewBinding(final DiscussListNewFragment target, View source) {
    this.target = target;

    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The lookup is done once and the result is used both as the ivc field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    ivcView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.rvDiscussList = Utils.findRequiredViewAsType(source, R.id.rv_discuss_list, "field 'rvDiscussList'", DUTVerticalRecyclerView.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", DUTSwipeRefreshLayout.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. Afterwards every bound
   * field of the fragment is null and ivc no longer has a click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscussListNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.rvDiscussList = null;
    target.swipeList = null;

    ivcView.setOnClickListener(null);
    ivcView = null;
  }
}
