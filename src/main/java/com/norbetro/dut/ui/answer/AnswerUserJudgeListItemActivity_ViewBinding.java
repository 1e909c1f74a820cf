/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the back
 * button and the clear icon to onViewClicked. The constructor finds each view by id under the
 * source root and stores it in the activity's field. The description strings go into the error
 * Butter Knife raises when a view is missing or has the wrong type. unbind undoes this by nulling
 * every field and removing both click listeners, and it may run only once.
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

public class AnswerUserJudgeListItemActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private AnswerUserJudgeListItemActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBtnBack;

  private View viewIvc;

  /**
   * Form used for an activity: the window's decor view is the root searched for every id.
   */
  @UiThread
  public AnswerUserJudgeListItemActivity_ViewBinding(AnswerUserJudgeListItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerUserJudgeListItemActivity_ViewBinding(final AnswerUserJudgeListItemActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here in place of findRequiredViewAsType
    // because the plain View is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Butter Knife's debouncing listener drops clicks that arrive right after one it has just
    // passed on, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is bound with a type check against the class given, e.g. swipeAnswer
    // must be a DUTSwipeRefreshLayout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    viewIvc = view;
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
    AnswerUserJudgeListItemActivity target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so the check above rejects any later call.
    this.target = null;

    // Nulling the fields lets the activity's null checks, such as those around swipeAnswer, skip
    // views that are no longer bound.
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

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvc.setOnClickListener(null);
    viewIvc = null;
  }
}
