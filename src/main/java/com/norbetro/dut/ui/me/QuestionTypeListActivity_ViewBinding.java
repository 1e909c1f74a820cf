/*
 * Connects QuestionTypeListActivity's annotated fields to views found by id and sends clicks on
 * the back button and the four feedback rows to its onViewClicked. The constructor resolves every
 * view from a root view, assigns it to the target's field and attaches debouncing click listeners
 * to the five clickable ones. It keeps those five views itself so unbind can remove their
 * listeners. unbind nulls every target field and listener, and a second call fails.
 */
package com.norbetro.dut.ui.me;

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

public class QuestionTypeListActivity_ViewBinding implements Unbinder {
  private QuestionTypeListActivity target;

  /**
   * The five clickable views are stored here, not just in the target, because unbind nulls the
   * target's fields before detaching the listeners.
   */
  private View btnBackView;
  private View llCourseFeedbackView;
  private View llSelfFeedbackView;
  private View llAnswerFeedbackView;
  private View llFileFeedbackView;

  @UiThread
  public QuestionTypeListActivity_ViewBinding(QuestionTypeListActivity target) {
    // The window's decor view is the search root, so ids are resolved across the whole content;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionTypeListActivity_ViewBinding(final QuestionTypeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error whose message includes this description if the layout
    // lacks the id, so a missing view shows at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread processes its
    // re-enable, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view shares the single onViewClicked, which tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a wrong view type fails here with the field
    // name in the message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCourseFeedback = Utils.findRequiredViewAsType(source, R.id.tv_course_feedback, "field 'tvCourseFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_feedback, "field 'llCourseFeedback' and method 'onViewClicked'");
    target.llCourseFeedback = Utils.castView(view, R.id.ll_course_feedback, "field 'llCourseFeedback'", LinearLayout.class);
    llCourseFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelfFeedback = Utils.findRequiredViewAsType(source, R.id.tv_self_feedback, "field 'tvSelfFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_self_feedback, "field 'llSelfFeedback' and method 'onViewClicked'");
    target.llSelfFeedback = Utils.castView(view, R.id.ll_self_feedback, "field 'llSelfFeedback'", LinearLayout.class);
    llSelfFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAnswerFeedback = Utils.findRequiredViewAsType(source, R.id.tv_answer_feedback, "field 'tvAnswerFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_feedback, "field 'llAnswerFeedback' and method 'onViewClicked'");
    target.llAnswerFeedback = Utils.castView(view, R.id.ll_answer_feedback, "field 'llAnswerFeedback'", LinearLayout.class);
    llAnswerFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Tip icons, the parent layout and the file label are only assigned, since the activity just
    // changes their visibility or uses them for layout.
    target.ivCourseQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_course_question_tips, "field 'ivCourseQuestionTips'", ImageView.class);
    target.ivSelfQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_self_question_tips, "field 'ivSelfQuestionTips'", ImageView.class);
    target.ivAnswerTips = Utils.findRequiredViewAsType(source, R.id.iv_answer_tips, "field 'ivAnswerTips'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvFileFeedback = Utils.findRequiredViewAsType(source, R.id.tv_file_feedback, "field 'tvFileFeedback'", TextView.class);
    target.ivFileTips = Utils.findRequiredViewAsType(source, R.id.iv_file_tips, "field 'ivFileTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_file_feedback, "field 'llFileFeedback' and method 'onViewClicked'");
    target.llFileFeedback = Utils.castView(view, R.id.ll_file_feedback, "field 'llFileFeedback'", LinearLayout.class);
    llFileFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeListActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlTitle = null;
    target.tvCourseFeedback = null;
    target.llCourseFeedback = null;
    target.tvSelfFeedback = null;
    target.llSelfFeedback = null;
    target.tvAnswerFeedback = null;
    target.llAnswerFeedback = null;
    target.ivCourseQuestionTips = null;
    target.ivSelfQuestionTips = null;
    target.ivAnswerTips = null;
    target.llParent = null;
    target.tvFileFeedback = null;
    target.ivFileTips = null;
    target.llFileFeedback = null;

    // Removing each listener drops its anonymous reference to the target activity before the
    // stored view is cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llCourseFeedbackView.setOnClickListener(null);
    llCourseFeedbackView = null;
    llSelfFeedbackView.setOnClickListener(null);
    llSelfFeedbackView = null;
    llAnswerFeedbackView.setOnClickListener(null);
    llAnswerFeedbackView = null;
    llFileFeedbackView.setOnClickListener(null);
    llFileFeedbackView = null;
  }
}
