// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Self;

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
 * Puts eleven views into the activity's fields. Clicks on the back button and ivc go to
 * onViewClicked(View). unbind() reverses both steps.
 */
public class TeacherSelfStudentAnalysisSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null marks the bindings as cleared.
   */
  private TeacherSelfStudentAnalysisSearchActivity target;

  /**
   * Back button, kept so unbind() can detach its listener. view2131755544 does the same for ivc.
   */
  private View view2131755526;

  private View view2131755544;

  /**
   * The decor view is the lookup root, so setContentView must have run before this.
   */
  @UiThread
  public TeacherSelfStudentAnalysisSearchActivity_ViewBinding(TeacherSelfStudentAnalysisSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException. Binding stops there,
   * and the message names the field.
   */
  @UiThread
  public TeacherSelfStudentAnalysisSearchActivity_ViewBinding(final TeacherSelfStudentAnalysisSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // llParent is bound first here. A failure on any later lookup still leaves it assigned.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Debounced: a second click is ignored while the first is still waiting on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivb is only stored. Unlike ivc, it gets no listener.
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the back button, so the activity decides what to do from p0.
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", DUTVerticalRecyclerView.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", DUTSwipeRefreshLayout.class);
  }

  /**
   * Overrides must call super. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherSelfStudentAnalysisSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call stops at the check instead of failing on the
    // already-nulled view fields below.
    this.target = null;

    target.llParent = null;
    target.btnBack = null;
    target.tvTitleName = null;
    target.tvTitlePage = null;
    target.rlTitle = null;
    target.llSearch = null;
    target.etSearch = null;
    target.ivb = null;
    target.ivc = null;
    target.rvList = null;
    target.swpLayout = null;

    // Detaches both listeners so neither view keeps the captured activity reachable.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}
