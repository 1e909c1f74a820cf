// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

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
 * Binds UserCenterFragment's profile header, menu rows and divider views by id, sending clicks on
 * seven buttons and rows to its onViewClicked(View); unbind clears everything and may run once.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  /**
   * This and the next six View fields each keep one clickable view so unbind can remove its
   * listener.
   */
  private View view2131755716;

  private View view2131755605;

  private View view2131755987;

  private View view2131755989;

  private View view2131755959;

  private View view2131755992;

  private View view2131755995;

  /**
   * The caller supplies the lookup root; unlike an activity, a fragment has no window decor view
   * to fall back on.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // btnChangeInfo1 is only looked up and stored; no listener is set on it, unlike btnChangeInfo
    // below.
    target.btnChangeInfo1 = Utils.findRequiredViewAsType(source, R.id.btn_change_info1, "field 'btnChangeInfo1'", Button.class);
    target.ivMeQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_me_question_tips, "field 'ivMeQuestionTips'", ImageView.class);
    // Space is the support-library class, so the layout must use that class or the type check
    // throws IllegalStateException.
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    // The avatar must be a Fresco SimpleDraweeView; any other view type fails the required-type
    // check here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // findRequiredView followed by castView gives the same checks as findRequiredViewAsType but
    // keeps the untyped view for the listener step.
    view = Utils.findRequiredView(source, R.id.btn_change_info, "field 'btnChangeInfo' and method 'onViewClicked'");
    target.btnChangeInfo = Utils.castView(view, R.id.btn_change_info, "field 'btnChangeInfo'", Button.class);
    view2131755716 = view;
    // Debouncing means a rapid double tap on any bound row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards itself, so onViewClicked has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rlInfos = Utils.findRequiredViewAsType(source, R.id.rl_infos, "field 'rlInfos'", RelativeLayout.class);
    target.tvMyWord = Utils.findRequiredViewAsType(source, R.id.tv_my_word, "field 'tvMyWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reading, "field 'llReading' and method 'onViewClicked'");
    target.llReading = Utils.castView(view, R.id.ll_reading, "field 'llReading'", LinearLayout.class);
    view2131755605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.space8 = Utils.findRequiredViewAsType(source, R.id.space8, "field 'space8'", Space.class);
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClicked'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    view2131755987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view2131755989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_download, "field 'llMyDownload' and method 'onViewClicked'");
    target.llMyDownload = Utils.castView(view, R.id.ll_my_download, "field 'llMyDownload'", LinearLayout.class);
    view2131755959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_answer, "field 'llMyAnswer' and method 'onViewClicked'");
    target.llMyAnswer = Utils.castView(view, R.id.ll_my_answer, "field 'llMyAnswer'", LinearLayout.class);
    view2131755992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131755995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMeAnswerTips = Utils.findRequiredViewAsType(source, R.id.iv_me_answer_tips, "field 'ivMeAnswerTips'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The three lines are kept as plain View, so the only check is that the id exists in the
    // layout.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's hold on views of a layout that can be destroyed
    // while the fragment object lives on.
    target.btnChangeInfo1 = null;
    target.ivMeQuestionTips = null;
    target.space2 = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvGrade = null;
    target.btnChangeInfo = null;
    target.rlInfos = null;
    target.tvMyWord = null;
    target.llReading = null;
    target.space8 = null;
    target.llPrint = null;
    target.llFeedback = null;
    target.tvDownload = null;
    target.tvAnswer = null;
    target.llMyDownload = null;
    target.llMyAnswer = null;
    target.tvPrint = null;
    target.tvFeedback = null;
    target.tvVersion = null;
    target.tvSetting = null;
    target.llSetting = null;
    target.ivMeAnswerTips = null;
    target.rlTitle = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.test = null;

    // Listeners are removed because each one captures target; without this a view that stays
    // around would keep the fragment reachable.
    view2131755716.setOnClickListener(null);
    view2131755716 = null;
    view2131755605.setOnClickListener(null);
    view2131755605 = null;
    view2131755987.setOnClickListener(null);
    view2131755987 = null;
    view2131755989.setOnClickListener(null);
    view2131755989 = null;
    view2131755959.setOnClickListener(null);
    view2131755959 = null;
    view2131755992.setOnClickListener(null);
    view2131755992 = null;
    view2131755995.setOnClickListener(null);
    view2131755995 = null;
  }
}
