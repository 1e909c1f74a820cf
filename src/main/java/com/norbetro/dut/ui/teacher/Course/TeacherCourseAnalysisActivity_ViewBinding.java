/*
 * Connects TeacherCourseAnalysisActivity's annotated fields to views found under a root view, and
 * routes clicks on six of them to onViewClicked. The constructor looks up every view and sets the
 * click listeners. unbind clears the fields and removes the listeners, and it may run only once
 * per binding. The one-argument constructor uses the activity window's decor view as the root, so
 * it must run after setContentView. Otherwise the views cannot be found and the lookup throws.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;

public class TeacherCourseAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second call to unbind checks this field and fails.
     */
    private TeacherCourseAnalysisActivity target;

    /**
     * These six fields keep the clickable views, in binding order, so that unbind can detach their
     * listeners.
     */
    private View view2131755189;
    private View view2131755531;
    private View view2131755534;
    private View view2131755538;
    private View view2131755544;
    private View view2131755549;

    @UiThread
    public TeacherCourseAnalysisActivity_ViewBinding(TeacherCourseAnalysisActivity target) {
        // The decor view contains the whole content view, so every id in the activity layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherCourseAnalysisActivity_ViewBinding(final TeacherCourseAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click source are looked up once, then cast for the
        // field and kept for the listener. The description string is used in the exception message
        // if the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131755189 = view;
        // The listener hands the clicked view to onViewClicked, whose switch on the view id
        // depends on getting that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
        target.tvCourseDuringTime = Utils.findRequiredViewAsType(source, R.id.tv_course_during_time, "field 'tvCourseDuringTime'", TextView.class);
        // The session trail row is bound like the back button: field, kept reference and
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_course_trail, "field 'llCourseTrail' and method 'onViewClicked'");
        target.llCourseTrail = Utils.castView(view, R.id.ll_course_trail, "field 'llCourseTrail'", LinearLayout.class);
        view2131755531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOnCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_on_course_count, "field 'tvOnCourseCount'", TextView.class);
        target.tvOutCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_out_course_count, "field 'tvOutCourseCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_student_analysis, "field 'llStudentAnalysis' and method 'onViewClicked'");
        target.llStudentAnalysis = Utils.castView(view, R.id.ll_student_analysis, "field 'llStudentAnalysis'", LinearLayout.class);
        view2131755534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
        target.tvJudgedCount = Utils.findRequiredViewAsType(source, R.id.tv_judged_count, "field 'tvJudgedCount'", TextView.class);
        target.tvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.tv_judged_count_not, "field 'tvJudgedCountNot'", TextView.class);
        target.tvScoreAll = Utils.findRequiredViewAsType(source, R.id.tv_score_all, "field 'tvScoreAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_question_analysis, "field 'llQuestionAnalysis' and method 'onViewClicked'");
        target.llQuestionAnalysis = Utils.castView(view, R.id.ll_question_analysis, "field 'llQuestionAnalysis'", LinearLayout.class);
        view2131755538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStudentQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_student_question_count, "field 'tvStudentQuestionCount'", TextView.class);
        target.tvStudentQuestionAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_student_question_answer_count, "field 'tvStudentQuestionAnswerCount'", TextView.class);
        target.tvStudentQuestionAnswerCountNot = Utils.findRequiredViewAsType(source, R.id.tv_student_question_answer_count_not, "field 'tvStudentQuestionAnswerCountNot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_student_question_analysis, "field 'llStudentQuestionAnalysis' and method 'onViewClicked'");
        target.llStudentQuestionAnalysis = Utils.castView(view, R.id.ll_student_question_analysis, "field 'llStudentQuestionAnalysis'", LinearLayout.class);
        view2131755544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The stop button must be present in the layout even though the activity may hide it
        // later; hiding it does not affect this binding.
        view = Utils.findRequiredView(source, R.id.btn_course_stop, "field 'btnCourseStop' and method 'onViewClicked'");
        target.btnCourseStop = Utils.castView(view, R.id.btn_course_stop, "field 'btnCourseStop'", Button.class);
        view2131755549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The stop panel is only shown or hidden by the activity, so it has no listener.
        target.rlStopCourse = Utils.findRequiredViewAsType(source, R.id.rl_stop_course, "field 'rlStopCourse'", RelativeLayout.class);
        target.ivStudentTips = Utils.findRequiredViewAsType(source, R.id.iv_student_tips, "field 'ivStudentTips'", ImageView.class);
        target.ivQuesiontTips = Utils.findRequiredViewAsType(source, R.id.iv_quesiont_tips, "field 'ivQuesiontTips'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherCourseAnalysisActivity target = this.target;
        // Throws on a repeated unbind instead of clearing fields of an activity that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the activity even while the rest
        // of the cleanup runs.
        this.target = null;

        // After this point, any activity method that touches these fields, such as a late
        // getDataSuccess, finds null views.
        target.btnBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvPageCount = null;
        target.tvCourseDuringTime = null;
        target.llCourseTrail = null;
        target.tvOnCourseCount = null;
        target.tvOutCourseCount = null;
        target.llStudentAnalysis = null;
        target.tvQuestionCount = null;
        target.tvJudgedCount = null;
        target.tvJudgedCountNot = null;
        target.tvScoreAll = null;
        target.llQuestionAnalysis = null;
        target.tvStudentQuestionCount = null;
        target.tvStudentQuestionAnswerCount = null;
        target.tvStudentQuestionAnswerCountNot = null;
        target.llStudentQuestionAnalysis = null;
        target.btnCourseStop = null;
        target.rlStopCourse = null;
        target.ivStudentTips = null;
        target.ivQuesiontTips = null;

        // Removing the listeners drops the views' hold on the anonymous classes, which keep a
        // reference to the activity.
        view2131755189.setOnClickListener(null);
        view2131755189 = null;
        view2131755531.setOnClickListener(null);
        view2131755531 = null;
        view2131755534.setOnClickListener(null);
        view2131755534 = null;
        view2131755538.setOnClickListener(null);
        view2131755538 = null;
        view2131755544.setOnClickListener(null);
        view2131755544 = null;
        view2131755549.setOnClickListener(null);
        view2131755549 = null;
    }
}
