// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.ppt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;
import com.norbetro.dut.view.HorizontalListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of PPTExamAnswerQuestionFragment's layout into the fragment's fields and sends
 * clicks from ten of them to its onViewClicked method; unbind undoes both.
 */
public class PPTExamAnswerQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private PPTExamAnswerQuestionFragment target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can remove the
   * listener from that exact view later.
   */
  private View view2131755559;

  private View view2131755571;

  private View view2131755569;

  private View view2131755931;

  private View view2131755919;

  private View view2131755920;

  private View view2131755927;

  private View view2131755930;

  private View view2131755923;

  private View view2131755928;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks one of these ids,
   * or holds a view of another type, fails here instead of leaving a field null.
   */
  @UiThread
  public PPTExamAnswerQuestionFragment_ViewBinding(final PPTExamAnswerQuestionFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into its field, kept in a view field,
    // and then given a listener.
    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.llButtonCommit = Utils.findRequiredViewAsType(source, R.id.ll_button_commit, "field 'llButtonCommit'", RelativeLayout.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    // The description string only appears in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    view2131755559 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // bound click has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same method, which receives the clicked view so it can
        // tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    // The next and previous buttons share that same handler with the image.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.horizontalListviewButton = Utils.findRequiredViewAsType(source, R.id.horizontalListview_button, "field 'horizontalListviewButton'", DUTHorizontalRecyclerView.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    view2131755931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131755919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    view2131755920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and time labels are bound without listeners here.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.llRecordProgress = Utils.findRequiredViewAsType(source, R.id.ll_record_progress, "field 'llRecordProgress'", LinearLayout.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", RelativeLayout.class);
    target.horizontalListviewMedia = Utils.findRequiredViewAsType(source, R.id.horizontalListview_media, "field 'horizontalListviewMedia'", HorizontalListView.class);
    target.tvQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_question_score, "field 'tvQuestionScore'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_pic, "field 'ivChoosePic' and method 'onViewClicked'");
    // ivChoosePic is bound as a Button, so the view in the layout must be a Button or a subclass
    // of it.
    target.ivChoosePic = Utils.castView(view, R.id.iv_choose_pic, "field 'ivChoosePic'", Button.class);
    view2131755927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    view2131755930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131755923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_pic_show, "field 'ivChoosePicShow' and method 'onViewClicked'");
    target.ivChoosePicShow = Utils.castView(view, R.id.iv_choose_pic_show, "field 'ivChoosePicShow'", ImageView.class);
    view2131755928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; the order of lookups has no effect beyond which missing view is
    // reported first.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
  }

  /**
   * Can run only once per binding: a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PPTExamAnswerQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a repeated call fails before it
    // touches anything.
    this.target = null;

    // Drops the fragment's references to every bound view.
    target.tvContent = null;
    target.etAnswer = null;
    target.llButtonCommit = null;
    target.tvQuestionCount = null;
    target.imgPpt = null;
    target.btnNext = null;
    target.btnLast = null;
    target.horizontalListviewButton = null;
    target.rlAnswer = null;
    target.rlDelete = null;
    target.ivPlay = null;
    target.tvPage = null;
    target.ivStop = null;
    target.seekbar = null;
    target.tvAllTime = null;
    target.llRecordProgress = null;
    target.rlMedia = null;
    target.horizontalListviewMedia = null;
    target.tvQuestionScore = null;
    target.llParent = null;
    target.scrollView = null;
    target.ivChoosePic = null;
    target.ivAnswer = null;
    target.ivDelete = null;
    target.ivChoosePicShow = null;
    target.tvStartTime = null;

    // Each anonymous listener captures the fragment, so removing it from its view ends the view's
    // reference to the fragment; the kept view fields are then cleared.
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131755931.setOnClickListener(null);
    view2131755931 = null;
    view2131755919.setOnClickListener(null);
    view2131755919 = null;
    view2131755920.setOnClickListener(null);
    view2131755920 = null;
    view2131755927.setOnClickListener(null);
    view2131755927 = null;
    view2131755930.setOnClickListener(null);
    view2131755930 = null;
    view2131755923.setOnClickListener(null);
    view2131755923 = null;
    view2131755928.setOnClickListener(null);
    view2131755928 = null;
  }
}
