// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a vendor SDK not served by any
// registry): the liveness capture screen, laid out in code. Without a valid licence (see
// FaceSDKManager.initialize) it only says that the licence is invalid and never completes. This
// stand-in has no camera or face detector, so with a licence it shows the first liveness tip and
// waits. Subclasses get the result in onLivenessCompletion; the base records a successful
// completion in mIsCompletion and shows the message.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    protected boolean mIsCompletion = false;
    protected TextView mTipsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mTipsView = new TextView(this);
        mTipsView.setTextColor(Color.WHITE);
        mTipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTipsView.setGravity(Gravity.CENTER);
        root.addView(mTipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        FaceSDKManager manager = FaceSDKManager.getInstance();
        if (!manager.isLicenseValid()) {
            mTipsView.setText(manager.getLicenseMessage());
            return;
        }
        FaceConfig config = manager.getFaceConfig();
        if (config.getLivenessTypeList() != null && !config.getLivenessTypeList().isEmpty()) {
            mTipsView.setText(config.getLivenessTypeList().get(0).getTip());
        } else {
            mTipsView.setText("请将脸移入取景框");
        }
    }

    /**
     * Result of the check. status OK marks the capture as complete; base64ImageMap holds the
     * captured images as Base64 JPEG.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
        if (message != null && mTipsView != null) {
            mTipsView.setText(message);
        }
    }
}
