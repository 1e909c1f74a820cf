// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.NoScrollViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects TeacherClassItemDetailsActivity's annotated fields and click handlers to its layout,
 * and unbind undoes this. The constructor fills each field once, and unbind may run only once
 * afterwards.
 */
public class TeacherClassItemDetailsActivity_ViewBinding implements Unbinder {
  private TeacherClassItemDetailsActivity target;

  /**
   * The back button view, kept so unbind can detach its click listener.
   */
  private View view2131755526;

  /**
   * The imgTbd view, kept for the same reason.
   */
  private View view2131755523;

  @UiThread
  public TeacherClassItemDetailsActivity_ViewBinding(TeacherClassItemDetailsActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassItemDetailsActivity_ViewBinding(final TeacherClassItemDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_back is missing from the layout; the message names the field and the handler
    // to help track it down.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the view found under btn_back is not a Button.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. It passes the clicked view on, so onViewClicked can tell the back button from
    // imgTbd by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // change shows up here at bind time rather than at first use.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbExam = Utils.findRequiredViewAsType(source, R.id.rb_exam, "field 'rbExam'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rbSelf'", RadioButton.class);
    target.rbFile = Utils.findRequiredViewAsType(source, R.id.rb_file, "field 'rbFile'", RadioButton.class);
    target.rbDiscuss = Utils.findRequiredViewAsType(source, R.id.rb_discuss, "field 'rbDiscuss'", RadioButton.class);
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tbd, "field 'imgTbd' and method 'onViewClicked'");
    target.imgTbd = Utils.castView(view, R.id.img_tbd, "field 'imgTbd'", ImageView.class);
    view2131755523 = view;
    // Shares onViewClicked with the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassItemDetailsActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding object stops pointing at the activity.
    this.target = null;

    // Nulling the fields means the activity no longer holds its views once it is unbound.
    target.btnBack = null;
    target.spinner = null;
    target.tvCourseName = null;
    target.rbCourse = null;
    target.rbExam = null;
    target.rbSelf = null;
    target.rbFile = null;
    target.rbDiscuss = null;
    target.rbAnswer = null;
    target.rgTab = null;
    target.vpHome = null;
    target.llParent = null;
    target.imgTbd = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
  }
}
