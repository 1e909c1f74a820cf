// Stand-in for the uuzuche ZXing library (com.uuzuche.lib_zxing, not served by any registry):
// the screen metrics that ZXingLibrary.initDisplayOpinion keeps for the scanner's layout.
package com.uuzuche.lib_zxing;

public class DisplayUtil {
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDPI;
    public static float screenWidthDip;
    public static float screenHeightDip;
}
