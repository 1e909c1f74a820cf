package com.norbetro.dut.util.third;

import android.os.Build;

/**
 * Device facts sent with reports. Blanks are removed, since the values go into URLs.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Android release, e.g. "9".
     */
    public static String getSDKVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().replaceAll("\\s*", "");
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.trim().replaceAll("\\s*", "");
    }
}
