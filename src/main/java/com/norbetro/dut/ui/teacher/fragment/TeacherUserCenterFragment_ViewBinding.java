// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Connects the teacher user-center fragment to its layout: five clickable rows and buttons report
 * to onViewClicked, and the remaining text views, images, spacers, dividers and layouts are bound
 * as plain fields. Unbind nulls all of them and detaches the five listeners.
 */
public class TeacherUserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run.
   */
  private TeacherUserCenterFragment target;

  /**
   * One stored view for each clickable item (download, change password, clear cache, exit, change
   * info), so unbind can remove its listener.
   */
  private View view2131755959;

  private View view2131755962;

  private View view2131755964;

  private View view2131755968;

  private View view2131755716;

  @UiThread
  public TeacherUserCenterFragment_ViewBinding(final TeacherUserCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // Each of these lookups throws IllegalStateException when its id is missing, so the fragment's
    // layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.ll_my_download, "field 'llMyDownload' and method 'onViewClicked'");
    target.llMyDownload = Utils.castView(view, R.id.ll_my_download, "field 'llMyDownload'", LinearLayout.class);
    view2131755959 = view;
    // All five clickable items share onViewClicked, which has to branch on the view it receives;
    // the debounced listener swallows quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dividers are bound as a plain View with no type check, so any view type under that id is
    // accepted.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.ll_my_change_pwd, "field 'llMyChangePwd' and method 'onViewClicked'");
    target.llMyChangePwd = Utils.castView(view, R.id.ll_my_change_pwd, "field 'llMyChangePwd'", LinearLayout.class);
    view2131755962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.ll_my_clear_cache, "field 'llMyClearCache' and method 'onViewClicked'");
    target.llMyClearCache = Utils.castView(view, R.id.ll_my_clear_cache, "field 'llMyClearCache'", LinearLayout.class);
    view2131755964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit row is wired like the others; what each row does is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    view2131755968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only as fields; a type that does not match the layout fails at
    // bind time.
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", ImageView.class);
    // Typed as Fresco's SimpleDraweeView; a plain ImageView under iv_avatar would fail the type
    // check.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // btn_change_info gets a click listener, while btn_change_info1 below is bound without one, so
    // taps on the second button are not routed through this binding.
    view = Utils.findRequiredView(source, R.id.btn_change_info, "field 'btnChangeInfo' and method 'onViewClicked'");
    target.btnChangeInfo = Utils.castView(view, R.id.btn_change_info, "field 'btnChangeInfo'", Button.class);
    view2131755716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    target.btnChangeInfo1 = Utils.findRequiredViewAsType(source, R.id.btn_change_info1, "field 'btnChangeInfo1'", Button.class);
    target.rlInfos = Utils.findRequiredViewAsType(source, R.id.rl_infos, "field 'rlInfos'", RelativeLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.space8 = Utils.findRequiredViewAsType(source, R.id.space8, "field 'space8'", Space.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherUserCenterFragment target = this.target;
    // A second unbind throws here rather than failing later on the nulled stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer refers to these views after unbind.
    target.llMyDownload = null;
    target.line2 = null;
    target.llMyChangePwd = null;
    target.line3 = null;
    target.llMyClearCache = null;
    target.llExit = null;
    target.tvClearCache = null;
    target.tvSize = null;
    target.test = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvGrade = null;
    target.btnChangeInfo = null;
    target.space2 = null;
    target.btnChangeInfo1 = null;
    target.rlInfos = null;
    target.tvExit = null;
    target.space8 = null;
    target.tvChangePwd = null;
    target.rlTitle = null;
    target.line4 = null;
    target.tvDownload = null;

    // Listeners are detached last; the stored views are still set, because only the fragment's
    // fields were cleared above.
    view2131755959.setOnClickListener(null);
    view2131755959 = null;
    view2131755962.setOnClickListener(null);
    view2131755962 = null;
    view2131755964.setOnClickListener(null);
    view2131755964 = null;
    view2131755968.setOnClickListener(null);
    view2131755968 = null;
    view2131755716.setOnClickListener(null);
    view2131755716 = null;
  }
}
