package com.norbetro.dut.util.file;

import android.content.Context;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.util.api.ApisException;
import com.norbetro.dut.util.api.ApisUtils;
import com.norbetro.dut.util.third.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Locale;

import okhttp3.Call;

/**
 * Operation log ("user pressed X", codes like "230014") and small file / time helpers.
 */
public class UploadOperateUtils {

    /**
     * Posts one operation log entry to ApisException.uploadOperateLog() ("logcatch"), with the
     * user and device fields the other reports send. The answer is ignored, like all reports.
     */
    public void userOpreate(String code) {
        OkHttpUtils.post()
                .url(ApisException.uploadOperateLog())
                .addParams("userId", nn(DUTApplication.getUserInfo().getUserId()))
                .addParams("userType", nn(ApisUtils.isVisitor()))
                .addParams("schoolCode", nn(DUTApplication.getUserInfo().getSCHOOL_CODE()))
                .addParams("userOperate", nn(code))
                .addParams("logDate", String.valueOf(System.currentTimeMillis()))
                .addParams("systemInfo", "Android")
                .addParams("systemVersionInfo", nn(DUTApplication.getAndroidVersion()))
                .addParams("phoneModel", nn(DUTApplication.getPhoneModel()))
                .addParams("appVersion", nn(DUTApplication.getAppVersion()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    /**
     * The frames one per line, as printStackTrace shows them ("at pkg.Class.method(File.java:12)").
     */
    public String getStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append("at ").append(element.toString());
            }
        }
        return sb.toString();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDirWihtFileNew(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteDirWihtFileNew(file);
                }
            }
        }
        return dir.delete();
    }

    /**
     * Folder for the face photos taken for the real-name check (DUT/RealPhoto under the app's
     * external files dir, the files dir when there is none), created if missing.
     */
    public static File getRealPhotoDir() {
        Context context = Utils.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "DUT" + File.separator + "RealPhoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Seconds as a clock: "mm:ss" under an hour, "HH:mm:ss" from one hour; negative counts as 0.
     * 125 → "02:05", 3725 → "01:02:05".
     */
    public static String secToTime(long time) {
        if (time <= 0) {
            return "00:00";
        }
        long hour = time / 3600;
        long minute = (time % 3600) / 60;
        long second = time % 60;
        if (hour == 0) {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }
}
