package com.norbetro.dut.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

/**
 * Binds the activity's view fields by id and routes btn_back and ivc clicks to onViewClicked.
 * unbind undoes both.
 */
public class AnswerListOfMineActivity_ViewBinding implements Unbinder {
    private AnswerListOfMineActivity target;

    private View view2131755189;
    private View view2131755208;

    @UiThread
    public AnswerListOfMineActivity_ViewBinding(AnswerListOfMineActivity target) {
        // Looks views up in the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerListOfMineActivity_ViewBinding(final AnswerListOfMineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks this id, naming the field and method in
        // the message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        // Kept so unbind can detach the listener after the activity field is nulled.
        view2131755189 = view;
        // The debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
        target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
        view2131755208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
        target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerListOfMineActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.rlTitle = null;
        target.ivb = null;
        target.etSearch = null;
        target.ivc = null;
        target.llSearch = null;
        target.ivTips = null;
        target.switchButton = null;
        target.llAchvScore = null;
        target.lvList = null;
        target.swipeAnswer = null;
        target.llList = null;
        target.llParent = null;

        // Listeners are removed through the saved references because the target fields were
        // already nulled above.
        view2131755189.setOnClickListener(null);
        view2131755189 = null;
        view2131755208.setOnClickListener(null);
        view2131755208 = null;
    }
}
