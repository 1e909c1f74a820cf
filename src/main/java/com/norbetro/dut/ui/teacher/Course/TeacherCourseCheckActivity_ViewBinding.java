// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TeacherCourseCheckActivity's fields to its layout and handles one clickable view, the back
 * button. unbind clears them and may be called only once.
 */
public class TeacherCourseCheckActivity_ViewBinding implements Unbinder {
  private TeacherCourseCheckActivity target;

  /**
   * Back button view, kept so unbind can clear its listener.
   */
  private View view2131755526;

  @UiThread
  public TeacherCourseCheckActivity_ViewBinding(TeacherCourseCheckActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCourseCheckActivity_ViewBinding(final TeacherCourseCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if btn_back is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is clickable here, so the handler is called without the view argument.
        target.onViewClicked();
      }
    });
    // Each typed lookup throws when its id is missing or its view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // lv_list is a plain ListView in this screen, and the lookup fails on any other type.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseCheckActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.tvScore = null;
    target.rlTitle = null;
    target.lvList = null;
    target.llParent = null;

    // Removing the listener drops the activity reference captured by the click handler.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
