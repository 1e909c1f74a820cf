// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a vendor SDK not served by any
// registry): holds the face config and the licence state. initialize() checks the licence and
// always refuses it: the id must be a real one (not empty, not the "YOUR_..." placeholder), the
// named licence file must be in the app's assets, and even then this stand-in cannot verify a
// licence, so the SDK stays unlicensed and the liveness screen refuses to work. It holds no
// licence and cannot make one.
package com.baidu.idl.face.platform;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {

    private static FaceSDKManager instance;

    private FaceConfig faceConfig;
    private String licenseMessage = "人脸识别SDK未初始化";

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        if (licenseId == null || licenseId.trim().isEmpty() || licenseId.startsWith("YOUR_")) {
            licenseMessage = "人脸识别授权无效：授权ID未配置";
            return;
        }
        if (licenseFileName == null || !assetExists(context, licenseFileName)) {
            licenseMessage = "人脸识别授权无效：未找到授权文件";
            return;
        }
        licenseMessage = "人脸识别授权无效：无法校验授权文件";
    }

    private static boolean assetExists(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Whether the licence is valid: never, in this stand-in. */
    public boolean isLicenseValid() {
        return false;
    }

    /** Why the licence is not valid ("" when it is). */
    public String getLicenseMessage() {
        return licenseMessage;
    }

    public FaceConfig getFaceConfig() {
        if (faceConfig == null) {
            faceConfig = new FaceConfig();
        }
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
