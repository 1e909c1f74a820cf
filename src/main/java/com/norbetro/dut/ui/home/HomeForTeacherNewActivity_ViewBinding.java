/*
 * Fills the five view fields of HomeForTeacherNewActivity from a view tree by id and type, and
 * sets them back to null in unbind.
 */
package com.norbetro.dut.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.dut.R;
import com.norbetro.dut.view.NoScrollViewPager;

public class HomeForTeacherNewActivity_ViewBinding implements Unbinder {
    private HomeForTeacherNewActivity target;

    @UiThread
    public HomeForTeacherNewActivity_ViewBinding(HomeForTeacherNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeForTeacherNewActivity_ViewBinding(HomeForTeacherNewActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field when the id is missing or the type
        // does not match.
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
        target.homeRadioCourse = Utils.findRequiredViewAsType(source, R.id.home_radio_course, "field 'homeRadioCourse'", RadioButton.class);
        target.homeRadioMe = Utils.findRequiredViewAsType(source, R.id.home_radio_me, "field 'homeRadioMe'", RadioButton.class);
        target.bnvHome = Utils.findRequiredViewAsType(source, R.id.bnv_home, "field 'bnvHome'", RadioGroup.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForTeacherNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHome = null;
        target.homeRadioCourse = null;
        target.homeRadioMe = null;
        target.bnvHome = null;
        target.llParent = null;
    }
}
