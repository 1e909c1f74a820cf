// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GodChangePeopleActivity's view fields from a root view. btnBack, ivc and btnChange get
 * click listeners that all call target.onViewClicked(View), and the other eleven fields are only
 * looked up. unbind nulls every field and detaches the three listeners.
 */
public class GodChangePeopleActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this to null and then refuses to run again.
   */
  private GodChangePeopleActivity target;

  /**
   * The three click views are stored, so their listeners can be removed after the target's fields
   * are nulled.
   */
  private View view2131755526;

  private View view2131755544;

  private View view2131755646;

  @UiThread
  public GodChangePeopleActivity_ViewBinding(GodChangePeopleActivity target) {
    // The decor view is the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GodChangePeopleActivity_ViewBinding(final GodChangePeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or gives it
    // another type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves the three clickable views, so onViewClicked has to branch on the view
        // passed in.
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
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
    // listView is a plain ListView, and neither it nor etSearch gets a listener in this binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    view2131755646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSearch is cast to RelativeLayout, so the layout must declare it as one.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    // ivGodHead must be a Fresco SimpleDraweeView in the layout.
    target.ivGodHead = Utils.findRequiredViewAsType(source, R.id.iv_god_head, "field 'ivGodHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GodChangePeopleActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. This works because the listeners are
    // reached through the stored view fields, not the target's.
    target.btnBack = null;
    target.etSearch = null;
    target.ivc = null;
    target.ivb = null;
    target.listView = null;
    target.llParent = null;
    target.btnChange = null;
    target.llSearch = null;
    target.ivGodHead = null;
    target.tvName = null;
    target.tvSchool = null;
    target.layout = null;
    target.tvTitle = null;
    target.tv = null;

    // After this, no click on these views reaches the target.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
  }
}
