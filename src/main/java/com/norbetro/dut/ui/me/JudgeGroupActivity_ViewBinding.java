// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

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
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds JudgeGroupActivity's back and jump buttons to onViewClicked(View), which tells them apart
 * by the view passed, and binds the title bar, file list, title text and parent layout.
 */
public class JudgeGroupActivity_ViewBinding implements Unbinder {
  private JudgeGroupActivity target;

  /**
   * Holder for btn_back, while view2131755659 holds btn_jump; both exist only for listener removal
   * in unbind.
   */
  private View view2131755526;

  private View view2131755659;

  @UiThread
  public JudgeGroupActivity_ViewBinding(JudgeGroupActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeGroupActivity_ViewBinding(final JudgeGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when btn_back is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlvFile = Utils.findRequiredViewAsType(source, R.id.rlv_file, "field 'rlvFile'", DUTVerticalRecyclerView.class);
    // btn_jump must exist and be a Button; otherwise binding throws before tvTitle and llParent
    // are set.
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onViewClicked'");
    target.btnJump = Utils.castView(view, R.id.btn_jump, "field 'btnJump'", Button.class);
    view2131755659 = view;
    // Debounced: taps after the first are ignored until the main thread runs the posted re-enable,
    // so a double tap on jump is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeGroupActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlTitle = null;
    target.rlvFile = null;
    target.btnJump = null;
    target.tvTitle = null;
    target.llParent = null;

    // Removing the listeners releases the references to target they captured.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
  }
}
