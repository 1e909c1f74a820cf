/*
 * Connects AnswerUserJudgeListActivity's annotated fields to the views in its layout and sends
 * clicks on the back button and the clear icon to onViewClicked. The constructor looks up each
 * view under the given root and stores the two clickable views, and unbind nulls every field and
 * detaches both click listeners.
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

public class AnswerUserJudgeListActivity_ViewBinding implements Unbinder {
  private AnswerUserJudgeListActivity target;

  /**
   * The two clickable views are kept here only so that unbind can remove their click listeners.
   */
  private View view2131755189;

  private View view2131755208;

  @UiThread
  public AnswerUserJudgeListActivity_ViewBinding(AnswerUserJudgeListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerUserJudgeListActivity_ViewBinding(final AnswerUserJudgeListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755189 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both requires the view and checks that it has the declared class,
    // failing with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.tvPageAll = Utils.findRequiredViewAsType(source, R.id.tv_page_all, "field 'tvPageAll'", TextView.class);
    target.tvQuestionAll = Utils.findRequiredViewAsType(source, R.id.tv_question_all, "field 'tvQuestionAll'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerUserJudgeListActivity target = this.target;
    // A second unbind throws instead of running twice, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its progress callbacks check
    // swipeAnswer before use.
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
    target.lvList = null;
    target.swipeAnswer = null;
    target.llList = null;
    target.llParent = null;
    target.tvStudentName = null;
    target.tvStayTime = null;
    target.tvPageAll = null;
    target.tvQuestionAll = null;
    target.rlMsg = null;

    // Detaching the listeners stops the views from keeping this binding alive.
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
  }
}
