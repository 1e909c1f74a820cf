/*
 * Connects a teacher discussion-list fragment to its inflated layout: the constructor finds each
 * required child of the source view by resource id, casts it and stores it in the matching
 * fragment field. Three of those views also get debounced click listeners that all forward to the
 * fragment's single onViewClicked handler. Those three views are kept in this object's own fields
 * as well, so that unbind can detach their listeners later. unbind reverses the whole binding
 * once: it nulls every fragment field, clears the listeners and drops the target, so calling it a
 * second time throws.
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

public class DiscussListForTeacherFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null here is the marker that the bindings were
     * already cleared.
     */
    private DiscussListForTeacherFragment target;

    /**
     * Untyped references to the three views that got listeners, kept because unbind nulls the
     * fragment's own fields before it removes the listeners.
     */
    private View rlDiscussView;
    private View rlAchievementScoreView;
    private View ivcView;

    /**
     * Must run on the main thread because it attaches listeners to views. Each lookup throws
     * IllegalStateException, naming the quoted field in its message, if the id is absent under
     * source or the view has the wrong type, so a layout that drops or retypes any of these ids
     * fails here instead of leaving a null field.
     */
    @UiThread
    public DiscussListForTeacherFragment_ViewBinding(final DiscussListForTeacherFragment target, View source) {
        this.target = target;

        target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
        // Stored as a plain View, so only its presence is checked, not its class.
        target.lineDiscuss = Utils.findRequiredView(source, R.id.line_discuss, "field 'lineDiscuss'");
        View view;
        // Clickable views are fetched untyped first because the same View object is needed for the
        // typed field, the saved reference and the listener; the description names the method too,
        // so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.rl_discuss, "field 'rlDiscuss' and method 'onViewClicked'");
        target.rlDiscuss = Utils.castView(view, R.id.rl_discuss, "field 'rlDiscuss'", RelativeLayout.class);
        rlDiscussView = view;
        // The debouncing listener drops any click that arrives before the main thread runs the
        // re-enable step posted by the last accepted click, which guards against double taps; that
        // flag is shared by every such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call this same handler, so the View passed in is the
                // only way it can tell which one was tapped.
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
        // Third clickable view, wired exactly like the two before it: untyped lookup, cast into
        // the field, saved reference, forwarding listener.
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
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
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
        target.rvDiscussList = Utils.findRequiredViewAsType(source, R.id.rv_discuss_list, "field 'rvDiscussList'", DUTVerticalRecyclerView.class);
        target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", DUTVerticalRecyclerView.class);
        target.srlDiscussList = Utils.findRequiredViewAsType(source, R.id.srl_discuss_list, "field 'srlDiscussList'", DUTSwipeRefreshLayout.class);
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners below stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before anything is cleared, so any
        // later call sees null and throws instead of touching a released fragment.
        DiscussListForTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected while the fragment object lives on; fragment
        // code that runs after unbind must expect nulls here.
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
        target.switchButton = null;
        target.llAchvScore = null;
        target.llTitle = null;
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
        target.rvDiscussList = null;
        target.rvAnswerList = null;
        target.srlDiscussList = null;

        // Listeners must be removed because each anonymous listener captures target, so as long as
        // the views hold them the fragment stays reachable from the view tree.
        rlDiscussView.setOnClickListener(null);
        rlDiscussView = null;
        rlAchievementScoreView.setOnClickListener(null);
        rlAchievementScoreView = null;
        ivcView.setOnClickListener(null);
        ivcView = null;
    }
}
