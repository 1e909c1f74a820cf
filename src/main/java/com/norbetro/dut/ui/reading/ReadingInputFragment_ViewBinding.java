/*
 * Binds the reading input fragment's view fields to views found by id under a given root, and
 * sends clicks from five of them to the fragment's single onViewClicked handler. The constructor
 * fills the fields and attaches the listeners. unbind reverses both and may run only once per
 * binding. Every lookup is required, so the root must already hold every id with the expected view
 * class, or construction fails with an exception that names the field. The private View fields
 * keep the clickable views separately, so unbind can still detach their listeners after the
 * fragment's own fields are nulled.
 */
package com.norbetro.dut.ui.reading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class ReadingInputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released, and a second unbind call
   * detects it.
   */
  private ReadingInputFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose for their views.
   */
  private View ivFinishAnswerView;

  private View btnCommitAnswerAnswerView;

  private View btnNextAnswerView;

  private View btnGoOriginalView;

  private View btnAnswerWhereView;

  @UiThread
  public ReadingInputFragment_ViewBinding(final ReadingInputFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_finish_answer, "field 'mIvFinishAnswer' and method 'onViewClicked'");
    // castView turns a wrong view class into an exception that names the field, instead of a bare
    // ClassCastException later.
    target.mIvFinishAnswer = Utils.castView(view, R.id.iv_finish_answer, "field 'mIvFinishAnswer'", ImageView.class);
    ivFinishAnswerView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked once; the anonymous class captures the final target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click sources call this same method, and the clicked view passed in is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_answer_answer, "field 'mBtnCommitAnswerAnswer' and method 'onViewClicked'");
    target.mBtnCommitAnswerAnswer = Utils.castView(view, R.id.btn_commit_answer_answer, "field 'mBtnCommitAnswerAnswer'", Button.class);
    btnCommitAnswerAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and get no saved View field.
    target.mRvInputListAnswer = Utils.findRequiredViewAsType(source, R.id.rv_input_list_answer, "field 'mRvInputListAnswer'", DUTVerticalRecyclerView.class);
    target.mTvTitleAnswer = Utils.findRequiredViewAsType(source, R.id.tv_title_answer, "field 'mTvTitleAnswer'", TextView.class);
    target.mTvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'mTvQuestionAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_answer, "field 'mBtnNextAnswer' and method 'onViewClicked'");
    target.mBtnNextAnswer = Utils.castView(view, R.id.btn_next_answer, "field 'mBtnNextAnswer'", Button.class);
    btnNextAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mTvRightAnswer'", TextView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mLayoutToast = Utils.findRequiredViewAsType(source, R.id.layout_toast, "field 'mLayoutToast'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_original, "field 'mBtnGoOriginal' and method 'onViewClicked'");
    target.mBtnGoOriginal = Utils.castView(view, R.id.btn_go_original, "field 'mBtnGoOriginal'", Button.class);
    btnGoOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer_where, "field 'btnAnswerWhere' and method 'onViewClicked'");
    target.btnAnswerWhere = Utils.castView(view, R.id.btn_answer_where, "field 'btnAnswerWhere'", Button.class);
    btnAnswerWhereView = view;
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
    // Copied to a local before the field is cleared, so the remaining steps can still reach the
    // fragment.
    ReadingInputFragment target = this.target;
    // A second unbind finds target null and stops here, before touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinishAnswer = null;
    target.mBtnCommitAnswerAnswer = null;
    target.mRvInputListAnswer = null;
    target.mTvTitleAnswer = null;
    target.mTvQuestionAnswer = null;
    target.mBtnNextAnswer = null;
    target.mTvRightAnswer = null;
    target.mTvToast = null;
    target.mLayoutToast = null;
    target.mBtnGoOriginal = null;
    target.btnAnswerWhere = null;

    // Removing the listener drops the anonymous instance that still references the fragment, so
    // the view no longer keeps it reachable.
    ivFinishAnswerView.setOnClickListener(null);
    ivFinishAnswerView = null;
    btnCommitAnswerAnswerView.setOnClickListener(null);
    btnCommitAnswerAnswerView = null;
    btnNextAnswerView.setOnClickListener(null);
    btnNextAnswerView = null;
    btnGoOriginalView.setOnClickListener(null);
    btnGoOriginalView = null;
    btnAnswerWhereView.setOnClickListener(null);
    btnAnswerWhereView = null;
  }
}
