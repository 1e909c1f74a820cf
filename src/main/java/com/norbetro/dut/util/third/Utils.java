package com.norbetro.dut.util.third;

import android.content.Context;

/**
 * Holds the application context for the other util classes. DUTApplication.onCreate calls init
 * before anything else reads getContext.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
