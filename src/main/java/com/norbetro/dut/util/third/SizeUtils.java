/*
 * Converts dp to pixels with the display density, and formats byte counts for display.
 */
package com.norbetro.dut.util.third;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        Context context = Utils.getContext();
        // Before Utils.init the system resources supply the density.
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        final float scale = res.getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A byte count for display with two decimals in the largest fitting unit, e.g. 0 → "0.00B",
     * 1536 → "1.50KB", 5242880 → "5.00MB".
     */
    public static String byteSizeChange(long byteSize) {
        // A negative count is shown as "0.00B".
        if (byteSize < 0) {
            byteSize = 0;
        }
        if (byteSize < 1024) {
            // The default locale picks the decimal separator, so in some locales 1536 shows as
            // "1,50KB".
            return String.format(Locale.getDefault(), "%.2fB", (double) byteSize);
        } else if (byteSize < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", byteSize / 1024.0);
        } else if (byteSize < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", byteSize / (1024.0 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", byteSize / (1024.0 * 1024 * 1024));
        }
    }
}
