/*
 * Each public call resolves a folder and passes it to deleteFilesInDir, which removes every entry
 * beneath it, children before their parent.
 */
package com.norbetro.dut.util.third;

import android.content.Context;

import java.io.File;

/**
 * Empties cache folders: the folder stays, everything in it is deleted.
 */
public class CleanUtils {

    private CleanUtils() {
    }

    public static boolean cleanExternalCache() {
        Context context = Utils.getContext();
        // Returns false when there is no context, and also when getExternalCacheDir gives null
        // because external storage is unavailable.
        return context != null && deleteFilesInDir(context.getExternalCacheDir());
    }

    public static boolean cleanCustomCache(String dirPath) {
        return dirPath != null && deleteFilesInDir(new File(dirPath));
    }

    public static boolean cleanCustomCache(File dir) {
        return deleteFilesInDir(dir);
    }

    private static boolean deleteFilesInDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            // A missing folder counts as already empty.
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The &= keeps the loop going after a failure, so every entry is still tried,
                // while remembering that a failure happened.
                ok &= deleteFile(file);
            }
        }
        return ok;
    }

    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // The children's results are ignored. If a child fails to delete, the folder
                    // stays non-empty, so the folder's own delete fails and that result is what
                    // gets returned.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
