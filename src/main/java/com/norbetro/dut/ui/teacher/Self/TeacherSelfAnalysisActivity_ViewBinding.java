/*
 * Puts the views of a TeacherSelfAnalysisActivity layout into the activity's fields and sends
 * clicks on five of them to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. For each clickable view it also keeps the View in a field of its own,
 * so unbind can remove the listener. unbind works only once: after the first call the target is
 * null and a second call throws IllegalStateException.
 */
package com.norbetro.dut.ui.teacher.Self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;

public class TeacherSelfAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private TeacherSelfAnalysisActivity target;

  /**
   * This field and the next four keep the clickable views so unbind can remove their listeners
   * without looking them up again.
   */
  private View btnBackView;

  private View llCourseTrailView;

  private View llStudentAnalysisView;

  private View llQuestionAnalysisView;

  private View btnCourseStopView;

  @UiThread
  public TeacherSelfAnalysisActivity_ViewBinding(TeacherSelfAnalysisActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSelfAnalysisActivity_ViewBinding(final TeacherSelfAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup fails, and the description string names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is stored on the target.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // All five click listeners call the same onViewClicked, so the activity must tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.tvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'tvFullScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_trail, "field 'llCourseTrail' and method 'onViewClicked'");
    target.llCourseTrail = Utils.castView(view, R.id.ll_course_trail, "field 'llCourseTrail'", LinearLayout.class);
    llCourseTrailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_on_course_count, "field 'tvOnCourseCount'", TextView.class);
    target.tvOutCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_out_course_count, "field 'tvOutCourseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_student_analysis, "field 'llStudentAnalysis' and method 'onViewClicked'");
    target.llStudentAnalysis = Utils.castView(view, R.id.ll_student_analysis, "field 'llStudentAnalysis'", LinearLayout.class);
    llStudentAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStudentTips = Utils.findRequiredViewAsType(source, R.id.iv_student_tips, "field 'ivStudentTips'", ImageView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvJudgedCount = Utils.findRequiredViewAsType(source, R.id.tv_judged_count, "field 'tvJudgedCount'", TextView.class);
    target.tvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.tv_judged_count_not, "field 'tvJudgedCountNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_question_analysis, "field 'llQuestionAnalysis' and method 'onViewClicked'");
    target.llQuestionAnalysis = Utils.castView(view, R.id.ll_question_analysis, "field 'llQuestionAnalysis'", LinearLayout.class);
    llQuestionAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course_stop, "field 'btnCourseStop' and method 'onViewClicked'");
    target.btnCourseStop = Utils.castView(view, R.id.btn_course_stop, "field 'btnCourseStop'", Button.class);
    btnCourseStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStopCourse = Utils.findRequiredViewAsType(source, R.id.rl_stop_course, "field 'rlStopCourse'", RelativeLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSelfAnalysisActivity target = this.target;
    // A second call lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest runs, so any later call fails fast instead of clearing
    // things twice.
    this.target = null;

    // The target's view fields are nulled so it no longer holds references to the views.
    target.btnBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvPageCount = null;
    target.tvFullScore = null;
    target.llCourseTrail = null;
    target.tvOnCourseCount = null;
    target.tvOutCourseCount = null;
    target.llStudentAnalysis = null;
    target.ivStudentTips = null;
    target.tvQuestionCount = null;
    target.tvJudgedCount = null;
    target.tvJudgedCountNot = null;
    target.llQuestionAnalysis = null;
    target.btnCourseStop = null;
    target.rlStopCourse = null;
    target.llParent = null;

    // Each anonymous listener holds the target, so removing it also drops the view's reference to
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llCourseTrailView.setOnClickListener(null);
    llCourseTrailView = null;
    llStudentAnalysisView.setOnClickListener(null);
    llStudentAnalysisView = null;
    llQuestionAnalysisView.setOnClickListener(null);
    llQuestionAnalysisView = null;
    btnCourseStopView.setOnClickListener(null);
    btnCourseStopView = null;
  }
}
