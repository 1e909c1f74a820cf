// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.File;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recycler list, message input, send and back buttons, title views and root layout to
 * the activity's fields, and routes btn_send and btn_back clicks to onViewClicked; the activity's
 * bound fields must therefore be accessible from this package.
 */
public class TeacherFileAskQuesitonDetailActivity_ViewBinding implements Unbinder {
  private TeacherFileAskQuesitonDetailActivity target;

  /**
   * The btn_send view, kept so unbind can detach its listener.
   */
  private View view2131755563;

  /**
   * The btn_back view, kept for the same reason.
   */
  private View view2131755526;

  @UiThread
  public TeacherFileAskQuesitonDetailActivity_ViewBinding(TeacherFileAskQuesitonDetailActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherFileAskQuesitonDetailActivity_ViewBinding(final TeacherFileAskQuesitonDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is missing or the view
    // has another type.
    target.rvFeedbackMsgList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_msg_list, "field 'rvFeedbackMsgList'", DUTVerticalSmoothScrollRecycleView.class);
    target.etMsgText = Utils.findRequiredViewAsType(source, R.id.et_msg_text, "field 'etMsgText'", EditText.class);
    // btn_send is both a field and a click source, so it is found untyped, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Send and back share onViewClicked, which receives the clicked view so it can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFileAskQuesitonDetailActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no bound views.
    target.rvFeedbackMsgList = null;
    target.etMsgText = null;
    target.btnSend = null;
    target.llInput = null;
    target.btnBack = null;
    target.tvTitleName = null;
    target.tvTitlePage = null;
    target.rlTitle = null;
    target.rlRootview = null;

    // Removing the listeners keeps late clicks from reaching onViewClicked after unbinding.
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
  }
}
