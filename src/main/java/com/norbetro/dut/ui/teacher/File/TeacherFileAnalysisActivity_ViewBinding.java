/*
 * Connects TeacherFileAnalysisActivity's annotated fields and its onViewClicked handler to the
 * views of its layout. The two-argument constructor looks up each bound id under a source view and
 * assigns the typed views to the activity's fields. For the five clickable ids it also attaches a
 * debouncing listener that forwards to onViewClicked, and keeps each of those views in its own
 * field. unbind reverses all of this in one pass: it clears the target, nulls each view field on
 * the activity and detaches the stored listeners, and it may run only once.
 */
package com.norbetro.dut.ui.teacher.File;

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

/**
 * Holds the activity until unbind, and a null target marks the bindings as already cleared.
 */
public class TeacherFileAnalysisActivity_ViewBinding implements Unbinder {
    private TeacherFileAnalysisActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener without
     * another lookup: btn_back in view2131755189, ll_course_trail in view2131755531,
     * ll_student_analysis in view2131755534, ll_question_analysis in view2131755538 and
     * btn_course_stop in view2131755549.
     */
    private View view2131755189;
    private View view2131755531;
    private View view2131755534;
    private View view2131755538;
    private View view2131755549;

    @UiThread
    public TeacherFileAnalysisActivity_ViewBinding(TeacherFileAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherFileAnalysisActivity_ViewBinding(final TeacherFileAnalysisActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: the view is looked up once, cast to the
        // field type, stored for unbind and then given its listener.
        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131755189 = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked,
        // so a double tap does not start a screen or open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one call, and a missing id or a
        // wrong view type throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
        target.tvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'tvFullScore'", TextView.class);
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
        target.ivStudentTips = Utils.findRequiredViewAsType(source, R.id.iv_student_tips, "field 'ivStudentTips'", ImageView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
        target.tvJudgedCount = Utils.findRequiredViewAsType(source, R.id.tv_judged_count, "field 'tvJudgedCount'", TextView.class);
        target.tvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.tv_judged_count_not, "field 'tvJudgedCountNot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_question_analysis, "field 'llQuestionAnalysis' and method 'onViewClicked'");
        target.llQuestionAnalysis = Utils.castView(view, R.id.ll_question_analysis, "field 'llQuestionAnalysis'", LinearLayout.class);
        view2131755538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_course_stop, "field 'btnCourseStop' and method 'onViewClicked'");
        target.btnCourseStop = Utils.castView(view, R.id.btn_course_stop, "field 'btnCourseStop'", Button.class);
        view2131755549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlStopCourse = Utils.findRequiredViewAsType(source, R.id.rl_stop_course, "field 'rlStopCourse'", RelativeLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second unbind fails
        // the check instead of clearing the fields again.
        TeacherFileAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding its views after unbinding; the
        // activity must not touch these fields after this point.
        target.btnBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvPageCount = null;
        target.tvFullScore = null;
        target.llCourseTrail = null;
        target.tvOnCourseCount = null;
        target.tvOutCourseCount = null;
        target.llStudentAnalysis = null;
        target.ivStudentTips = null;
        target.tvQuestionCount = null;
        target.tvJudgedCount = null;
        target.tvJudgedCountNot = null;
        target.llQuestionAnalysis = null;
        target.btnCourseStop = null;
        target.rlStopCourse = null;
        target.llParent = null;

        // Detaching the listeners releases the anonymous listeners that capture target, so these
        // views no longer route clicks to the activity.
        view2131755189.setOnClickListener(null);
        view2131755189 = null;
        view2131755531.setOnClickListener(null);
        view2131755531 = null;
        view2131755534.setOnClickListener(null);
        view2131755534 = null;
        view2131755538.setOnClickListener(null);
        view2131755538 = null;
        view2131755549.setOnClickListener(null);
        view2131755549 = null;
    }
}
