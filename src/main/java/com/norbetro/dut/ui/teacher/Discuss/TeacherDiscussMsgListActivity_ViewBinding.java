// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Binds the discussion message screen: the title bar with back and group buttons, the subject
 * theme area with its answer button and countdown, the voice, text and file input controls, and
 * the message list. Nine views (back, imbGroup, tvGoAnswer, btnSend, btnRecord, btnInput, btnFile,
 * llUploadPic and llUploadFile) send clicks to the single onViewClicked(View), so that method must
 * pick the action from the view passed in. unbind clears all twenty-seven fields and the nine
 * listeners, and it accepts only one call.
 */
public class TeacherDiscussMsgListActivity_ViewBinding implements Unbinder {
  private TeacherDiscussMsgListActivity target;

  /**
   * This field and the eight like it each keep a view that was given a click listener, so that
   * unbind can remove it.
   */
  private View view2131755526;

  private View view2131755790;

  private View view2131755797;

  private View view2131755563;

  private View view2131755799;

  private View view2131755802;

  private View view2131755800;

  private View view2131755804;

  private View view2131755805;

  @UiThread
  public TeacherDiscussMsgListActivity_ViewBinding(TeacherDiscussMsgListActivity target) {
    // Looks views up from the window's decor view, so it has to be called after the layout is set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDiscussMsgListActivity_ViewBinding(final TeacherDiscussMsgListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type makes any of these lookups throw an IllegalStateException
    // that names the field. The layout must therefore contain every view bound here.
    target.ivExpandable = Utils.findRequiredViewAsType(source, R.id.iv_expandable, "field 'ivExpandable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // All nine listeners call onViewClicked with the clicked view as p0. The debouncing base class
    // drops a click that arrives before the previous one's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSubHead = Utils.findRequiredViewAsType(source, R.id.tv_title_sub_head, "field 'tvTitleSubHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_group, "field 'imbGroup' and method 'onViewClicked'");
    target.imbGroup = Utils.castView(view, R.id.imb_group, "field 'imbGroup'", ImageButton.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleMsg = Utils.findRequiredViewAsType(source, R.id.ll_title_msg, "field 'llTitleMsg'", LinearLayout.class);
    target.tvSubjectTheme = Utils.findRequiredViewAsType(source, R.id.tv_subject_theme, "field 'tvSubjectTheme'", TextView.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_answer, "field 'tvGoAnswer' and method 'onViewClicked'");
    // tvGoAnswer must be a Button in the layout, because castView throws for any other widget
    // under this id.
    target.tvGoAnswer = Utils.castView(view, R.id.tv_go_answer, "field 'tvGoAnswer'", Button.class);
    view2131755797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTheme is cast to LinearLayout, so the layout's element type, not the field name, decides
    // what is accepted here.
    target.rlTheme = Utils.findRequiredViewAsType(source, R.id.rl_theme, "field 'rlTheme'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.ivRecordTips = Utils.findRequiredViewAsType(source, R.id.iv_record_tips, "field 'ivRecordTips'", ImageView.class);
    // btnPressRecord is bound without a listener, so this binding routes none of its clicks to
    // onViewClicked.
    target.btnPressRecord = Utils.findRequiredViewAsType(source, R.id.btn_press_record, "field 'btnPressRecord'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    view2131755799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input, "field 'btnInput' and method 'onViewClicked'");
    target.btnInput = Utils.castView(view, R.id.btn_input, "field 'btnInput'", ImageButton.class);
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_file, "field 'btnFile' and method 'onViewClicked'");
    // btnFile is typed ImageView, so the layout must use ImageView or a subclass of it for this
    // id.
    target.btnFile = Utils.castView(view, R.id.btn_file, "field 'btnFile'", ImageView.class);
    view2131755800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMsgText = Utils.findRequiredViewAsType(source, R.id.et_msg_text, "field 'etMsgText'", EditText.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    // rvMsgList must be a DUTVerticalSmoothScrollRecycleView or a subclass of it. A plain
    // RecyclerView in the layout makes binding throw.
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", DUTVerticalSmoothScrollRecycleView.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    // The two upload rows are LinearLayouts that are given listeners, so each whole row acts as
    // the click target.
    view = Utils.findRequiredView(source, R.id.ll_upload_pic, "field 'llUploadPic' and method 'onViewClicked'");
    target.llUploadPic = Utils.castView(view, R.id.ll_upload_pic, "field 'llUploadPic'", LinearLayout.class);
    view2131755804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_file, "field 'llUploadFile' and method 'onViewClicked'");
    target.llUploadFile = Utils.castView(view, R.id.ll_upload_file, "field 'llUploadFile'", LinearLayout.class);
    view2131755805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDiscussMsgListActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpandable = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvTitleSubHead = null;
    target.imbGroup = null;
    target.llTitleMsg = null;
    target.tvSubjectTheme = null;
    target.tvSubjectTitle = null;
    target.tvGoAnswer = null;
    target.rlTheme = null;
    target.tvCountDown = null;
    target.ivRecordTips = null;
    target.btnPressRecord = null;
    target.btnSend = null;
    target.btnRecord = null;
    target.btnInput = null;
    target.btnFile = null;
    target.etMsgText = null;
    target.llRecord = null;
    target.llInput = null;
    target.rlRootview = null;
    target.rvMsgList = null;
    target.tvQ = null;
    target.llUploadPic = null;
    target.llUploadFile = null;
    target.llFile = null;
    target.rlTitle = null;

    // Removing each of the nine listeners breaks the views' references to the activity through the
    // captured target. The fields are then nulled so that this binding no longer holds the views.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755799.setOnClickListener(null);
    view2131755799 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;
    view2131755800.setOnClickListener(null);
    view2131755800 = null;
    view2131755804.setOnClickListener(null);
    view2131755804 = null;
    view2131755805.setOnClickListener(null);
    view2131755805 = null;
  }
}
