/*
 * Finds each view of a TeacherStudentJudgeListActivity by resource id under a root view, checks
 * its type, and stores it in the activity's package-visible fields. Two of those views, the back
 * button and the ivc image, also get click listeners that pass the clicked view to the activity's
 * onViewClicked(View). The one-argument constructor uses the activity window's decor view as the
 * root. unbind() reverses the work: it nulls every field it filled and detaches both listeners,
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

public class TeacherStudentJudgeListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TeacherStudentJudgeListActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back button.
   */
  private View btnBackView;

  /**
   * Kept for the same reason as btnBackView, for the ivc image.
   */
  private View ivcView;

  @UiThread
  public TeacherStudentJudgeListActivity_ViewBinding(TeacherStudentJudgeListActivity target) {
    // Searching from the decor view means the activity's layout must already be set when this
    // constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherStudentJudgeListActivity_ViewBinding(final TeacherStudentJudgeListActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup throws, and its message uses this description to name the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a fast double tap on back triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so the activity must tell
        // back and ivc apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivc follows the same pattern as btnBack: it is found, type-checked, stored, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    ivcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only stored, with no listeners; a missing id or a view of the wrong
    // class stops the construction with an exception.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvFinalScore = Utils.findRequiredViewAsType(source, R.id.tv_final_score, "field 'tvFinalScore'", TextView.class);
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
    TeacherStudentJudgeListActivity target = this.target;
    // A second unbind call lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that any later call fails at the check above.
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
    target.tvFinalScore = null;
    target.tvStayTime = null;
    target.tvPageAll = null;
    target.tvQuestionAll = null;
    target.rlMsg = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llList = null;
    target.llParent = null;

    // Both saved views are always set by the two-argument constructor, so they are non-null here
    // on the first and only allowed unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivcView.setOnClickListener(null);
    ivcView = null;
  }
}
