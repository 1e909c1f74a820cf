/*
 * Finds each view of a TeacherStudentJudgeListItemActivity by resource id under a root view and
 * stores it, type-checked, in the activity's fields. Only the back button gets a click listener,
 * and it calls the activity's no-argument onViewClicked(). The one-argument constructor uses the
 * window's decor view as the root. unbind() nulls every bound field and detaches that listener,
 * and it may run only once.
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

public class TeacherStudentJudgeListItemActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind clears it, so a repeated unbind call fails at the null
   * check.
   */
  private TeacherStudentJudgeListItemActivity target;

  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View btnBackView;

  @UiThread
  public TeacherStudentJudgeListItemActivity_ViewBinding(
      TeacherStudentJudgeListItemActivity target) {
    // The decor view includes the content set by setContentView, so the activity must bind only
    // after its layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherStudentJudgeListItemActivity_ViewBinding(
      final TeacherStudentJudgeListItemActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // thrown if R.id.btn_back is not found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Clicks arriving before the previous one is handled are dropped, so a double tap does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Here ivc is only stored, with no click handler, unlike on the list screen's binding.
    target.ivc = Utils.findRequiredViewAsType(source, R.id.ivc, "field 'ivc'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.tvPageAll = Utils.findRequiredViewAsType(source, R.id.tv_page_all, "field 'tvPageAll'", TextView.class);
    target.tvQuestionAll = Utils.findRequiredViewAsType(source, R.id.tv_question_all, "field 'tvQuestionAll'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentJudgeListItemActivity target = this.target;
    // Calling unbind twice throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that any later call fails at the check above.
    this.target = null;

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
    target.tvStayTime = null;
    target.tvPageAll = null;
    target.tvQuestionAll = null;
    target.rlMsg = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llList = null;
    target.llParent = null;

    // btnBackView is always set by the two-argument constructor, so it is non-null on the one
    // allowed unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
