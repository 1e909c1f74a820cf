/*
 * Connects the activity's @BindView fields and its back-button handler to views under a given
 * layout root, and undoes that on unbind. The constructor looks up every view by id and throws if
 * any is missing or of the wrong type. It stores the back button so its listener can be removed
 * later. unbind may run only once: it clears the activity reference first, then nulls each field
 * and detaches the click listener.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class TeacherUserInnerJudgeListItemActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private TeacherUserInnerJudgeListItemActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    private View btnBackView;

    @UiThread
    public TeacherUserInnerJudgeListItemActivity_ViewBinding(TeacherUserInnerJudgeListItemActivity target) {
        // Without an explicit root the window's decor view is searched, so the content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherUserInnerJudgeListItemActivity_ViewBinding(final TeacherUserInnerJudgeListItemActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout lacking btn_back fails here with a message naming the field
        // and method, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // Checks that the found view is a Button before assigning it.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each remaining field is looked up and type-checked in one step; none of these views gets
        // a listener here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivc = Utils.findRequiredViewAsType(source, R.id.ivc, "field 'ivc'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.llAchvScore = Utils.findRequiredViewAsType(source, R.id.ll_achv_score, "field 'llAchvScore'", RelativeLayout.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
        target.tvPageAll = Utils.findRequiredViewAsType(source, R.id.tv_page_all, "field 'tvPageAll'", TextView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", DUTVerticalRecyclerView.class);
        target.swipeAnswer = Utils.findRequiredViewAsType(source, R.id.swipe_answer, "field 'swipeAnswer'", DUTSwipeRefreshLayout.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherUserInnerJudgeListItemActivity target = this.target;
        // A second unbind throws instead of clearing an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's null checks, such as those in showProgress and
        // hideProgress, see that the views are gone.
        target.btnBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.ivb = null;
        target.etSearch = null;
        target.ivc = null;
        target.llSearch = null;
        target.ivTips = null;
        target.switchButton = null;
        target.llAchvScore = null;
        target.tvStudentName = null;
        target.tvStayTime = null;
        target.tvPageAll = null;
        target.tvPage = null;
        target.rlMsg = null;
        target.lvList = null;
        target.swipeAnswer = null;
        target.llList = null;
        target.llParent = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

    }
}
