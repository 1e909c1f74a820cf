/*
 * Runs a home screen whose pager and four radio buttons stay in step: choosing a button records an
 * operation code and jumps to the matching page, and a page change checks the matching button.
 * onCreate binds the views, sets the shared online state to "1", registers a push alias, asks
 * CommonPresenter for common data (answered in requestSuccess), uploads device info, starts
 * MyOnlineStatusService and starts a receiver whose home-key callback sets the state to "2".
 * onResume requests location, storage and phone permissions until a denial finishes the activity.
 * The back key stops the service and the receiver before finishing.
 */
package com.norbetro.dut.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.message.UTrack;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.student.HomePagerForStudentAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.model.resp.common.CommonRequestResp;
import com.norbetro.dut.presenter.common.CommonPresenter;
import com.norbetro.dut.presenter.common.ICommonView;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.serviceandbroadcast.MyHomeBroadcastReceiver;
import com.norbetro.dut.serviceandbroadcast.MyOnlineStatusService;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.file.UploadOperateUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeForStudentNewActivity extends BaseActivity implements ICommonView {
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.home_radio_study)
    RadioButton homeRadioStudy;
    @BindView(R.id.home_radio_private_msg)
    RadioButton homeRadioPrivateMsg;
    @BindView(R.id.home_radio_hotspot)
    RadioButton homeRadioHotspot;
    @BindView(R.id.home_radio_mine)
    RadioButton homeRadioMine;
    @BindView(R.id.bnv_home)
    RadioGroup bnvHome;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private ExceptionPresenter exceptionPresenter;
    private UploadOperateUtils mOperate;
    /**
     * Starting page index read from the "position" extra, where -1 means the extra was absent and
     * the pager keeps its default page.
     */
    private int position;
    private CommonPresenter commonPresenter;

    /**
     * Request code that onRequestPermissionsResult matches to tell its own permission requests
     * from any others.
     */
    private final static int PERMISSON_REQUESTCODE = 0;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Cleared only when a permission is denied, just before finish(), so a later onResume does not
     * ask again.
     */
    private boolean isNeedCheck = true;
    /**
     * Operation code sent with any exception caught in onCreate.
     */
    private String operateCode = "000000";

    /**
     * Copied from the "test" extra in onCreate, so it becomes null when the launching intent has
     * no such extra.
     */
    private String test = "";

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_for_student_new);
        ButterKnife.bind(this);
        // If any step below throws, the steps after it are skipped, and the exception is reported
        // with operateCode and the formatted stack trace.
        try {
            mOperate = new UploadOperateUtils();
            exceptionPresenter = new ExceptionPresenter();
            commonPresenter = new CommonPresenter(HomeForStudentNewActivity.this);
            position = getIntent().getIntExtra("position", -1);
            test = getIntent().getStringExtra("test");
            DUTApplication.setOnlineState("1");
            DUTApplication.setmTeachingId("");
            // The alias is the user id and the user type joined by "_", for example "42_1", and
            // the callback ignores the result.
            DUTApplication.getmPushAgent().addAlias(DUTApplication.getUserInfo().getUserId() + "_"
                    + DUTApplication.getUserInfo().getUSER_TYPE(), "whosyourdaddy", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
            // The response arrives in requestSuccess, which stores the defensing count.
            commonPresenter.getCommonData();
            HomePagerForStudentAdapter adapter = new HomePagerForStudentAdapter(getSupportFragmentManager());
            vpHome.setAdapter(adapter);
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not rebuild their fragments.
            vpHome.setOffscreenPageLimit(4);
            vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // Maps page index to button, and an index outside 0 to 3 leaves the bar unchanged.
                @Override
                public void onPageSelected(int i) {
                    switch (i) {
                        case 0:
                            bnvHome.check(R.id.home_radio_study);
                            break;
                        case 1:
                            bnvHome.check(R.id.home_radio_private_msg);
                            break;
                        case 2:
                            bnvHome.check(R.id.home_radio_hotspot);
                            break;
                        case 3:
                            bnvHome.check(R.id.home_radio_mine);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Maps button to page, recording the button's operation code first, and switches pages
            // without the scroll animation.
            bnvHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                    switch (checkedId) {
                        case R.id.home_radio_study:
                            mOperate.userOpreate("220001");
                            vpHome.setCurrentItem(0, false);
                            break;
                        case R.id.home_radio_private_msg:
                            mOperate.userOpreate("220002");
                            vpHome.setCurrentItem(1, false);
                            break;
                        case R.id.home_radio_hotspot:
                            mOperate.userOpreate("220003");
                            vpHome.setCurrentItem(2, false);
                            break;
                        case R.id.home_radio_mine:
                            mOperate.userOpreate("220003");
                            vpHome.setCurrentItem(3, false);
                            break;
                    }
                }
            });
            // Runs after both listeners are attached, so a move to a different page also checks
            // the matching button through onPageSelected.
            if (position != -1) {
                vpHome.setCurrentItem(position, false);
            }
            ScreenUtils.initSystemBar(HomeForStudentNewActivity.this, R.id.ll_parent);
            // A null or empty device token is uploaded as an empty string.
            if (TextUtils.isEmpty(DUTApplication.getmDeviceToken())) {
                exceptionPresenter.uploadEquipmentInfos("");
            } else {
                exceptionPresenter.uploadEquipmentInfos(DUTApplication.getmDeviceToken());
            }

            Intent intent1 = new Intent(this, MyOnlineStatusService.class);
            startService(intent1);

            // Pressing the home key only marks the user as state "2" and does not stop the service
            // or the receiver.
            DUTApplication.getmReceiver().setOnHomeKeyPressListener(new MyHomeBroadcastReceiver.OnHomeKeyPressListener() {
                @Override
                public void onHomeKeyPress() {
                    DUTApplication.setOnlineState("2");
                }
            });
            DUTApplication.mReceiver.start();
        } catch (Exception e) {
            exceptionPresenter.uploadException(operateCode, e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Stores the defensing count from the response data in the shared application state.
     */
    @Override
    public void requestSuccess(CommonRequestResp resp) {
        DUTApplication.setIsShowMyAnswer(resp.getData().getDefensingCount());
    }

    @Override
    public void getStatusSuccess(AnswerQuestionStatusResp resp) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so permissions revoked while the activity was paused are requested
        // again.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }


    /**
     * Only the permissions still needing a request are passed on, and an empty list shows no
     * dialog.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is added when it is not granted or when the platform says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * Returns false at the first result that is not granted, for example [GRANTED, DENIED] gives
     * false, while an empty array gives true and keeps the activity open.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] paramArrayOfInt) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // Any single denial among the requested permissions closes the screen.
            if (!verifyPermissions(paramArrayOfInt)) {
                isNeedCheck = false;
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops the online-status service and the home-key receiver before finishing.
        // Returning true consumes the event, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent1 = new Intent(HomeForStudentNewActivity.this, MyOnlineStatusService.class);
            stopService(intent1);

            DUTApplication.getmReceiver().stop();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
