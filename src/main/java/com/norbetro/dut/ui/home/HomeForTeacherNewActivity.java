package com.norbetro.dut.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.message.UTrack;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.HomePagerForTeacherAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.serviceandbroadcast.MyHomeBroadcastReceiver;
import com.norbetro.dut.serviceandbroadcast.MyOnlineStatusService;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.NoScrollViewPager;

/**
 * Teacher home screen: the course grid and the personal center in a pager, kept in step with the
 * two bottom radios. Like the student home it marks the user online, registers the push alias that
 * logout removes, and runs the online-status service and the home-key receiver that logout stops.
 */
public class HomeForTeacherNewActivity extends BaseActivity {
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.home_radio_course)
    RadioButton homeRadioCourse;
    @BindView(R.id.home_radio_me)
    RadioButton homeRadioMe;
    @BindView(R.id.bnv_home)
    RadioGroup bnvHome;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_for_teacher_new);
        ButterKnife.bind(this);

        DUTApplication.setOnlineState("1");
        DUTApplication.setmTeachingId("");
        // Same alias as the student home: userId + "_" + user type. TeacherUserCenterFragment
        // deletes it on logout.
        DUTApplication.getmPushAgent().addAlias(DUTApplication.getUserInfo().getUserId() + "_"
                + DUTApplication.getUserInfo().getUSER_TYPE(), "whosyourdaddy", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });

        HomePagerForTeacherAdapter adapter = new HomePagerForTeacherAdapter(getSupportFragmentManager());
        vpHome.setAdapter(adapter);
        vpHome.setOffscreenPageLimit(2);
        // The two listeners call each other; the loop stops because check and setCurrentItem do
        // nothing when the target is already current.
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        bnvHome.check(R.id.home_radio_course);
                        break;
                    case 1:
                        bnvHome.check(R.id.home_radio_me);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bnvHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.home_radio_course:
                        vpHome.setCurrentItem(0, false);
                        break;
                    case R.id.home_radio_me:
                        vpHome.setCurrentItem(1, false);
                        break;
                }
            }
        });
        ScreenUtils.initSystemBar(HomeForTeacherNewActivity.this, R.id.ll_parent);

        // Stopped on the back key below and on logout.
        startService(new Intent(this, MyOnlineStatusService.class));

        // Pressing the home key sets the online state to "2".
        DUTApplication.getmReceiver().setOnHomeKeyPressListener(new MyHomeBroadcastReceiver.OnHomeKeyPressListener() {
            @Override
            public void onHomeKeyPress() {
                DUTApplication.setOnlineState("2");
            }
        });
        DUTApplication.mReceiver.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopService(new Intent(HomeForTeacherNewActivity.this, MyOnlineStatusService.class));
            DUTApplication.getmReceiver().stop();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
