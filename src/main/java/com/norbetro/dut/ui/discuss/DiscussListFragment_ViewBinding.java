/*
 * Connects a discussion-list fragment to its inflated layout by finding each required child of the
 * source view by id, casting it and writing it into the fragment's fields. Three of those views
 * get debounced click listeners that forward the clicked view to the fragment's single
 * onViewClicked method, and this object keeps its own references to them. unbind runs once after
 * construction: it nulls every fragment field, detaches the three listeners and drops the target,
 * and throws if called again.
 */
package com.norbetro.dut.ui.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class DiscussListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how unbind detects a repeated
     * call.
     */
    private DiscussListFragment target;

    /**
     * Kept so unbind can still reach the listener-bearing views after the matching fragment fields
     * have been set to null.
     */
    private View rlDiscussView;
    private View rlAchievementScoreView;
    private View ivcView;

    /**
     * Main-thread only. Any id missing from source, or bound to a view of another class, makes its
     * lookup throw IllegalStateException with the quoted field name, so binding fails at once
     * rather than leaving a null field.
     */
    @UiThread
    public DiscussListFragment_ViewBinding(final DiscussListFragment target, View source) {
        this.target = target;

        target.rvDiscussList = Utils.findRequiredViewAsType(source, R.id.rv_discuss_list, "field 'rvDiscussList'", DUTVerticalRecyclerView.class);
        target.srlDiscussList = Utils.findRequiredViewAsType(source, R.id.srl_discuss_list, "field 'srlDiscussList'", DUTSwipeRefreshLayout.class);
        target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
        // Typed as plain View, so the lookup checks that the id exists but applies no cast.
        target.lineDoing = Utils.findRequiredView(source, R.id.line_doing, "field 'lineDoing'");
        target.rlDoing = Utils.findRequiredViewAsType(source, R.id.rl_doing, "field 'rlDoing'", RelativeLayout.class);
        target.tvNotBegin = Utils.findRequiredViewAsType(source, R.id.tv_not_begin, "field 'tvNotBegin'", TextView.class);
        target.lineNotBegin = Utils.findRequiredView(source, R.id.line_not_begin, "field 'lineNotBegin'");
        target.rlNotBegin = Utils.findRequiredViewAsType(source, R.id.rl_not_begin, "field 'rlNotBegin'", RelativeLayout.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
        target.lineDone = Utils.findRequiredView(source, R.id.line_done, "field 'lineDone'");
        target.rlDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
        target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'tvOutDate'", TextView.class);
        target.lineOutDate = Utils.findRequiredView(source, R.id.line_out_date, "field 'lineOutDate'");
        target.rlOutofDate = Utils.findRequiredViewAsType(source, R.id.rl_outof_date, "field 'rlOutofDate'", RelativeLayout.class);
        target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
        target.lineDiscuss = Utils.findRequiredView(source, R.id.line_discuss, "field 'lineDiscuss'");
        View view;
        // Looked up without a type first so the one View object can feed the typed field, the
        // saved reference and the listener; the description string lists both the field and the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.rl_discuss, "field 'rlDiscuss' and method 'onViewClicked'");
        target.rlDiscuss = Utils.castView(view, R.id.rl_discuss, "field 'rlDiscuss'", RelativeLayout.class);
        rlDiscussView = view;
        // Clicks are debounced: after one is accepted, others reaching any debouncing listener are
        // ignored until the main thread runs the posted re-enable step, so a quick double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same method, which must tell them apart by
                // the View it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvAchievementScore = Utils.findRequiredViewAsType(source, R.id.tv_achievement_score, "field 'tvAchievementScore'", TextView.class);
        target.lineAchievementScore = Utils.findRequiredView(source, R.id.line_achievement_score, "field 'lineAchievementScore'");
        view = Utils.findRequiredView(source, R.id.rl_achievement_score, "field 'rlAchievementScore' and method 'onViewClicked'");
        target.rlAchievementScore = Utils.castView(view, R.id.rl_achievement_score, "field 'rlAchievementScore'", RelativeLayout.class);
        rlAchievementScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Last of the three clickable views, bound with the same four steps as the earlier two.
        view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
        target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
        ivcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
        target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", DUTVerticalRecyclerView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        // Unlike the other lookups here this root is a LinearLayout; a layout that declares it as
        // anything else fails this cast.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    /**
     * Overriding subclasses must call this, or the bindings below are never released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second call see null and
        // throw instead of reaching a released fragment.
        DiscussListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the fragment no longer pins its views once they are gone; code in the
        // fragment that runs afterwards has to treat these fields as nullable.
        target.rvDiscussList = null;
        target.srlDiscussList = null;
        target.tvDoing = null;
        target.lineDoing = null;
        target.rlDoing = null;
        target.tvNotBegin = null;
        target.lineNotBegin = null;
        target.rlNotBegin = null;
        target.tvDone = null;
        target.lineDone = null;
        target.rlDone = null;
        target.tvOutDate = null;
        target.lineOutDate = null;
        target.rlOutofDate = null;
        target.tvDiscuss = null;
        target.lineDiscuss = null;
        target.rlDiscuss = null;
        target.tvAchievementScore = null;
        target.lineAchievementScore = null;
        target.rlAchievementScore = null;
        target.ivb = null;
        target.etSearch = null;
        target.ivc = null;
        target.llSearch = null;
        target.spinner = null;
        target.llDiscussSpinner = null;
        target.ivTips = null;
        target.llAchvScore = null;
        target.rvAnswerList = null;
        target.switchButton = null;
        target.llParent = null;

        // Each listener captures target, so detaching them stops the views from keeping the
        // fragment reachable.
        rlDiscussView.setOnClickListener(null);
        rlDiscussView = null;
        rlAchievementScoreView.setOnClickListener(null);
        rlAchievementScoreView = null;
        ivcView.setOnClickListener(null);
        ivcView = null;
    }
}
