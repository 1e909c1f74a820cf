/*
 * ButterKnife binding for FileListNewFragment. The constructor looks up each view by id and stores
 * it in the fragment's field, failing at once if a view is missing or has the wrong type. It also
 * routes clicks on ivc to onViewClicked. unbind reverses this by nulling every field and detaching
 * the click listener.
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

public class FileListNewFragment_ViewBinding implements Unbinder {
  private FileListNewFragment target;

  /**
   * Keeps the ivc view so unbind can remove its click listener after the fragment fields are
   * cleared.
   */
  private View view2131755208;

  @UiThread
  public FileListNewFragment_ViewBinding(final FileListNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view cannot be cast
    // to the given class.
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755208 = view;
    // The debouncing listener drops clicks that come in quick succession, so onViewClicked does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListNewFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.rvAnswerList = null;
    target.swipeAnswer = null;

    view2131755208.setOnClickListener(null);
    view2131755208 = null;
  }
}
