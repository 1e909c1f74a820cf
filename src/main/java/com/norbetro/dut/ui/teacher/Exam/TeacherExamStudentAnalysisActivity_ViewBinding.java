// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Exam;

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
 * Connects the exam student analysis screen's views to the activity: a title bar with back and
 * search, a spinner, a page title, a correct button, three tappable summary rows with their texts,
 * and a refreshable list. Five views (the back button, the search icon and the rows rlStudentNo,
 * rlExamScore and rlDuringTime) forward clicks to onViewClicked(View), so that method must branch
 * on the view it is passed. unbind clears all eighteen fields and the five stored views with their
 * listeners, and it may run only once.
 */
public class TeacherExamStudentAnalysisActivity_ViewBinding implements Unbinder {
  private TeacherExamStudentAnalysisActivity target;

  /**
   * This field and the four below each keep one clickable view so that unbind can detach its
   * listener. Views without a listener need no such field.
   */
  private View view2131755526;

  private View view2131755819;

  private View view2131755822;

  private View view2131755824;

  private View view2131755826;

  @UiThread
  public TeacherExamStudentAnalysisActivity_ViewBinding(TeacherExamStudentAnalysisActivity target) {
    // Binds against the decor view, so call it only after setContentView. Otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherExamStudentAnalysisActivity_ViewBinding(final TeacherExamStudentAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom. Any missing id or wrong type throws an IllegalStateException
    // naming the field and leaves the later fields unset.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    // btnCorrect is bound as a plain field with no listener, so this binding does not route its
    // clicks to onViewClicked.
    target.btnCorrect = Utils.findRequiredViewAsType(source, R.id.btn_correct, "field 'btnCorrect'", Button.class);
    // The row container gets the listener, not the tvStudentNo text.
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
    view = Utils.findRequiredView(source, R.id.rl_exam_score, "field 'rlExamScore' and method 'onViewClicked'");
    target.rlExamScore = Utils.castView(view, R.id.rl_exam_score, "field 'rlExamScore'", RelativeLayout.class);
    view2131755824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAskQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_count, "field 'tvAskQuestionCount'", TextView.class);
    // Like the other two rows, this one passes itself as p0, so onViewClicked tells the three rows
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_during_time, "field 'rlDuringTime' and method 'onViewClicked'");
    target.rlDuringTime = Utils.castView(view, R.id.rl_during_time, "field 'rlDuringTime'", RelativeLayout.class);
    view2131755826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppUsePrecent = Utils.findRequiredViewAsType(source, R.id.tv_app_use_precent, "field 'tvAppUsePrecent'", TextView.class);
    target.rlCorrectQuestionAll = Utils.findRequiredViewAsType(source, R.id.rl_correct_question_all, "field 'rlCorrectQuestionAll'", RelativeLayout.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", DUTSwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", DUTVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherExamStudentAnalysisActivity target = this.target;
    // target is nulled just after this check, so a repeat unbind fails here instead of writing
    // into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivSearch = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.spinner = null;
    target.llDiscussSpinner = null;
    target.tvTitlePage = null;
    target.btnCorrect = null;
    target.rlStudentNo = null;
    target.tvStudentNo = null;
    target.rlExamScore = null;
    target.tvAskQuestionCount = null;
    target.rlDuringTime = null;
    target.tvAppUsePrecent = null;
    target.rlCorrectQuestionAll = null;
    target.swpLayout = null;
    target.rvList = null;
    target.llParent = null;

    // Each listener captures the activity. Detaching all five here lets the views stop referencing
    // it.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
    view2131755824.setOnClickListener(null);
    view2131755824 = null;
    view2131755826.setOnClickListener(null);
    view2131755826 = null;
  }
}
