/*
 * Binds the fragment's list and refresh layout to the given root view and clears both fields again
 * on unbind.
 */
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class AnswerListFragment_ViewBinding implements Unbinder {
  private AnswerListFragment target;

  @UiThread
  public AnswerListFragment_ViewBinding(AnswerListFragment target, View source) {
    this.target = target;

    // Both ids are required, so binding throws if the fragment's layout lacks either view.
    target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", DUTVerticalRecyclerView.class);
    target.srlAnswerList = Utils.findRequiredViewAsType(source, R.id.srl_answer_list, "field 'srlAnswerList'", DUTSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswerList = null;
    target.srlAnswerList = null;
  }
}
