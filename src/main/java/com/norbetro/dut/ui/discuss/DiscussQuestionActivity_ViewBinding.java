/*
 * Binds one required recycler view from an activity's layout to the activity's field, and clears
 * that field again on unbind.
 */
package com.norbetro.dut.ui.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class DiscussQuestionActivity_ViewBinding implements Unbinder {
    private DiscussQuestionActivity target;

    /**
     * Uses the window's decor view as the root, so it searches the whole window and must run after
     * the content view is set, or the lookup throws.
     */
    @UiThread
    public DiscussQuestionActivity_ViewBinding(DiscussQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscussQuestionActivity_ViewBinding(DiscussQuestionActivity target, View source) {
        this.target = target;

        target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", DUTVerticalRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the field first makes a repeated call throw.
        DiscussQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuestionList = null;
    }
}
