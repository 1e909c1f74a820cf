/*
 * Binds the course list fragment's views by id onto its fields and sends clear-icon clicks to
 * onViewClicked. unbind clears those fields and the listener, and may be called only once.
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

public class CourseListNewFragment_ViewBinding implements Unbinder {
  private CourseListNewFragment target;

  /**
   * Holds the clear icon so unbind can detach its listener after the target's fields are cleared.
   */
  private View view2131755208;

  @UiThread
  public CourseListNewFragment_ViewBinding(final CourseListNewFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is absent from the inflated layout or the view is not of the
    // requested type.
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755208 = view;
    // The debouncing listener ignores a click that comes in while a previous click is still being
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", DUTVerticalRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", DUTSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListNewFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.rvCourseList = null;
    target.swipe = null;

    // Removing the listener stops the icon from calling back into a fragment whose views have been
    // released.
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
  }
}
