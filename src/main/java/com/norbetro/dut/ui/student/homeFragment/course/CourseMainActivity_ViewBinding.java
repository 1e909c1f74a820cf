/*
 * Binds the course main screen's views to fields of a CourseMainActivity and wires click handling,
 * using ButterKnife's lookup helpers. The constructor finds each view by id under a root view,
 * casts it to the declared widget type and stores it on the target. Ten of those views also get a
 * listener that forwards every click to the target's single onViewClicked method. Those ten views
 * are also kept in this object's own fields, so that unbind can clear the target's fields first
 * and still detach each listener afterwards. unbind may be called at most once.
 */
package com.norbetro.dut.ui.student.homeFragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.norbetro.dut.view.NoScrollViewPager;

public class CourseMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, and that is how a second
   * unbind is detected.
   */
  private CourseMainActivity target;

  /**
   * Clickable views are kept here rather than read back from the target, because unbind clears the
   * target's fields before it removes the listeners.
   */
  private View viewBtnBack;

  private View viewRlChangeCourse;

  private View viewLlLayoutLeft;

  private View viewLlCourse;

  private View viewLlExam;

  private View viewLlReading;

  private View viewLlSelf;

  private View viewLlFile;

  private View viewLlDiscuss;

  private View viewLlAnswer;

  @UiThread
  public CourseMainActivity_ViewBinding(CourseMainActivity target) {
    // Uses the window's decor view as the lookup root. Every id below may therefore sit anywhere
    // in the activity's whole window, not only in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, makes ButterKnife throw
   * with the quoted field description in the message. The constructor then stops part-way, and the
   * fields and listeners already set stay in place.
   */
  @UiThread
  public CourseMainActivity_ViewBinding(final CourseMainActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; its value is copied into a dedicated
    // field before the next lookup overwrites it.
    View view;
    // The view is fetched untyped first because the same object is needed both as the typed field
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs. The handler
    // receives the clicked view itself, the only argument it has to tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls through the captured constructor parameter, not this.target, so clearing the
        // binding's field would not stop it. unbind removes the listener instead.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener are found and type-checked in one call.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    target.tvTipsNew = Utils.findRequiredViewAsType(source, R.id.tv_tips_new, "field 'tvTipsNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_course, "field 'rlChangeCourse' and method 'onViewClicked'");
    target.rlChangeCourse = Utils.castView(view, R.id.rl_change_course, "field 'rlChangeCourse'", RelativeLayout.class);
    viewRlChangeCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field's type is the app's NoScrollViewPager, so a plain ViewPager at this id would fail
    // the type check and throw.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_left, "field 'llLayoutLeft' and method 'onViewClicked'");
    target.llLayoutLeft = Utils.castView(view, R.id.ll_layout_left, "field 'llLayoutLeft'", LinearLayout.class);
    viewLlLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each of the seven sections (course, exam, reading, self, file, discuss, answer) follows the
    // same pattern: it binds a title, a count and a check image, then its clickable container.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.ivCourseCheck = Utils.findRequiredViewAsType(source, R.id.iv_course_check, "field 'ivCourseCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    viewLlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tvExamCount'", TextView.class);
    target.ivExamCheck = Utils.findRequiredViewAsType(source, R.id.iv_exam_check, "field 'ivExamCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_exam, "field 'llExam' and method 'onViewClicked'");
    target.llExam = Utils.castView(view, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
    viewLlExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_reading_title, "field 'tvReadingTitle'", TextView.class);
    target.tvReadingCount = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'tvReadingCount'", TextView.class);
    target.ivReadingCheck = Utils.findRequiredViewAsType(source, R.id.iv_reading_check, "field 'ivReadingCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reading, "field 'llReading' and method 'onViewClicked'");
    target.llReading = Utils.castView(view, R.id.ll_reading, "field 'llReading'", LinearLayout.class);
    viewLlReading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelfTitle = Utils.findRequiredViewAsType(source, R.id.tv_self_title, "field 'tvSelfTitle'", TextView.class);
    target.tvSelfCount = Utils.findRequiredViewAsType(source, R.id.tv_self_count, "field 'tvSelfCount'", TextView.class);
    target.ivSelfCheck = Utils.findRequiredViewAsType(source, R.id.iv_self_check, "field 'ivSelfCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'onViewClicked'");
    target.llSelf = Utils.castView(view, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    viewLlSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'tvFileTitle'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvFileCount'", TextView.class);
    target.ivFileCheck = Utils.findRequiredViewAsType(source, R.id.iv_file_check, "field 'ivFileCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_file, "field 'llFile' and method 'onViewClicked'");
    target.llFile = Utils.castView(view, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    viewLlFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
    target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
    target.ivDiscussCheck = Utils.findRequiredViewAsType(source, R.id.iv_discuss_check, "field 'ivDiscussCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onViewClicked'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    viewLlDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.ivAnswerCheck = Utils.findRequiredViewAsType(source, R.id.iv_answer_check, "field 'ivAnswerCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    viewLlAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two containers get no listener, so clicks on them never reach onViewClicked.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMainActivity target = this.target;
    // A second call finds target already null and throws here. That happens before the view fields
    // are touched, which by then are null and would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 37 target fields that the constructor assigned, in the same order.
    target.btnBack = null;
    target.tvTitleName = null;
    target.tvTitlePage = null;
    target.tvTipsNew = null;
    target.rlChangeCourse = null;
    target.vpHome = null;
    target.llLayoutLeft = null;
    target.tvCourseTitle = null;
    target.tvCourseCount = null;
    target.ivCourseCheck = null;
    target.llCourse = null;
    target.tvExamTitle = null;
    target.tvExamCount = null;
    target.ivExamCheck = null;
    target.llExam = null;
    target.tvReadingTitle = null;
    target.tvReadingCount = null;
    target.ivReadingCheck = null;
    target.llReading = null;
    target.tvSelfTitle = null;
    target.tvSelfCount = null;
    target.ivSelfCheck = null;
    target.llSelf = null;
    target.tvFileTitle = null;
    target.tvFileCount = null;
    target.ivFileCheck = null;
    target.llFile = null;
    target.tvDiscussTitle = null;
    target.tvDiscussCount = null;
    target.ivDiscussCheck = null;
    target.llDiscuss = null;
    target.tvAnswerTitle = null;
    target.tvAnswerCount = null;
    target.ivAnswerCheck = null;
    target.llAnswer = null;
    target.llLayout = null;
    target.llParent = null;

    // Each listener is removed before its field is nulled, because this field is the only handle
    // left to the view once the target's fields are cleared.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlChangeCourse.setOnClickListener(null);
    viewRlChangeCourse = null;
    viewLlLayoutLeft.setOnClickListener(null);
    viewLlLayoutLeft = null;
    viewLlCourse.setOnClickListener(null);
    viewLlCourse = null;
    viewLlExam.setOnClickListener(null);
    viewLlExam = null;
    viewLlReading.setOnClickListener(null);
    viewLlReading = null;
    viewLlSelf.setOnClickListener(null);
    viewLlSelf = null;
    viewLlFile.setOnClickListener(null);
    viewLlFile = null;
    viewLlDiscuss.setOnClickListener(null);
    viewLlDiscuss = null;
    viewLlAnswer.setOnClickListener(null);
    viewLlAnswer = null;
  }
}
