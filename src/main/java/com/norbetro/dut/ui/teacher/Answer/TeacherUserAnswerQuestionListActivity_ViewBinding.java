/*
 * Connects the annotated fields of TeacherUserAnswerQuestionListActivity to views looked up by id
 * under a root view, and routes back-button clicks to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. The two-argument constructor does the lookups and
 * fails if an id is missing or has the wrong view type. unbind undoes all of it and may run only
 * once.
 */
package com.norbetro.dut.ui.teacher.Answer;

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

public class TeacherUserAnswerQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeacherUserAnswerQuestionListActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131755189;

  @UiThread
  public TeacherUserAnswerQuestionListActivity_ViewBinding(TeacherUserAnswerQuestionListActivity target) {
    // Requires setContentView to have run already, or the ids below cannot be found under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherUserAnswerQuestionListActivity_ViewBinding(final TeacherUserAnswerQuestionListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string names the field and method so the error
    // shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755189 = view;
    // The debouncing listener drops extra taps that arrive before a pending click has been
    // handled, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup finds the view and casts it to the declared type, failing for a missing id or a
    // mismatched type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivc = Utils.findRequiredViewAsType(source, R.id.ivc, "field 'ivc'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvShowTips = Utils.findRequiredViewAsType(source, R.id.tv_show_tips, "field 'tvShowTips'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.tvPageAll = Utils.findRequiredViewAsType(source, R.id.tv_page_all, "field 'tvPageAll'", TextView.class);
    target.tvPagePrecent = Utils.findRequiredViewAsType(source, R.id.tv_page_precent, "field 'tvPagePrecent'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherUserAnswerQuestionListActivity target = this.target;
    // A second unbind fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivb = null;
    target.etSearch = null;
    target.ivc = null;
    target.llSearch = null;
    target.ivTips = null;
    target.tvShowTips = null;
    target.switchButton = null;
    target.llAchvScore = null;
    target.tvStudentName = null;
    target.tvStayTime = null;
    target.tvPageAll = null;
    target.tvPagePrecent = null;
    target.rlMsg = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llList = null;
    target.llParent = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
  }
}
