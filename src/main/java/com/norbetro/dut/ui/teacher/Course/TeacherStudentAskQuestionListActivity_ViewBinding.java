// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twenty-two views of TeacherStudentAskQuestionListActivity into its fields and sends clicks
 * on five of them (the back and tips buttons, both radio buttons and ivc) to its single
 * onViewClicked; unbind reverses this once.
 */
public class TeacherStudentAskQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private TeacherStudentAskQuestionListActivity target;

  /**
   * Five view fields, one per clickable view, kept only so unbind can detach the listeners after
   * the activity's fields are nulled.
   */
  private View view2131755526;

  private View view2131755843;

  private View view2131755845;

  private View view2131755846;

  private View view2131755544;

  @UiThread
  public TeacherStudentAskQuestionListActivity_ViewBinding(TeacherStudentAskQuestionListActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required: a missing id or a view of another class throws IllegalStateException
   * quoting the description, so the layout must contain all twenty-two views, the SwitchButton
   * included.
   */
  @UiThread
  public TeacherStudentAskQuestionListActivity_ViewBinding(final TeacherStudentAskQuestionListActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity's field,
    // remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The debouncing listener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run; the guard is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes only the clicked view, so onViewClicked has to tell the five
        // controls apart by it.
        target.onViewClicked(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tips, "field 'btnTips' and method 'onViewClicked'");
    target.btnTips = Utils.castView(view, R.id.btn_tips, "field 'btnTips'", Button.class);
    view2131755843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // A click listener, not a checked-change listener: it fires on every tap, including a tap on
    // the radio button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_question_all, "field 'rbQuestionAll' and method 'onViewClicked'");
    target.rbQuestionAll = Utils.castView(view, R.id.rb_question_all, "field 'rbQuestionAll'", RadioButton.class);
    view2131755845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_question_page, "field 'rbQuestionPage' and method 'onViewClicked'");
    target.rbQuestionPage = Utils.castView(view, R.id.rb_question_page, "field 'rbQuestionPage'", RadioButton.class);
    view2131755846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From ivb on, views are bound without listeners, so this binding reports no changes of the
    // spinner or the switch button.
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", DUTSwipeRefreshLayout.class);
    target.rvQuestionAll = Utils.findRequiredViewAsType(source, R.id.rv_question_all, "field 'rvQuestionAll'", DUTVerticalRecyclerView.class);
    target.rvQuestionPage = Utils.findRequiredViewAsType(source, R.id.rv_question_page, "field 'rvQuestionPage'", DUTVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStudentAskQuestionListActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-two fields; the activity must not use them afterwards.
    target.btnBack = null;
    target.ivTips = null;
    target.btnTips = null;
    target.rlTips = null;
    target.rlTitle = null;
    target.tvTitleName = null;
    target.tvTitlePage = null;
    target.llTitle = null;
    target.rbQuestionAll = null;
    target.rbQuestionPage = null;
    target.etSearch = null;
    target.ivc = null;
    target.ivb = null;
    target.spinner = null;
    target.llDiscussSpinner = null;
    target.switchButton = null;
    target.llAchvScore = null;
    target.swipeList = null;
    target.rvQuestionAll = null;
    target.rvQuestionPage = null;
    target.llParent = null;
    target.llSearch = null;

    // The listeners captured target, so removing them keeps the views from holding the activity;
    // the view fields are dropped afterwards.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755843.setOnClickListener(null);
    view2131755843 = null;
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}
