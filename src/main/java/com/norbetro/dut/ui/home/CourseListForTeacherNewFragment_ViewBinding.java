// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTImageAutoLoadScrollGridRecyclerView;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CourseListForTeacherNewFragment's four view fields from the fragment's root view. Only
 * tvChangeUser gets a click listener, and it calls the no-argument onViewClicked(). unbind nulls
 * the fields and detaches that listener.
 */
public class CourseListForTeacherNewFragment_ViewBinding implements Unbinder {
  private CourseListForTeacherNewFragment target;

  /**
   * Kept so unbind can detach the listener after nulling tvChangeUser.
   */
  private View view2131755890;

  /**
   * This is the only constructor here, and the caller passes the inflated root, since there is no
   * window decor view to fall back on.
   */
  @UiThread
  public CourseListForTeacherNewFragment_ViewBinding(final CourseListForTeacherNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_user, "field 'tvChangeUser' and method 'onViewClicked'");
    // tv_change_user must be an ImageView in the layout despite the tv prefix, or castView fails.
    target.tvChangeUser = Utils.castView(view, R.id.tv_change_user, "field 'tvChangeUser'", ImageView.class);
    view2131755890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since only one view is wired to it.
        target.onViewClicked();
      }
    });
    target.swipeTeacherNew = Utils.findRequiredViewAsType(source, R.id.swipe_teacher_new, "field 'swipeTeacherNew'", DUTSwipeRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", DUTImageAutoLoadScrollGridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListForTeacherNewFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChangeUser = null;
    target.swipeTeacherNew = null;
    target.rvCourseList = null;

    view2131755890.setOnClickListener(null);
    view2131755890 = null;
  }
}
