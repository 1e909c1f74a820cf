package com.norbetro.dut.util.third;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Immersive status bar: the status bar becomes translucent and the screen's root view
     * (rootViewId, e.g. ll_parent or rl_rootview) fits the system windows, so its content starts
     * below the status bar and its background shows behind it. A missing id leaves the layout as
     * it is.
     */
    public static void initSystemBar(Activity activity, int rootViewId) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View root = activity.findViewById(rootViewId);
        if (root != null) {
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).setClipToPadding(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                root.requestApplyInsets();
            }
        }
    }
}
