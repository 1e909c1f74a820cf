/*
 * Turns the system's close-system-dialogs broadcast into home-key callbacks. start registers this
 * receiver on the stored context, onReceive reads the "reason" extra and calls the press or
 * long-press listener, and stop unregisters it. Only the Context constructor sets mContext, so
 * start and stop need that constructor, and stop must follow a start.
 */
package com.norbetro.dut.serviceandbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class MyHomeBroadcastReceiver extends BroadcastReceiver {
    private Context mContext;
    private MyHomeBroadcastReceiver myHomeBroadcastReceiver;
    /**
     * Extra key and its two recognised values; any other reason, or none, triggers no callback.
     */
    String SYSTEM_REASON = "reason";
    String SYSTEM_HOME_KEY = "homekey";
    String SYSTEM_HOME_KEY_LONG = "recentapps";
    private OnHomeKeyPressListener mOnHomeKeyPressListener;
    private OnHomeKeyLongPressListener mOnHomeKeyLongPressListener;

    public MyHomeBroadcastReceiver() {
    }

    public MyHomeBroadcastReceiver(Context context) {
        mContext = context;
        myHomeBroadcastReceiver = new MyHomeBroadcastReceiver();
    }

    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registers this instance rather than the myHomeBroadcastReceiver field, so stop
        // unregisters the same object.
        mContext.registerReceiver(this, filter);
    }

    public void stop() {
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            // TextUtils.equals accepts a null reason, which then matches neither branch.
            if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                //表示按了home键,程序直接进入到后台
                if (mOnHomeKeyPressListener != null) {
                    mOnHomeKeyPressListener.onHomeKeyPress();
                }
            } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                //表示长按home键,显示最近使用的程序列表
                if (mOnHomeKeyLongPressListener != null) {
                    mOnHomeKeyLongPressListener.onHomeKeyLongPress();
                }
            }
        }
    }

    /**
     * A listener may be set before or after start; while it is null, that callback is skipped.
     */
    public void setOnHomeKeyPressListener(OnHomeKeyPressListener onHomeKeyPressListener) {
        mOnHomeKeyPressListener = onHomeKeyPressListener;
    }

    public void setOnHomekeyLongPressListener(OnHomeKeyLongPressListener onHomeKeyLongPressListener) {
        mOnHomeKeyLongPressListener = onHomeKeyLongPressListener;
    }

    public interface OnHomeKeyPressListener {
        void onHomeKeyPress();
    }

    public interface OnHomeKeyLongPressListener {
        void onHomeKeyLongPress();
    }
}
