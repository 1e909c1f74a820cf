// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FaceShowActivity's face image and its two buttons; both buttons share
 * target.onViewClicked(View), which receives the tapped view to tell upload from cancel.
 */
public class FaceShowActivity_ViewBinding implements Unbinder {
  private FaceShowActivity target;

  /**
   * Holds btn_upload only so unbind can remove its listener.
   */
  private View view2131755634;

  /**
   * Holds btn_cancle for the same listener removal in unbind.
   */
  private View view2131755633;

  @UiThread
  public FaceShowActivity_ViewBinding(FaceShowActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this form runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceShowActivity_ViewBinding(final FaceShowActivity target, View source) {
    this.target = target;

    View view;
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    // A missing btn_upload id, or a view that is not a Button, throws here and names the field, so
    // binding stops before any listener is set on btn_cancle.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view2131755634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    view2131755633 = view;
    // Debounced: taps are ignored until the main thread runs the posted re-enable, so a quick
    // double tap on cancel is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceShowActivity target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.btnUpload = null;
    target.btnCancle = null;

    // Removing each listener drops that anonymous class's captured reference to target before the
    // holder is cleared.
    view2131755634.setOnClickListener(null);
    view2131755634 = null;
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
  }
}
