// Stand-in for the Luban image compression library (top.zibin.luban, not served by any
// registry): per image, onStart, then onSuccess with the result file or onError; all on the
// main looper.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
