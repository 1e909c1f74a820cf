/*
 * Runs one voice recording at a time through two state objects that share the manager's recorder,
 * file and start time. startRecord and stopRecord wrap a code in an AudioStateMessage and hand it
 * straight to the current state on the caller's thread; the idle state acts only on start, the
 * recording state only on ticks and stop. A Runnable on a main-looper Handler reposts itself while
 * recording, and finishRecord cancels it, releases the recorder and decides whether the file goes
 * to the listener or is deleted. Only sInstance is synchronized, so calling start and stop on the
 * main thread keeps them on the same thread as the ticks.
 */
package com.norbetro.dut.util.AudioRecordManager;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.norbetro.dut.util.file.FileUtil;

import java.io.File;

/**
 * Records voice messages with MediaRecorder (AMR narrow band, FileUtil.getRecordSuffix()) into
 * the save path. A state machine of IAudioState states driven by AudioStateMessages on the main
 * looper:
 * idle --START--> recording --TICK (every 200 ms: level, time left)--> recording
 * recording --STOP or max duration--> idle, with onFinish(file, seconds);
 * a recording under one second is dropped (setAudioShortTipView), a recorder that cannot start
 * (no microphone, no permission) reports destroyTipView and stays idle.
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";

    /**
     * START matters only in idle, and TICK and STOP only while recording, so stopRecord when idle
     * or startRecord during a recording is ignored.
     */
    static final int MSG_START = 1;
    static final int MSG_STOP = 2;
    static final int MSG_TICK = 3;

    private static final long TICK_MILLIS = 200;
    private static final long MIN_RECORD_MILLIS = 1000;
    /** the last seconds before the maximum are counted down through setTimeoutTipView */
    private static final int TIMEOUT_TIP_SECONDS = 10;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile AudioRecordManager sInstance;

    /**
     * Bound to the main looper whatever thread creates the manager, so ticks always run on the
     * main thread.
     */
    private final Handler mHandler;
    private IAudioRecordListener mListener;
    private String mSavePath;
    /**
     * In seconds; both the countdown and the clamp on the reported length use it.
     */
    private int mMaxVoiceDuration = 60;

    private MediaRecorder mRecorder;
    private File mAudioFile;
    private long mStartTime;

    private final IAudioState idleState = new IdleState();
    private final IAudioState recordState = new RecordState();
    private IAudioState mCurState;

    /**
     * Each run dispatches a TICK through the current state; RecordState reposts it and
     * finishRecord removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            AudioStateMessage msg = AudioStateMessage.obtain();
            msg.what = MSG_TICK;
            sendMessage(msg);
        }
    };

    private AudioRecordManager() {
        mHandler = new Handler(Looper.getMainLooper());
        setState(idleState);
    }

    /**
     * The one recorder of the app (the context is not kept).
     */
    public static AudioRecordManager getInstance(Context context) {
        // The context argument is never used.
        if (sInstance == null) {
            synchronized (AudioRecordManager.class) {
                if (sInstance == null) {
                    sInstance = new AudioRecordManager();
                }
            }
        }
        return sInstance;
    }

    public void setAudioSavePath(String path) {
        mSavePath = path;
    }

    /**
     * @param maxVoiceDuration seconds
     */
    public void setMaxVoiceDuration(int maxVoiceDuration) {
        // Not checked: zero or less ends the recording on its first tick.
        mMaxVoiceDuration = maxVoiceDuration;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mListener = listener;
    }

    public void startRecord() {
        AudioStateMessage msg = AudioStateMessage.obtain();
        msg.what = MSG_START;
        sendMessage(msg);
    }

    public void stopRecord() {
        AudioStateMessage msg = AudioStateMessage.obtain();
        msg.what = MSG_STOP;
        sendMessage(msg);
    }

    void sendMessage(AudioStateMessage message) {
        mCurState.handleMessage(message);
    }

    void setState(IAudioState state) {
        mCurState = state;
        mCurState.enter();
    }

    private boolean startRecorder() {
        String dir = mSavePath != null ? mSavePath : FileUtil.getRecordVoiceDir();
        File folder = new File(dir);
        // The mkdirs result is ignored; if the folder cannot be made, prepare throws and the catch
        // below cleans up.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Named by the current time in milliseconds followed by the record suffix.
        mAudioFile = new File(folder, System.currentTimeMillis() + FileUtil.getRecordSuffix());
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs the source, format and encoder set before the output file and
            // prepare; reordering these calls makes the recorder throw IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setAudioChannels(1);
            mRecorder.setAudioSamplingRate(8000);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            // A failed setup leaves neither a recorder nor a half-written file behind, and the
            // caller stays idle.
            Log.e(TAG, "startRecord failed: " + e);
            releaseRecorder();
            deleteAudioFile();
            return false;
        }
    }

    /**
     * @return false when the recorder failed while stopping (nothing usable was written)
     */
    private boolean stopRecorder() {
        boolean ok = true;
        if (mRecorder != null) {
            try {
                // stop() throws when no valid audio was captured, for example right after start;
                // here that only marks the result as unusable.
                mRecorder.stop();
            } catch (Exception e) {
                Log.e(TAG, "stopRecord failed: " + e);
                ok = false;
            }
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
            } catch (Exception e) {
                Log.e(TAG, "release failed: " + e);
            }
            mRecorder = null;
        }
    }

    private void deleteAudioFile() {
        if (mAudioFile != null && mAudioFile.exists()) {
            mAudioFile.delete();
        }
        mAudioFile = null;
    }

    private long elapsed() {
        return SystemClock.elapsedRealtime() - mStartTime;
    }

    /**
     * Ends a running recording: a long enough, written file goes to onFinish.
     */
    private void finishRecord() {
        // Ticks are cancelled first so none can reach the recorder after it is released, and the
        // duration is read before stopping so the time stop takes is not counted.
        mHandler.removeCallbacks(mTick);
        long duration = elapsed();
        boolean ok = stopRecorder();
        setState(idleState);
        // Example: a stop after 800 ms deletes the file and shows the too-short tip before the tip
        // view is removed.
        if (duration < MIN_RECORD_MILLIS) {
            deleteAudioFile();
            if (mListener != null) {
                mListener.setAudioShortTipView();
                mListener.destroyTipView();
            }
            return;
        }
        if (mListener != null) {
            mListener.destroyTipView();
        }
        if (ok && mAudioFile != null && mAudioFile.exists() && mAudioFile.length() > 0) {
            // Example: 1,499 ms rounds to 1 second, and 60,600 ms, possible when the last tick
            // runs late, rounds to 61 and is clamped to a 60-second maximum.
            int seconds = Math.min(mMaxVoiceDuration, Math.max(1, Math.round(duration / 1000f)));
            File file = mAudioFile;
            // Cleared before the callback so no later deleteAudioFile removes the file the
            // listener now owns.
            mAudioFile = null;
            if (mListener != null) {
                mListener.onFinish(Uri.fromFile(file), seconds);
            }
        } else {
            // Also reached when stop threw or the file is empty; the tip is already gone and
            // onFinish is not called.
            Log.e(TAG, "no audio was written");
            deleteAudioFile();
        }
    }

    class IdleState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage message) {
            if (message.what != MSG_START) {
                return;
            }
            if (mListener != null) {
                mListener.initTipView();
            }
            if (startRecorder()) {
                setState(recordState);
                if (mListener != null) {
                    mListener.onStartRecord();
                    mListener.setRecordingTipView();
                }
                mHandler.postDelayed(mTick, TICK_MILLIS);
            } else if (mListener != null) {
                mListener.destroyTipView();
            }
        }
    }

    class RecordState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage message) {
            switch (message.what) {
                case MSG_TICK:
                    if (mRecorder != null && mListener != null) {
                        try {
                            // getMaxAmplitude is 0..32767; reported as a level 0..~90 dB
                            int amplitude = mRecorder.getMaxAmplitude();
                            // Example: amplitude 1000 gives 20 × 3 = 60; 0 or 1 gives 0, which
                            // also keeps log10 from being called on zero.
                            int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
                            mListener.onAudioDBChanged(db);
                        } catch (Exception e) {
                            Log.e(TAG, "getMaxAmplitude failed: " + e);
                        }
                    }
                    // Example: with a 60-second maximum, 50,400 ms elapsed truncates to 50 and
                    // leaves 10, so the countdown tip starts; at 60,000 ms left is 0 and the
                    // recording ends.
                    int left = mMaxVoiceDuration - (int) (elapsed() / 1000);
                    if (left <= 0) {
                        finishRecord();
                        return;
                    }
                    if (left <= TIMEOUT_TIP_SECONDS && mListener != null) {
                        mListener.setTimeoutTipView(left);
                    }
                    mHandler.postDelayed(mTick, TICK_MILLIS);
                    break;
                case MSG_STOP:
                    finishRecord();
                    break;
                default:
                    break;
            }
        }
    }
}
