// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.File;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * Puts six views into the activity's fields and wires only the back button's click. unbind()
 * removes both.
 */
public class TeacherFileStudentDataActivity_ViewBinding implements Unbinder {
  private TeacherFileStudentDataActivity target;

  /**
   * The only clickable view, kept so unbind() can detach its listener.
   */
  private View view2131755526;

  /**
   * Requires setContentView to have run already, because lookups start from the window's decor
   * view.
   */
  @UiThread
  public TeacherFileStudentDataActivity_ViewBinding(TeacherFileStudentDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched view class throws IllegalStateException, and the message names
   * the field. Fields after the failing one stay unset.
   */
  @UiThread
  public TeacherFileStudentDataActivity_ViewBinding(final TeacherFileStudentDataActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Debounced: a repeated tap while an earlier click is still waiting on the main thread is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because this activity's onViewClicked takes no
        // arguments. With a single wired view, none is needed.
        target.onViewClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", DUTSwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", DUTVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  /**
   * Overrides must call super. A second call throws IllegalStateException, since target is null
   * after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherFileStudentDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call stops at the check rather than reaching the already-nulled
    // view field.
    this.target = null;

    target.btnBack = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.swpLayout = null;
    target.rvList = null;
    target.llParent = null;

    // Removing the listener drops its captured reference to the activity, and nulling the field
    // releases the button.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
