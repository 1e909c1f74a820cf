package com.norbetro.dut.util.file;

import android.content.Context;
import android.os.Environment;

import com.norbetro.dut.util.third.Utils;

import java.io.File;

/**
 * The app's folders. All but the PDF folder are under "DUT" in the app's external files dir
 * (the files dir when there is none):
 * DUT/Download/selfppt/... downloaded self-study slides (kept while their folder has status.dut),
 * DUT/Download/temp        other downloads, emptied by "clear cache",
 * DUT/Voice/               recorded voice messages, emptied by "clear cache".
 * Course PDFs are saved by PptFileActivity / TeacherPdfViewActivity in
 * &lt;external storage&gt;/DUT/Download/pdffile, so that is the PDF folder that "clear cache" empties.
 */
public class FileUtil {

    private static final String SELF_PPT_SUFFIX = ".jpg";
    private static final String RECORD_SUFFIX = ".amr";

    private FileUtil() {
    }

    private static File getRootDir() {
        Context context = Utils.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, "DUT");
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The folder of downloaded self-study slides plus subPath (e.g. "/" + userId + "/" + teachingId),
     * created if missing. The path has no trailing separator.
     */
    public static String getDownloadSelfPPTDir(String subPath) {
        File dir = new File(getRootDir(), "Download" + File.separator + "selfppt"
                + (subPath == null ? "" : subPath));
        return mkdirs(dir);
    }

    /**
     * Suffix of the downloaded slide pictures and covers (DownloadFileListAdapter looks for "_0.jpg").
     */
    public static String getSelfPPTSuffix() {
        return SELF_PPT_SUFFIX;
    }

    public static String getDeleteDownloadDir() {
        return mkdirs(new File(getRootDir(), "Download" + File.separator + "temp"));
    }

    public static String getDeleteDownloadPDFDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/DUT/Download/pdffile";
    }

    public static String getDeleteVoiceDir() {
        return mkdirs(new File(getRootDir(), "Voice"));
    }

    /**
     * The voice folder with a trailing separator: callers append a file name directly.
     */
    public static String getRecordVoiceDir() {
        return getDeleteVoiceDir() + File.separator;
    }

    public static String getRecordSuffix() {
        return RECORD_SUFFIX;
    }
}
