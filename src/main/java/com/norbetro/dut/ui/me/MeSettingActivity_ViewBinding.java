// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the settings screen's back button, cache-clearing, log-out and reset-password views, plus
 * the size label, into the activity. All four clickable views go to the same onViewClicked(View),
 * which must tell them apart by the view it is passed.
 */
public class MeSettingActivity_ViewBinding implements Unbinder {
  private MeSettingActivity target;

  /**
   * These four fields hold the clickable views so that unbind can detach their listeners.
   */
  private View view2131755526;

  private View view2131755681;

  private View view2131755683;

  private View view2131755670;

  @UiThread
  public MeSettingActivity_ViewBinding(MeSettingActivity target) {
    // The single-argument form searches from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error naming the field and method, so every id must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Debounced: a second click that arrives before the main thread has moved past the first is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_claer_cache, "field 'tvClaerCache' and method 'onViewClicked'");
    target.tvClaerCache = Utils.castView(view, R.id.tv_claer_cache, "field 'tvClaerCache'", TextView.class);
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onViewClicked'");
    target.tvResetPwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
    view2131755670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSize has no listener, so no view field is saved for it.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSettingActivity target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvClaerCache = null;
    target.tvLogOut = null;
    target.tvResetPwd = null;
    target.tvSize = null;

    // The listeners are removed so that the views no longer reach the activity through the
    // captured target.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
  }
}
