// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTGridRecycleView;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the group member screen's views in a root view, stores them in the activity's fields,
 * and sends back-button clicks to the activity's no-argument onViewClicked. Every lookup is
 * required, so the layout must hold all eleven bound views. unbind reverses the binding by
 * clearing each field and the one listener, and it may run only once.
 */
public class TeacherDiscussGroupMemberActivity_ViewBinding implements Unbinder {
  private TeacherDiscussGroupMemberActivity target;

  /**
   * Holds the back button view so that unbind can detach its click listener. It is the only view
   * in this binding that gets one.
   */
  private View view2131755526;

  @UiThread
  public TeacherDiscussGroupMemberActivity_ViewBinding(TeacherDiscussGroupMemberActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity has set
    // its content view. If it runs earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDiscussGroupMemberActivity_ViewBinding(final TeacherDiscussGroupMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, and castView does the same if the view is not a Button. A layout change therefore
    // fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", DUTGridRecycleView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.srlGroupInfo = Utils.findRequiredViewAsType(source, R.id.srl_group_info, "field 'srlGroupInfo'", DUTSwipeRefreshLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupGrade = Utils.findRequiredViewAsType(source, R.id.tv_group_grade, "field 'tvGroupGrade'", TextView.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", DUTGridRecycleView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvGroupClass = Utils.findRequiredViewAsType(source, R.id.tv_group_class, "field 'tvGroupClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDiscussGroupMemberActivity target = this.target;
    // Because this.target is set to null right after this check, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlTitle = null;
    target.rvStudentList = null;
    target.llParent = null;
    target.srlGroupInfo = null;
    target.tvClassName = null;
    target.tvGroupName = null;
    target.tvGroupGrade = null;
    target.rvTeacherList = null;
    target.tvCourseName = null;
    target.tvGroupClass = null;

    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
