/*
 * Callback contract for recording: methods that set up, switch and destroy the tip views, plus
 * notices of recording start, sound-level changes and the finished audio's Uri and duration.
 */
package com.norbetro.dut.util.AudioRecordManager;

import android.net.Uri;

public interface IAudioRecordListener {
    void initTipView();

    void setRecordingTipView();

    void setCancelTipView();

    void setTimeoutTipView(int time);

    void setAudioShortTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

    void destroyTipView();

    void onAudioDBChanged(int db);
}
