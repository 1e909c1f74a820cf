/*
 * Binds the views of TeacherCourseListSlideActivity's layout to the activity's fields and sends
 * clicks on five of them to its onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by resource id under a root view, casts it to the expected widget
 * type and stores it on the target. The clickable views are also kept in private fields so unbind
 * can detach their listeners after the target's fields are cleared. Binding must happen on the UI
 * thread once the layout is set, and unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTImageAutoLoadScrollGridRecyclerView;
import com.norbetro.dut.view.DUTImageAutoLoadScrollRecyclerView;
import com.norbetro.dut.view.DUTVerticalViewPager;

public class TeacherCourseListSlideActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and a null value means the bindings were
   * already cleared.
   */
  private TeacherCourseListSlideActivity target;

  /**
   * Own references to the clickable views, so unbind can still reach them to remove listeners
   * after it has nulled the target's fields.
   */
  private View btnBackView;
  private View btnGridView;
  private View ivHasQuestionTipsView;
  private View btnListView;
  private View cvData2View;

  @UiThread
  public TeacherCourseListSlideActivity_ViewBinding(TeacherCourseListSlideActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be inside
    // the activity's content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCourseListSlideActivity_ViewBinding(final TeacherCourseListSlideActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception that Butter Knife throws when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // A debouncing listener ignores a further click that arrives before the previous one has been
    // handled, so a double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvPptGrid = Utils.findRequiredViewAsType(source, R.id.rv_ppt_grid, "field 'rvPptGrid'", DUTImageAutoLoadScrollGridRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_grid, "field 'btnGrid' and method 'onViewClicked'");
    target.btnGrid = Utils.castView(view, R.id.btn_grid, "field 'btnGrid'", ImageView.class);
    btnGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPptGrid = Utils.findRequiredViewAsType(source, R.id.ll_ppt_grid, "field 'llPptGrid'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    target.vvpPptlist = Utils.findRequiredViewAsType(source, R.id.vvp_pptlist, "field 'vvpPptlist'", DUTVerticalViewPager.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_has_question_tips, "field 'ivHasQuestionTips' and method 'onViewClicked'");
    // This view is cast to Button, so the layout element with this id must be a Button or a
    // subclass, or castView throws.
    target.ivHasQuestionTips = Utils.castView(view, R.id.iv_has_question_tips, "field 'ivHasQuestionTips'", Button.class);
    ivHasQuestionTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_list, "field 'btnList' and method 'onViewClicked'");
    target.btnList = Utils.castView(view, R.id.btn_list, "field 'btnList'", ImageView.class);
    btnListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseBtn = Utils.findRequiredViewAsType(source, R.id.ll_choose_btn, "field 'llChooseBtn'", LinearLayout.class);
    target.lvCover = Utils.findRequiredViewAsType(source, R.id.lv_cover, "field 'lvCover'", DUTImageAutoLoadScrollRecyclerView.class);
    target.rlPptlistSlide = Utils.findRequiredViewAsType(source, R.id.rl_pptlist_slide, "field 'rlPptlistSlide'", LinearLayout.class);
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvTeacherStayTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_stay_time, "field 'tvTeacherStayTime'", TextView.class);
    target.tvViewTimes = Utils.findRequiredViewAsType(source, R.id.tv_view_times, "field 'tvViewTimes'", TextView.class);
    target.llPageData1 = Utils.findRequiredViewAsType(source, R.id.ll_page_data_1, "field 'llPageData1'", LinearLayout.class);
    target.tvTeacherQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_question_count, "field 'tvTeacherQuestionCount'", TextView.class);
    target.tvTeacherQuestionNoSolveCount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_question_no_solve_count, "field 'tvTeacherQuestionNoSolveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_data_2, "field 'cvData2' and method 'onViewClicked'");
    // Setting a click listener on this CardView makes it clickable, and its clicks go to the same
    // onViewClicked handler.
    target.cvData2 = Utils.castView(view, R.id.cv_data_2, "field 'cvData2'", CardView.class);
    cvData2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseListSlideActivity target = this.target;
    // Guards against a second unbind. The target is cleared before its fields, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views of its old layout.
    target.btnBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rvPptGrid = null;
    target.btnGrid = null;
    target.llPptGrid = null;
    target.llNoData = null;
    target.vvpPptlist = null;
    target.icon = null;
    target.tvTime = null;
    target.tvPage = null;
    target.ivHasQuestionTips = null;
    target.btnList = null;
    target.llChooseBtn = null;
    target.lvCover = null;
    target.rlPptlistSlide = null;
    target.flList = null;
    target.layout = null;
    target.llParent = null;
    target.tvTeacherStayTime = null;
    target.tvViewTimes = null;
    target.llPageData1 = null;
    target.tvTeacherQuestionCount = null;
    target.tvTeacherQuestionNoSolveCount = null;
    target.cvData2 = null;

    // Each anonymous listener captures the final target, so removing the listeners breaks the link
    // from the views back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnGridView.setOnClickListener(null);
    btnGridView = null;
    ivHasQuestionTipsView.setOnClickListener(null);
    ivHasQuestionTipsView = null;
    btnListView.setOnClickListener(null);
    btnListView = null;
    cvData2View.setOnClickListener(null);
    cvData2View = null;
  }
}
