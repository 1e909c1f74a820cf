// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.ppt.AfterClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FileAnswerQuesitonFragment's question texts, answer box and scroll view, and sends clicks
 * on the previous, submit and next controls to onViewClicked(View); unbind undoes it once.
 */
public class FileAnswerQuesitonFragment_ViewBinding implements Unbinder {
  private FileAnswerQuesitonFragment target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131755569;

  private View view2131755909;

  private View view2131755571;

  /**
   * The lookup root is passed in, as a fragment has no window decor view to use.
   */
  @UiThread
  public FileAnswerQuesitonFragment_ViewBinding(final FileAnswerQuesitonFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout has no such id or the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_question_score, "field 'tvQuestionScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // The submit control only has to be some TextView; a Button, being a subclass, would also pass
    // the cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131755909 = view;
    // Debounced, so a double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One shared handler; it receives the view so it can tell previous, submit and next apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileAnswerQuesitonFragment target = this.target;
    // A second unbind throws, as the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLast = null;
    target.tvQuestionCount = null;
    target.tvQuestionScore = null;
    target.tvContent = null;
    target.etAnswer = null;
    target.tvCommit = null;
    target.btnNext = null;
    target.scrollView = null;

    // Detaching the listeners drops their captured reference to the fragment.
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755909.setOnClickListener(null);
    view2131755909 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
