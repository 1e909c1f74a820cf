// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches the theme detail list screen's refresh layout, spinner, course and class labels, back
 * button and list to the activity. Only the back button is wired, to the activity's no-argument
 * onViewClicked. The one-argument constructor binds against the window, and unbind clears every
 * field and the stored back-button listener, failing if it is called twice.
 */
public class TeacherDiscussThemeDetailListActivity_ViewBinding implements Unbinder {
  private TeacherDiscussThemeDetailListActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener, which holds the activity
   * through the captured target.
   */
  private View view2131755526;

  @UiThread
  public TeacherDiscussThemeDetailListActivity_ViewBinding(TeacherDiscussThemeDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDiscussThemeDetailListActivity_ViewBinding(final TeacherDiscussThemeDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fields are filled in this order, so a missing view earlier in the list throws before the
    // back button is wired.
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", DUTSwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The anonymous listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", DUTVerticalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDiscussThemeDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeList = null;
    target.spinner = null;
    target.llDiscussSpinner = null;
    target.tvCourseName = null;
    target.tvClassName = null;
    target.btnBack = null;
    target.rvList = null;

    // Clearing the listener drops the view's reference to the activity. Nulling the field
    // afterward releases this binding's own hold on the view.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
