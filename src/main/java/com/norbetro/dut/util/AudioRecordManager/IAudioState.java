/*
 * Base for states: enter() does nothing by default, and each subclass must supply handleMessage.
 */
package com.norbetro.dut.util.AudioRecordManager;

public abstract class IAudioState {
    void enter() {
    }

    abstract void handleMessage(AudioStateMessage message);
}
