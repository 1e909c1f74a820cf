// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.File;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts eighteen views from the layout into the activity's fields. Clicks on six of them, the back
 * button, ivSearch and four row containers, go to the activity's single onViewClicked(View).
 * unbind() undoes both the fields and the click listeners.
 */
public class TeacherFileStudentAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and that null is how a second unbind()
   * call is detected.
   */
  private TeacherFileStudentAnalysisActivity target;

  /**
   * Keeps the back button so unbind() can remove its click listener after the activity's own field
   * has been cleared. The other View fields below do the same job for the other clickable views.
   */
  private View view2131755526;

  private View view2131755819;

  private View view2131755822;

  private View view2131755829;

  private View view2131755831;

  private View view2131755832;

  /**
   * Searches from the window's decor view, so the activity must already have called
   * setContentView. Otherwise every required lookup finds nothing and throws.
   */
  @UiThread
  public TeacherFileStudentAnalysisActivity_ViewBinding(TeacherFileStudentAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView and findRequiredViewAsType call throws IllegalStateException when the id
   * is not under source. Each cast throws when the view has a different class. The quoted text
   * names the field (and method) in that message. One failure stops the whole binding. For
   * example, a layout without R.id.btn_back fails at the back button, so swpLayout is set and
   * every later field stays unset.
   */
  @UiThread
  public TeacherFileStudentAnalysisActivity_ViewBinding(final TeacherFileStudentAnalysisActivity target,
      View source) {
    this.target = target;

    // This variable is reused for every clickable view. Each listener must be attached right after
    // its own lookup, before the next lookup replaces the value.
    View view;
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", DUTSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The debouncing listener ignores a click that arrives while an earlier click from any
    // debounced view is still waiting on the main thread. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same handler. The activity can only tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", DUTVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The row container is what receives clicks. The TextView bound next to each row is only
    // stored and gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_student_no, "field 'rlStudentNo' and method 'onViewClicked'");
    target.rlStudentNo = Utils.castView(view, R.id.rl_student_no, "field 'rlStudentNo'", RelativeLayout.class);
    view2131755822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentNo = Utils.findRequiredViewAsType(source, R.id.tv_student_no, "field 'tvStudentNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_count, "field 'rlLearnCount' and method 'onViewClicked'");
    target.rlLearnCount = Utils.castView(view, R.id.rl_learn_count, "field 'rlLearnCount'", RelativeLayout.class);
    view2131755829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_self_full_time, "field 'rlSelfFullTime' and method 'onViewClicked'");
    target.rlSelfFullTime = Utils.castView(view, R.id.rl_self_full_time, "field 'rlSelfFullTime'", RelativeLayout.class);
    view2131755831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAskQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_count, "field 'tvAskQuestionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_page, "field 'rlLearnPage' and method 'onViewClicked'");
    target.rlLearnPage = Utils.castView(view, R.id.rl_learn_page, "field 'rlLearnPage'", RelativeLayout.class);
    view2131755832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If it fails, every field above is already assigned, but the binding
    // object is never returned.
    target.tvAppUsePrecent = Utils.findRequiredViewAsType(source, R.id.tv_app_use_precent, "field 'tvAppUsePrecent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFileStudentAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a repeated call stops at the check above. Without that, it would reach
    // the already-nulled view fields below and throw NullPointerException.
    this.target = null;

    // Drops the activity's references to its views, so none of its fields point at a view after
    // unbinding.
    target.swpLayout = null;
    target.btnBack = null;
    target.tvTitleName = null;
    target.tvTitlePage = null;
    target.ivSearch = null;
    target.rlTitle = null;
    target.spinner = null;
    target.llDiscussSpinner = null;
    target.rvList = null;
    target.llParent = null;
    target.rlStudentNo = null;
    target.tvStudentNo = null;
    target.rlLearnCount = null;
    target.tvLearnCount = null;
    target.rlSelfFullTime = null;
    target.tvAskQuestionCount = null;
    target.rlLearnPage = null;
    target.tvAppUsePrecent = null;

    // Each anonymous listener holds on to the final target. Removing the listener breaks the link
    // from the view back to the activity, and nulling the field then lets the view go.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
    view2131755829.setOnClickListener(null);
    view2131755829 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;
    view2131755832.setOnClickListener(null);
    view2131755832 = null;
  }
}
