/*
 * Connects TeacherSlideQuestionAnalysisActivity to its layout: the constructor finds each
 * annotated view in a source view, casts it to the field's type and stores it in the activity. The
 * four clickable views get a listener that forwards to the activity's onViewClicked. They are also
 * kept in the view2131755189-style fields so unbind can detach their listeners. unbind clears
 * every field it set, and it can run only once per binding.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;

public class TeacherSlideQuestionAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private TeacherSlideQuestionAnalysisActivity target;

    /**
     * Each of these four holds a clickable view so unbind can remove its listener; views without a
     * listener need no such field.
     */
    private View view2131755189;
    private View view2131755566;
    private View view2131755569;
    private View view2131755571;

    @UiThread
    public TeacherSlideQuestionAnalysisActivity_ViewBinding(TeacherSlideQuestionAnalysisActivity target) {
        // Binds against the window's decor view, so ids are looked up across the whole activity
        // layout; setContentView must already have run or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherSlideQuestionAnalysisActivity_ViewBinding(final TeacherSlideQuestionAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // absent, and castView throws when the view is not a Button, so a layout that drops or
        // retypes a view fails here at bind time.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131755189 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // re-enable it posts after a click, so a rapid double tap reaches onViewClicked once; the
        // clicked view p0 is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_check, "field 'btnGoCheck' and method 'onViewClicked'");
        target.btnGoCheck = Utils.castView(view, R.id.btn_go_check, "field 'btnGoCheck'", Button.class);
        view2131755566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvOncourseCount = Utils.findRequiredViewAsType(source, R.id.tv_oncourse_count, "field 'tvOncourseCount'", TextView.class);
        target.tvJudgedCount = Utils.findRequiredViewAsType(source, R.id.tv_judged_count, "field 'tvJudgedCount'", TextView.class);
        target.tvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.tv_judged_count_not, "field 'tvJudgedCountNot'", TextView.class);
        target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_filter_index, "field 'rlFilterIndex' and method 'onViewClicked'");
        target.rlFilterIndex = Utils.castView(view, R.id.rl_filter_index, "field 'rlFilterIndex'", RelativeLayout.class);
        view2131755569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent' and method 'onViewClicked'");
        target.rlFilterScorePrecent = Utils.castView(view, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent'", RelativeLayout.class);
        view2131755571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQuestintCountFilter = Utils.findRequiredViewAsType(source, R.id.tv_questint_count_filter, "field 'tvQuestintCountFilter'", TextView.class);
        target.tvScorePrecentFilter = Utils.findRequiredViewAsType(source, R.id.tv_score_precent_filter, "field 'tvScorePrecentFilter'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before anything else, so a second
        // call throws instead of clearing twice.
        TeacherSlideQuestionAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views.
        target.btnBack = null;
        target.tvTitleName = null;
        target.tvTitlePage = null;
        target.btnGoCheck = null;
        target.rlTitle = null;
        target.tvOncourseCount = null;
        target.tvJudgedCount = null;
        target.tvJudgedCountNot = null;
        target.tvAvgScore = null;
        target.rlFilterIndex = null;
        target.rlFilterScorePrecent = null;
        target.tvQuestintCountFilter = null;
        target.tvScorePrecentFilter = null;
        target.lvList = null;
        target.llParent = null;

        // Listeners are removed because each anonymous listener holds the activity; the view
        // fields are then nulled as well.
        view2131755189.setOnClickListener(null);
        view2131755189 = null;
        view2131755566.setOnClickListener(null);
        view2131755566 = null;
        view2131755569.setOnClickListener(null);
        view2131755569 = null;
        view2131755571.setOnClickListener(null);
        view2131755571 = null;
    }
}
