/*
 * Wraps a native fixed-gain processor whose handle is created in the constructor and then used by
 * process and setGain until destroy clears it. Once the handle is zero, process and destroy return
 * -1 and setGain does nothing.
 */
package com.ixnefen.gain_control;

public class LibFixedGainController {

    private long mNativeHandle;

    public LibFixedGainController(int sampleRate, float gain) {
        mNativeHandle = nativeInit(sampleRate, gain);
    }

    public int destroy() {
        if (mNativeHandle == 0) {
            return -1;
        }
        // Zeroing the field before the native call makes a second destroy return -1 rather than
        // freeing the handle twice.
        long handle = mNativeHandle;
        mNativeHandle = 0;
        return destroy(handle);
    }

    public int process(byte[] pcm, int pcmLength, int sampleRate, int num_channels) {
        if (mNativeHandle == 0) {
            return -1;
        }

        return process(mNativeHandle, pcm, pcmLength, sampleRate, num_channels);
    }

    public void setGain(float gain) {
        if (mNativeHandle == 0) {
            return;
        }
        setGain(mNativeHandle, gain);
    }

    private static native long nativeInit(int sampleRate, float gain);

    private static native int destroy(long handle);

    private static native int process(long handle, byte[] pcm, int pcmLength, int sampleRate, int num_channels);

    private static native void setGain(long handle, float gainDB);
}
