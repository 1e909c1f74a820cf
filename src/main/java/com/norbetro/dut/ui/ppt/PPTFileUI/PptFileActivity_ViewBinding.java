// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.ppt.PPTFileUI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the activity's view fields and click handlers to its inflated layout, and unbind()
 * releases them again; the binding keeps the activity as its target until unbind is called.
 */
public class PptFileActivity_ViewBinding implements Unbinder {
  private PptFileActivity target;

  /**
   * Holds the back button so that unbind can detach its click listener; the next three fields do
   * the same for the feedback icon, the page card and the go-to-question text.
   */
  private View view2131755526;

  private View view2131755697;

  private View view2131755702;

  private View view2131755703;

  @UiThread
  public PptFileActivity_ViewBinding(PptFileActivity target) {
    // Uses the window's decor view as the root for the search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PptFileActivity_ViewBinding(final PptFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the view found is not a Button, so the layout type and the field type
    // must agree.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131755526 = view;
    // The debouncing listener drops repeated taps before forwarding the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", ImageView.class);
    view2131755697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_page, "field 'cvPage' and method 'onViewClicked'");
    target.cvPage = Utils.castView(view, R.id.cv_page, "field 'cvPage'", CardView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_question, "field 'tvGoQuestion' and method 'onViewClicked'");
    target.tvGoQuestion = Utils.castView(view, R.id.tv_go_question, "field 'tvGoQuestion'", TextView.class);
    view2131755703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, this one calls the no-argument onViewClicked overload,
        // so the activity must declare both overloads.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PptFileActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvFeedBack = null;
    target.rlTitle = null;
    target.pdfView = null;
    target.tvPage = null;
    target.cvPage = null;
    target.tvProgress = null;
    target.pb = null;
    target.llProgress = null;
    target.llParent = null;
    target.tvGoQuestion = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which reference
    // the activity.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755697.setOnClickListener(null);
    view2131755697 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755703.setOnClickListener(null);
    view2131755703 = null;
  }
}
