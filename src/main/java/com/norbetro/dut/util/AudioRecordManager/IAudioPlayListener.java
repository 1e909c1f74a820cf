/*
 * Callbacks for the start, stop and completion of playback, each given the Uri of the audio.
 */
package com.norbetro.dut.util.AudioRecordManager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
