// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve views of an AnswerListOfMainItemDetialActivity; four of them, btnBack, tvTips,
 * imgPpt and btnSend, route clicks to its single onViewClicked, and unbind clears all of them.
 */
public class AnswerListOfMainItemDetialActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that is already finished.
   */
  private AnswerListOfMainItemDetialActivity target;

  /**
   * This field and the three below keep the four clickable views so unbind can detach their
   * listeners.
   */
  private View view2131755526;

  private View view2131755555;

  private View view2131755559;

  private View view2131755563;

  @UiThread
  public AnswerListOfMainItemDetialActivity_ViewBinding(AnswerListOfMainItemDetialActivity target) {
    // The decor view of the activity's window is the search root, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerListOfMainItemDetialActivity_ViewBinding(final AnswerListOfMainItemDetialActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here, at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTips is bound as an ImageView; castView throws if the view in the layout is of another
    // type.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", ImageView.class);
    view2131755555 = view;
    // All four listeners call the same onViewClicked, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which looks up and casts in one step
    // and throws on a missing id or a wrong type.
    target.rvFeedbackMsgList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_msg_list, "field 'rvFeedbackMsgList'", DUTVerticalSmoothScrollRecycleView.class);
    // imgPpt is clickable as well and joins the same handler.
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    view2131755559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // btnSend is the fourth clickable view bound to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views are plain field bindings with no listener.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.etMsgText = Utils.findRequiredViewAsType(source, R.id.et_msg_text, "field 'etMsgText'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListOfMainItemDetialActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbind.
    target.btnBack = null;
    target.tvTips = null;
    target.rvFeedbackMsgList = null;
    target.imgPpt = null;
    target.llPic = null;
    target.btnSend = null;
    target.tvCourseName = null;
    target.tvIndex = null;
    target.rlTitle = null;
    target.rlRootview = null;
    target.etMsgText = null;
    target.llInput = null;

    // Each listener is removed and its view reference dropped, in the order the views were bound.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755555.setOnClickListener(null);
    view2131755555 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
  }
}
