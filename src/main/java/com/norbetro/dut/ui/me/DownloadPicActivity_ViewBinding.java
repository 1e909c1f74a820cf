// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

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
import com.norbetro.dut.view.DUTGridRecycleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DownloadPicActivity's back button, title bar, three text views and grid from a root view;
 * only the back button gets a click handler, and unbind clears all seven fields.
 */
public class DownloadPicActivity_ViewBinding implements Unbinder {
  private DownloadPicActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131755526;

  @UiThread
  public DownloadPicActivity_ViewBinding(DownloadPicActivity target) {
    // Roots the lookup at the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadPicActivity_ViewBinding(final DownloadPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked; with a single click target, no view is passed to
        // tell targets apart.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTcontent = Utils.findRequiredViewAsType(source, R.id.tv_tcontent, "field 'tvTcontent'", TextView.class);
    // grid must be a DUTGridRecycleView or a subclass, otherwise the cast inside
    // findRequiredViewAsType throws, naming field 'grid'.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", DUTGridRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadPicActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvTcontent = null;
    target.grid = null;

    // Removing the listener releases the target reference captured by the anonymous class.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
