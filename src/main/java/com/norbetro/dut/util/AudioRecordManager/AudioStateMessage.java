/*
 * Plain message holder: an int code plus an object payload; obtain() always returns a new
 * instance.
 */
package com.norbetro.dut.util.AudioRecordManager;

public class AudioStateMessage {
    public int what;
    public Object obj;

    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }

}
