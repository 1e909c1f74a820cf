/*
 * Connects AnswerUserInnnerJudgeActivity's annotated fields to the views of its layout and clears
 * them again. The constructor looks up each required view by id under the source view, casts it to
 * the field's type and stores it in the target activity. For btn_back and ivc it also keeps the
 * view and sets a debounced click listener that forwards to the activity's onViewClicked. unbind
 * undoes this in reverse: it nulls each field, detaches the two listeners, and refuses a second
 * call.
 */
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class AnswerUserInnnerJudgeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private AnswerUserInnnerJudgeActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View view2131755189;

  private View view2131755208;

  @UiThread
  public AnswerUserInnnerJudgeActivity_ViewBinding(AnswerUserInnnerJudgeActivity target) {
    // Using the window's decor view as the root means this constructor works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerUserInnnerJudgeActivity_ViewBinding(final AnswerUserInnnerJudgeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755189 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws if the view is missing or of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvShowTips = Utils.findRequiredViewAsType(source, R.id.tv_show_tips, "field 'tvShowTips'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.tvPageAll = Utils.findRequiredViewAsType(source, R.id.tv_page_all, "field 'tvPageAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerUserInnnerJudgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding references to views of the torn-down
    // layout.
    target.btnBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.ivTips = null;
    target.switchButton = null;
    target.llAchvScore = null;
    target.tvStudentName = null;
    target.rlMsg = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llList = null;
    target.llParent = null;
    target.tvShowTips = null;
    target.tvStayTime = null;
    target.tvPageAll = null;

    // Detaching the listeners keeps the views from keeping the target reachable through the
    // anonymous listener classes.
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
  }
}
