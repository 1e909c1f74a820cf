// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the print screen's file list and back button into the activity and sends back-button
 * clicks to its no-argument onViewClicked; unbind clears both, and only once.
 */
public class MePrintActivity_ViewBinding implements Unbinder {
  private MePrintActivity target;

  /**
   * Held only so that unbind can remove the back button's click listener.
   */
  private View view2131755526;

  @UiThread
  public MePrintActivity_ViewBinding(MePrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MePrintActivity_ViewBinding(final MePrintActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field when the id is missing from the layout.
    target.rlvFile = Utils.findRequiredViewAsType(source, R.id.rlv_file, "field 'rlvFile'", DUTVerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MePrintActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFile = null;
    target.btnBack = null;

    // Detaching the listener drops its reference to the activity.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
