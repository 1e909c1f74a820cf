/*
 * Fills the seven view fields of HomeForStudentNewActivity from a view tree by resource id and
 * checks their types, then clears them again in unbind.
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

public class HomeForStudentNewActivity_ViewBinding implements Unbinder {
    private HomeForStudentNewActivity target;

    @UiThread
    public HomeForStudentNewActivity_ViewBinding(HomeForStudentNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeForStudentNewActivity_ViewBinding(HomeForStudentNewActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is the wrong type, and the message
        // names the field.
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
        target.homeRadioStudy = Utils.findRequiredViewAsType(source, R.id.home_radio_study, "field 'homeRadioStudy'", RadioButton.class);
        target.homeRadioPrivateMsg = Utils.findRequiredViewAsType(source, R.id.home_radio_private_msg, "field 'homeRadioPrivateMsg'", RadioButton.class);
        target.homeRadioHotspot = Utils.findRequiredViewAsType(source, R.id.home_radio_hotspot, "field 'homeRadioHotspot'", RadioButton.class);
        target.homeRadioMine = Utils.findRequiredViewAsType(source, R.id.home_radio_mine, "field 'homeRadioMine'", RadioButton.class);
        target.bnvHome = Utils.findRequiredViewAsType(source, R.id.bnv_home, "field 'bnvHome'", RadioGroup.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForStudentNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHome = null;
        target.homeRadioStudy = null;
        target.homeRadioPrivateMsg = null;
        target.homeRadioHotspot = null;
        target.homeRadioMine = null;
        target.bnvHome = null;
        target.llParent = null;
    }
}
