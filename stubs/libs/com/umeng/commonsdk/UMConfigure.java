// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served by any registry): keeps the
// settings the app starts the Umeng services with.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appkey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;
    private static boolean initialized;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
        UMConfigure.initialized = true;
    }
}
