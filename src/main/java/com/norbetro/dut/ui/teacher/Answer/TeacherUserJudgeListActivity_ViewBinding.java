// Generated code from Butter Knife. Do not modify!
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
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills TeacherUserJudgeListActivity's view fields from its layout and routes two clickable views,
 * the back button and ivc, to a single onViewClicked. unbind reverses all of this and throws if it
 * is called a second time.
 */
public class TeacherUserJudgeListActivity_ViewBinding implements Unbinder {
  private TeacherUserJudgeListActivity target;

  /**
   * Back button view, kept only so unbind can clear its listener.
   */
  private View view2131755526;

  /**
   * The ivc view, kept for the same purpose.
   */
  private View view2131755544;

  @UiThread
  public TeacherUserJudgeListActivity_ViewBinding(TeacherUserJudgeListActivity target) {
    // The activity's decor view is the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherUserJudgeListActivity_ViewBinding(final TeacherUserJudgeListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btn_back is absent; the description string names both the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Clicks are debounced and then passed on with the view itself, so onViewClicked tells btnBack
    // and ivc apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // etSearch must be an EditText; castView-style checks throw on any other type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivc is both a field and a click source, so it goes through findRequiredView and castView
    // rather than a single typed lookup.
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no click handling; each throws if its id is
    // missing or its type differs.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPageAll = Utils.findRequiredViewAsType(source, R.id.tv_page_all, "field 'tvPageAll'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    // lv_list must be a DUTVerticalRecyclerView and swipe_answer a DUTSwipeRefreshLayout in the
    // inflated layout.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
    // ll_search is checked against RelativeLayout, so the layout's view with that id must be a
    // RelativeLayout or binding fails.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherUserJudgeListActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer refers to the activity.
    this.target = null;

    // Every bound field is set to null, so code in the activity that runs after unbind sees null
    // rather than a detached view.
    target.btnBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivc = null;
    target.rlTitle = null;
    target.tvStudentName = null;
    target.ivb = null;
    target.tvAvgScore = null;
    target.tvStayTime = null;
    target.tvPage = null;
    target.tvPageAll = null;
    target.rlMsg = null;
    target.lvList = null;
    target.swipeAnswer = null;
    target.llSearch = null;
    target.llList = null;
    target.llParent = null;

    // Detaching the listeners removes the activity reference that the anonymous listeners
    // captured.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}
