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
 * Binds FeedBackDetailsForAnswerActivity's views; back, send and img_ppt all feed the single
 * onViewClicked(View) handler, which must use the passed view to tell them apart.
 */
public class FeedBackDetailsForAnswerActivity_ViewBinding implements Unbinder {
  private FeedBackDetailsForAnswerActivity target;

  /**
   * Holds btn_back; the next two fields hold btn_send and img_ppt, each kept only so unbind can
   * detach its listener and then drop the view.
   */
  private View view2131755526;

  private View view2131755563;

  private View view2131755559;

  @UiThread
  public FeedBackDetailsForAnswerActivity_ViewBinding(FeedBackDetailsForAnswerActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackDetailsForAnswerActivity_ViewBinding(final FeedBackDetailsForAnswerActivity target,
      View source) {
    // The first id that is missing or of the wrong type throws, leaving every field after it
    // unset.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // Debounced listener: further taps are dropped until the main thread runs the posted
    // re-enable, and the tapped view is forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // img_ppt is both a required SimpleDraweeView field and a click target, so it goes through
    // findRequiredView and then castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    view2131755559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on carry no listener, so no holder field is kept for them.
    target.rvFeedbackMsgList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_msg_list, "field 'rvFeedbackMsgList'", DUTVerticalSmoothScrollRecycleView.class);
    target.etMsgText = Utils.findRequiredViewAsType(source, R.id.et_msg_text, "field 'etMsgText'", EditText.class);
    target.ivRecordTips = Utils.findRequiredViewAsType(source, R.id.iv_record_tips, "field 'ivRecordTips'", ImageView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackDetailsForAnswerActivity target = this.target;
    // A repeated unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSend = null;
    target.tvCourse = null;
    target.tvSpecialty = null;
    target.rlTitle = null;
    target.imgPpt = null;
    target.rvFeedbackMsgList = null;
    target.etMsgText = null;
    target.ivRecordTips = null;
    target.llPic = null;
    target.rlRootview = null;
    target.llInput = null;

    // Each removal releases the anonymous listener that captured target as a final parameter; the
    // holder is nulled after it.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
  }
}
