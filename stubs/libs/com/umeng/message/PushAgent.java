// Stand-in for the Umeng push SDK (com.umeng.message, not served by any registry): one agent per
// app; register() hands a device token (made once per install and kept in the app's shared
// preferences) to the callback on the main looper; keeps the notification settings, the click
// handler and the aliases (a set per alias type; getAliases reads them).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private UmengNotificationClickHandler notificationClickHandler;
    private int muteDurationSeconds;
    private int displayNotificationNumber;
    private boolean notificationOnForeground = true;
    private boolean appStarted;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != (context.getApplicationContext() != null ? context.getApplicationContext() : context)) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Calls back onSuccess with this install's device token, posted on the main looper. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /** Marks that the app was started (statistics of the push service). */
    public void onAppStart() {
        appStarted = true;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setMuteDurationSeconds(int seconds) {
        this.muteDurationSeconds = seconds;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setNotificaitonOnForeground(boolean onForeground) {
        this.notificationOnForeground = onForeground;
    }

    /** Adds alias under type; the callback gets (true, message) on the main looper. */
    public void addAlias(String alias, String type, final UTrack.ICallBack callback) {
        final boolean added;
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            if (set == null) {
                set = new LinkedHashSet<>();
                aliases.put(type, set);
            }
            added = alias != null && set.add(alias);
        }
        final String message = added ? "alias added" : (alias == null ? "alias is null" : "alias already set");
        final boolean ok = alias != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, message);
            }
        });
    }

    /** Removes alias from type; the callback gets whether it was there, on the main looper. */
    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        final boolean removed;
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            removed = set != null && set.remove(alias);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(removed, removed ? "alias deleted" : "alias not found");
            }
        });
    }

    /** The aliases currently bound under type (a copy). */
    public Set<String> getAliases(String type) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            return set == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(set);
        }
    }
}
