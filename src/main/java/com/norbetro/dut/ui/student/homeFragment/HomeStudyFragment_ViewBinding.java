/*
 * Fills HomeStudyFragment's five bound view fields from an inflated root view and clears them
 * again on unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a
 * view is missing or has another type. unbind may run only once per binding, because the second
 * call finds the target already cleared.
 */
package com.norbetro.dut.ui.student.homeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTImageAutoLoadScrollGridRecyclerView;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;

public class HomeStudyFragment_ViewBinding implements Unbinder {
  private HomeStudyFragment target;

  @UiThread
  public HomeStudyFragment_ViewBinding(HomeStudyFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when this id is absent from the layout.
    target.tvChangeUser = Utils.findRequiredViewAsType(source, R.id.tv_change_user, "field 'tvChangeUser'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", DUTImageAutoLoadScrollGridRecyclerView.class);
    target.swipeTeacherNew = Utils.findRequiredViewAsType(source, R.id.swipe_teacher_new, "field 'swipeTeacherNew'", DUTSwipeRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStudyFragment target = this.target;
    // Nulling the target first makes any later unbind call throw here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeUser = null;
    target.tvTitle = null;
    target.rvCourseList = null;
    target.swipeTeacherNew = null;
    target.llParent = null;
  }
}
