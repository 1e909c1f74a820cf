// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Discuss.questionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the single choice fragment's fields from a root view that the caller supplies: the option
 * list, the tip, title, question and time texts, the btnLast and btnNext buttons, and the two
 * arrow images. Clicks on both buttons are forwarded to onViewClicked(View). It binds the same
 * button ids as the input question binding, so both fragment layouts must define them. unbind
 * undoes the bindings once.
 */
public class TeacherDiscussSingleChoiceQuestionFragment_ViewBinding implements Unbinder {
  private TeacherDiscussSingleChoiceQuestionFragment target;

  /**
   * Retained, together with the field below, so that unbind can remove the listeners that capture
   * the fragment.
   */
  private View view2131755569;

  private View view2131755571;

  @UiThread
  public TeacherDiscussSingleChoiceQuestionFragment_ViewBinding(final TeacherDiscussSingleChoiceQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException with the field description if the view
    // is absent or of another type. The layout must therefore hold all nine bound views.
    target.lvOptions = Utils.findRequiredViewAsType(source, R.id.lv_options, "field 'lvOptions'", ListView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755571 = view;
    // The debouncing listener ignores a click that comes before the previous click's re-enable has
    // run, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDiscussSingleChoiceQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOptions = null;
    target.tvTips = null;
    target.tvTitle = null;
    target.tvQuestion = null;
    target.tvTime = null;
    target.btnLast = null;
    target.btnNext = null;
    target.ivRight = null;
    target.ivLeft = null;

    // Removing the listeners stops the buttons from holding the fragment through the captured
    // target after unbind.
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
