// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Looks up the views of TeacherStudentAnalysisListActivity's layout, stores them in the activity's
 * fields and routes the clicks of ten of them to the activity's single onViewClicked method;
 * unbind reverses both and can run only once.
 */
public class TeacherStudentAnalysisListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-unbound marker.
   */
  private TeacherStudentAnalysisListActivity target;

  /**
   * Each of these ten fields keeps one clickable view, so unbind can still detach its listener
   * after the activity's own fields have been nulled.
   */
  private View view2131755526;

  private View view2131755819;

  private View view2131755837;

  private View view2131755836;

  private View view2131755838;

  private View view2131755840;

  private View view2131755822;

  private View view2131755544;

  private View view2131755820;

  private View view2131755821;

  /**
   * Binds against the window's decor view, so it must be called after the activity has set its
   * content view; before that the required lookups find nothing and throw.
   */
  @UiThread
  public TeacherStudentAnalysisListActivity_ViewBinding(TeacherStudentAnalysisListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Butter Knife throws IllegalStateException, quoting the
   * description string, when an id is missing under source or the view is not of the stated class,
   * so the layout must contain all twenty-five views.
   */
  @UiThread
  public TeacherStudentAnalysisListActivity_ViewBinding(final TeacherStudentAnalysisListActivity target,
      View source) {
    this.target = target;

    // One local reused for every clickable view: the view is found once, cast into the activity's
    // field, kept in a view field, then given its listener.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // For clickable views the description names both the field and the method, so a missing view's
    // error also points at the click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its posted re-enable
    // has run on the main thread, so a quick double tap reaches onViewClicked once; the guard is
    // shared by all such listeners, so a tap on another control in that window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten handlers pass only the clicked view, so onViewClicked must tell the controls
        // apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole row takes the click; the matching text view bound next gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_app_use_precent, "field 'rlAppUsePrecent' and method 'onViewClicked'");
    target.rlAppUsePrecent = Utils.castView(view, R.id.rl_app_use_precent, "field 'rlAppUsePrecent'", RelativeLayout.class);
    view2131755837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppUsePrecent = Utils.findRequiredViewAsType(source, R.id.tv_app_use_precent, "field 'tvAppUsePrecent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ask_question_count, "field 'rlAskQuestionCount' and method 'onViewClicked'");
    target.rlAskQuestionCount = Utils.castView(view, R.id.rl_ask_question_count, "field 'rlAskQuestionCount'", RelativeLayout.class);
    view2131755836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAskQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_count, "field 'tvAskQuestionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_follow_precent, "field 'rlCourseFollowPrecent' and method 'onViewClicked'");
    target.rlCourseFollowPrecent = Utils.castView(view, R.id.rl_course_follow_precent, "field 'rlCourseFollowPrecent'", RelativeLayout.class);
    view2131755838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseFollowPrecent = Utils.findRequiredViewAsType(source, R.id.tv_course_follow_precent, "field 'tvCourseFollowPrecent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_score_no, "field 'rlScoreNo' and method 'onViewClicked'");
    target.rlScoreNo = Utils.castView(view, R.id.rl_score_no, "field 'rlScoreNo'", RelativeLayout.class);
    view2131755840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreNo = Utils.findRequiredViewAsType(source, R.id.tv_score_no, "field 'tvScoreNo'", TextView.class);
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
    // etSearch is bound without any listener.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_correct_question_all, "field 'rlCorrectQuestionAll' and method 'onViewClicked'");
    target.rlCorrectQuestionAll = Utils.castView(view, R.id.rl_correct_question_all, "field 'rlCorrectQuestionAll'", RelativeLayout.class);
    view2131755820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_correct, "field 'btnCorrect' and method 'onViewClicked'");
    target.btnCorrect = Utils.castView(view, R.id.btn_correct, "field 'btnCorrect'", Button.class);
    view2131755821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for the activity's own use, and none of them gets a
    // listener.
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", DUTSwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", DUTVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentAnalysisListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above instead of nulling the fields
    // twice.
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding; using one
    // of these fields afterwards gives a NullPointerException.
    target.tvTitleName = null;
    target.btnBack = null;
    target.rlTitle = null;
    target.ivSearch = null;
    target.rlAppUsePrecent = null;
    target.tvAppUsePrecent = null;
    target.rlAskQuestionCount = null;
    target.tvAskQuestionCount = null;
    target.rlCourseFollowPrecent = null;
    target.tvCourseFollowPrecent = null;
    target.rlScoreNo = null;
    target.tvScoreNo = null;
    target.rlStudentNo = null;
    target.tvStudentNo = null;
    target.etSearch = null;
    target.ivc = null;
    target.rlCorrectQuestionAll = null;
    target.btnCorrect = null;
    target.swpLayout = null;
    target.rvList = null;
    target.llParent = null;
    target.spinner = null;
    target.ivb = null;
    target.llDiscussSpinner = null;
    target.llSearch = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable; the view field is then dropped too.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755837.setOnClickListener(null);
    view2131755837 = null;
    view2131755836.setOnClickListener(null);
    view2131755836 = null;
    view2131755838.setOnClickListener(null);
    view2131755838 = null;
    view2131755840.setOnClickListener(null);
    view2131755840 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
    view2131755820.setOnClickListener(null);
    view2131755820 = null;
    view2131755821.setOnClickListener(null);
    view2131755821 = null;
  }
}
