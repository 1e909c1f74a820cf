// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the six fields of AnswerUserJudgeListItemDetailsActivity to views under a root view.
 * Clicks on btnBack and imgPpt are routed to onViewClicked(View), and unbind reverses both.
 */
public class AnswerUserJudgeListItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, where null marks the binding as already released.
   */
  private AnswerUserJudgeListItemDetailsActivity target;

  /**
   * Keeps the btnBack view and the imgPpt view for listener removal in unbind.
   */
  private View view2131755526;

  private View view2131755559;

  @UiThread
  public AnswerUserJudgeListItemDetailsActivity_ViewBinding(AnswerUserJudgeListItemDetailsActivity target) {
    // Views are looked up under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerUserJudgeListItemDetailsActivity_ViewBinding(final AnswerUserJudgeListItemDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with this description when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvFeedbackMsgList, rlRootview and rlTitle are only bound, with no listeners.
    target.rvFeedbackMsgList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_msg_list, "field 'rvFeedbackMsgList'", DUTVerticalSmoothScrollRecycleView.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // imgPpt shares the click handler with btnBack, so onViewClicked must tell them apart by the
    // view.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerUserJudgeListItemDetailsActivity target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rvFeedbackMsgList = null;
    target.rlRootview = null;
    target.rlTitle = null;
    target.imgPpt = null;
    target.llPic = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
  }
}
