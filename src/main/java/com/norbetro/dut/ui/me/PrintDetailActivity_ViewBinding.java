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
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PrintDetailActivity's title bar, refresh layout and file list by id, and sends back-button
 * clicks to its no-argument onViewClicked; unbind undoes this once.
 */
public class PrintDetailActivity_ViewBinding implements Unbinder {
  private PrintDetailActivity target;

  /**
   * Back button kept so unbind can detach its click listener.
   */
  private View view2131755526;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must be set first.
   */
  @UiThread
  public PrintDetailActivity_ViewBinding(PrintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintDetailActivity_ViewBinding(final PrintDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings here, the click is forwarded without the view, since the back
        // button is this screen's only bound click target.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // A missing id, or a view that is not a DUTSwipeRefreshLayout, throws IllegalStateException
    // here.
    target.swipePrint = Utils.findRequiredViewAsType(source, R.id.swipe_print, "field 'swipePrint'", DUTSwipeRefreshLayout.class);
    target.rlvFile = Utils.findRequiredViewAsType(source, R.id.rlv_file, "field 'rlvFile'", DUTVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintDetailActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.swipePrint = null;
    target.rlvFile = null;
    target.llParent = null;

    // Detaching the listener releases the activity reference it captured.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
