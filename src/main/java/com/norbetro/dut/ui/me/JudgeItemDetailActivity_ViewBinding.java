// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds all nineteen view fields of JudgeItemDetailActivity, among them three ListViews for scores
 * and rates, and sends taps on the back button and on btn_upload to onViewClicked(View).
 */
public class JudgeItemDetailActivity_ViewBinding implements Unbinder {
  private JudgeItemDetailActivity target;

  /**
   * Holder for btn_back, while view2131755634 holds btn_upload; unbind uses both to remove their
   * listeners.
   */
  private View view2131755526;

  private View view2131755634;

  @UiThread
  public JudgeItemDetailActivity_ViewBinding(JudgeItemDetailActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeItemDetailActivity_ViewBinding(final JudgeItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // If btn_back is absent, findRequiredView throws naming the field and method, and nothing
    // after it is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPptName = Utils.findRequiredViewAsType(source, R.id.tv_ppt_name, "field 'tvPptName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    // lvPartScore, rlvFileTeacherRate and rlvFileInnerRate are all cast to ListView, so each of
    // these ids must be a ListView or a subclass in the layout.
    target.lvPartScore = Utils.findRequiredViewAsType(source, R.id.lv_part_score, "field 'lvPartScore'", ListView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_student_score, "field 'tvStudentScore'", TextView.class);
    target.rlvFileTeacherRate = Utils.findRequiredViewAsType(source, R.id.rlv_file_teacher_rate, "field 'rlvFileTeacherRate'", ListView.class);
    target.rlvFileInnerRate = Utils.findRequiredViewAsType(source, R.id.rlv_file_inner_rate, "field 'rlvFileInnerRate'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    // btnUpload is cast to TextView, not Button, so any TextView subclass under btn_upload binds;
    // a Button also passes, since Button extends TextView.
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", TextView.class);
    view2131755634 = view;
    // Debounced: further taps are ignored until the main thread runs the posted re-enable; the
    // tapped view lets onViewClicked tell upload from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // imageView5, rlNoData, llRate and tv carry no listener and are only type-checked.
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeItemDetailActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvPptName = null;
    target.tvTeacherName = null;
    target.tvPart = null;
    target.lvPartScore = null;
    target.tvTotalScore = null;
    target.tvStudentScore = null;
    target.rlvFileTeacherRate = null;
    target.rlvFileInnerRate = null;
    target.btnUpload = null;
    target.rlTitle = null;
    target.llCommon = null;
    target.llParent = null;
    target.tvBalance = null;
    target.imageView5 = null;
    target.rlNoData = null;
    target.llRate = null;
    target.tv = null;

    // Removing the listeners drops the anonymous classes' captured target, and the holders are
    // cleared after.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755634.setOnClickListener(null);
    view2131755634 = null;
  }
}
