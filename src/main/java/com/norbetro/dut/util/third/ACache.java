package com.norbetro.dut.util.third;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache kept in the folder "ACache" under the app's cache dir. One instance per
 * folder; the app only obtains it (DUTApplication.onCreate).
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }
}
