/*
 * Binds the course-list fragment's views with ButterKnife. The constructor finds each required
 * view in the source layout, casts it to the field's type and assigns it to the fragment. It then
 * wires click listeners for five tab rows (doing, done, exam, file and reading) and one button.
 * Tab row clicks pass the clicked view to onViewClicked(View), while the button calls the
 * no-argument onViewClicked(). unbind clears every field and removes all six listeners, and it
 * relies on the constructor having set each stored view.
 */
package com.norbetro.dut.ui.ppt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class CourseListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null so a repeat call can be detected.
   */
  private CourseListFragment target;

  /**
   * These six stored views carry the click listeners, and unbind uses them to detach those
   * listeners. Each one is set in the constructor.
   */
  private View view2131755501;

  private View view2131755504;

  private View view2131755676;

  private View view2131755666;

  private View view2131755679;

  private View view2131755683;

  @UiThread
  public CourseListFragment_ViewBinding(final CourseListFragment target, View source) {
    this.target = target;

    View view;
    // castView throws if the found view is not a DUTVerticalRecyclerView, so a change of type in
    // the layout shows up at bind time with the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.rv_course_list, "field 'rvCourseList'");
    target.rvCourseList = Utils.castView(view, R.id.rv_course_list, "field 'rvCourseList'", DUTVerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.srl_course_list, "field 'srlCourseList'");
    target.srlCourseList = Utils.castView(view, R.id.srl_course_list, "field 'srlCourseList'", DUTSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_on_course, "field 'tvOnCourse'");
    target.tvOnCourse = Utils.castView(view, R.id.tv_on_course, "field 'tvOnCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_doing, "field 'lineDoing'");
    // The divider line is kept as a plain View, so no cast is needed.
    target.lineDoing = view;
    view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rlDoing' and method 'onViewClicked'");
    target.rlDoing = Utils.castView(view, R.id.rl_doing, "field 'rlDoing'", RelativeLayout.class);
    view2131755501 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, which
    // guards onViewClicked against double taps. The clicked view is passed on so the fragment can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_done, "field 'lineDone'");
    target.lineDone = view;
    view = Utils.findRequiredView(source, R.id.rl_done, "field 'rlDone' and method 'onViewClicked'");
    target.rlDone = Utils.castView(view, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    view2131755504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exam, file and reading tabs repeat the text, line and clickable row pattern used for
    // doing and done.
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tvExam'");
    target.tvExam = Utils.castView(view, R.id.tv_exam, "field 'tvExam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_exam, "field 'lineExam'");
    target.lineExam = view;
    view = Utils.findRequiredView(source, R.id.rl_exam, "field 'rlExam' and method 'onViewClicked'");
    target.rlExam = Utils.castView(view, R.id.rl_exam, "field 'rlExam'", RelativeLayout.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_file, "field 'lineFile'");
    target.lineFile = view;
    view = Utils.findRequiredView(source, R.id.rl_file, "field 'rlFile' and method 'onViewClicked'");
    target.rlFile = Utils.castView(view, R.id.rl_file, "field 'rlFile'", RelativeLayout.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reading, "field 'tvReading'");
    target.tvReading = Utils.castView(view, R.id.tv_reading, "field 'tvReading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_reading, "field 'lineReading'");
    target.lineReading = view;
    view = Utils.findRequiredView(source, R.id.rl_reading, "field 'rlReading' and method 'onViewClicked'");
    target.rlReading = Utils.castView(view, R.id.rl_reading, "field 'rlReading'", RelativeLayout.class);
    view2131755679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner is bound as a field only and gets no listener here.
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_me_word, "field 'btnMeWord' and method 'onViewClicked'");
    target.btnMeWord = Utils.castView(view, R.id.btn_me_word, "field 'btnMeWord'", Button.class);
    view2131755683 = view;
    // Unlike the tab rows, this listener calls the onViewClicked overload that takes no arguments,
    // so the fragment cannot learn the source view from this call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The reading list and its container are bound last and get no click handling.
    view = Utils.findRequiredView(source, R.id.rv_reading_list, "field 'rvReadingList'");
    target.rvReadingList = Utils.castView(view, R.id.rv_reading_list, "field 'rvReadingList'", DUTVerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_reading_view, "field 'llReadingView'");
    target.llReadingView = Utils.castView(view, R.id.ll_reading_view, "field 'llReadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // Copying target into a local and nulling the field before clearing makes a second unbind
    // throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.srlCourseList = null;
    target.tvOnCourse = null;
    target.lineDoing = null;
    target.rlDoing = null;
    target.tvDone = null;
    target.lineDone = null;
    target.rlDone = null;
    target.tvExam = null;
    target.lineExam = null;
    target.rlExam = null;
    target.tvFile = null;
    target.lineFile = null;
    target.rlFile = null;
    target.tvReading = null;
    target.lineReading = null;
    target.rlReading = null;
    target.spinner = null;
    target.btnMeWord = null;
    target.rvReadingList = null;
    target.llReadingView = null;

    // Listeners are removed after the fields are cleared; at this point the stored view references
    // are the only way left to reach these rows.
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755504.setOnClickListener(null);
    view2131755504 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755679.setOnClickListener(null);
    view2131755679 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
