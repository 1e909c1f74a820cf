package com.norbetro.dut.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the discussion chat needs: the microphone for voice messages and storage for
 * the picked files and photos.
 */
public class PermissionUtil {

    public static final int REQUEST_CODE_DUT_PERMISSION = 1001;

    private static final String[] DUT_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtil() {
    }

    /**
     * @return true when all are granted; otherwise asks for the missing ones (request code
     * REQUEST_CODE_DUT_PERMISSION) and returns false
     */
    public static boolean checkDUTPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : DUT_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_DUT_PERMISSION);
        return false;
    }
}
