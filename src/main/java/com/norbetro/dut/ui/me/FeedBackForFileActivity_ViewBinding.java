// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedBackForFileActivity's back and send buttons, both routed to onViewClicked(View), plus
 * the message input, its container, the message list and the root and title layouts.
 */
public class FeedBackForFileActivity_ViewBinding implements Unbinder {
  private FeedBackForFileActivity target;

  /**
   * Kept for btn_back, and view2131755563 for btn_send, only so unbind can remove their listeners.
   */
  private View view2131755526;

  private View view2131755563;

  @UiThread
  public FeedBackForFileActivity_ViewBinding(FeedBackForFileActivity target) {
    // Searches the window's decor view, covering all content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackForFileActivity_ViewBinding(final FeedBackForFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if btn_back is absent; castView then throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131755563 = view;
    // Debounced, so a fast second tap on send is dropped until the main thread re-enables clicks;
    // the passed view lets onViewClicked tell send from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMsgText = Utils.findRequiredViewAsType(source, R.id.et_msg_text, "field 'etMsgText'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    // The list must be a DUTVerticalSmoothScrollRecycleView or a subclass; any other type under
    // this id throws.
    target.rvFeedbackMsgList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_msg_list, "field 'rvFeedbackMsgList'", DUTVerticalSmoothScrollRecycleView.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackForFileActivity target = this.target;
    // One-shot: target is nulled first, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSend = null;
    target.etMsgText = null;
    target.llInput = null;
    target.rvFeedbackMsgList = null;
    target.rlRootview = null;
    target.rlTitle = null;

    // Detaching the listeners drops their captured reference to target.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
  }
}
