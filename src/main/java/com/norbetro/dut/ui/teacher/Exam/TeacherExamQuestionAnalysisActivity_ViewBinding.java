/*
 * Connects TeacherExamQuestionAnalysisActivity's fields to the views of its layout and routes
 * clicks on the back button, the check button and both filter headers to its onViewClicked. Each
 * lookup goes by id and fails with a message naming the field if the view is absent or of another
 * type. unbind undoes this: it clears every field, detaches the four listeners and may run only
 * once.
 */
package com.norbetro.dut.ui.teacher.Exam;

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

public class TeacherExamQuestionAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TeacherExamQuestionAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View btnBackView;
  private View rlFilterScorePrecentView;
  private View rlFilterIndexView;
  private View btnGoCheckView;

  @UiThread
  public TeacherExamQuestionAnalysisActivity_ViewBinding(
      TeacherExamQuestionAnalysisActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherExamQuestionAnalysisActivity_ViewBinding(
      final TeacherExamQuestionAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not
    // found; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued reset,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_check, "field 'btnGoCheck' and method 'onViewClicked'");
    target.btnGoCheck = Utils.castView(view, R.id.btn_go_check, "field 'btnGoCheck'", Button.class);
    btnGoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOncourseCount = Utils.findRequiredViewAsType(source, R.id.tv_oncourse_count, "field 'tvOncourseCount'", TextView.class);
    target.tvJudgedCount = Utils.findRequiredViewAsType(source, R.id.tv_judged_count, "field 'tvJudgedCount'", TextView.class);
    target.tvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.tv_judged_count_not, "field 'tvJudgedCountNot'", TextView.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.tvQuestintCountFilter = Utils.findRequiredViewAsType(source, R.id.tv_questint_count_filter, "field 'tvQuestintCountFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_index, "field 'rlFilterIndex' and method 'onViewClicked'");
    target.rlFilterIndex = Utils.castView(view, R.id.rl_filter_index, "field 'rlFilterIndex'", RelativeLayout.class);
    rlFilterIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScorePrecentFilter = Utils.findRequiredViewAsType(source, R.id.tv_score_precent_filter, "field 'tvScorePrecentFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent' and method 'onViewClicked'");
    target.rlFilterScorePrecent = Utils.castView(view, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent'", RelativeLayout.class);
    rlFilterScorePrecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherExamQuestionAnalysisActivity target = this.target;
    // Calling unbind a second time fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity's fields no longer point at views.
    target.btnBack = null;
    target.tvTitleName = null;
    target.tvTitlePage = null;
    target.btnGoCheck = null;
    target.rlTitle = null;
    target.tvOncourseCount = null;
    target.tvJudgedCount = null;
    target.tvJudgedCountNot = null;
    target.tvAvgScore = null;
    target.tvQuestintCountFilter = null;
    target.rlFilterIndex = null;
    target.tvScorePrecentFilter = null;
    target.rlFilterScorePrecent = null;
    target.lvList = null;
    target.llParent = null;

    // Removing the listeners matters because each one captures target and would keep the activity
    // reachable from the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnGoCheckView.setOnClickListener(null);
    btnGoCheckView = null;
    rlFilterIndexView.setOnClickListener(null);
    rlFilterIndexView = null;
    rlFilterScorePrecentView.setOnClickListener(null);
    rlFilterScorePrecentView = null;
  }
}
