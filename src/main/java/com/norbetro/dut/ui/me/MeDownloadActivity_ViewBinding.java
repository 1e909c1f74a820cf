// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the download screen's views into the activity's fields and routes clicks on ivc, ivb and
 * btnBack to its onViewClicked methods; unbind reverses this and may be called only once.
 */
public class MeDownloadActivity_ViewBinding implements Unbinder {
  private MeDownloadActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can detach their listeners after
   * it nulls the activity's own fields.
   */
  private View view2131755544;

  private View view2131755542;

  private View view2131755526;

  @UiThread
  public MeDownloadActivity_ViewBinding(MeDownloadActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDownloadActivity_ViewBinding(final MeDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is absent from
    // the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131755544 = view;
    // ivc calls the no-argument onViewClicked, while ivb and btnBack pass the clicked view so that
    // one handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivb, "field 'ivb' and method 'onViewClicked'");
    target.ivb = Utils.castView(view, R.id.ivb, "field 'ivb'", ImageView.class);
    view2131755542 = view;
    // The debouncing listener drops a second click that arrives before the main thread has moved
    // past the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.lilaNoData = Utils.findRequiredViewAsType(source, R.id.lila_no_data, "field 'lilaNoData'", LinearLayout.class);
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
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDownloadActivity target = this.target;
    // A second unbind finds target already null and throws, instead of failing on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbinding.
    target.ivc = null;
    target.etSearch = null;
    target.ivb = null;
    target.llSearch = null;
    target.lvList = null;
    target.llList = null;
    target.lilaNoData = null;
    target.btnBack = null;
    target.rlTitle = null;
    target.llParent = null;

    // Removing each listener drops the anonymous listener's hold on target, which it captures as a
    // final parameter.
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
