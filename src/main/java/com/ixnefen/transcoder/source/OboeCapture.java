/*
 * Puts a native audio capture engine behind the AudioCapture interface, and the native handle is
 * the only state that changes. start builds the native instance from the constructor settings and
 * the stamper's native handle, then starts capture; stop stops and destroys it, then resets the
 * handle to 0. Every other synchronized method checks the handle first, so a call before start or
 * after stop does nothing, or returns -1 or false. Encoders are created on the running instance,
 * and sink ids are then attached to them.
 */
package com.ixnefen.transcoder.source;

import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.PslStreamingCallback;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.utils.FrameStamper;

import java.util.List;

public class OboeCapture implements AudioCapture {
    private static final String TAG = "OboeCapture";
    private final int sampleRate;
    private final int channelNum;
    private final boolean aecEnabled;
    private final boolean calcAmplitude;
    private final FrameStamper stamper;
    private final boolean lowLatency;

    /**
     * Zero means there is no native instance; the synchronized methods read and write it under the
     * object's lock, so stop cannot free it while another locked call is using it.
     */
    private long nativeHandle;

    public OboeCapture(int sampleRate, int channelNum, boolean lowLatency, boolean aecEnabled, boolean calcAmplitde, FrameStamper stamper) {
        this.sampleRate = sampleRate;
        this.channelNum = channelNum;
        this.aecEnabled = aecEnabled;
        this.calcAmplitude = calcAmplitde;
        this.stamper = stamper;
        this.lowLatency = lowLatency;
    }

    public synchronized boolean isLatencyDetectionSupported() {
        // The short-circuit keeps a zero handle from reaching native code.
        return nativeHandle != 0 && nativeIsLatencyDetectionSupported(nativeHandle);
    }

    public synchronized double getCurrentOutputLatencyMillis() {
        // -1 means there is no instance; any other value is the latency reported by native code.
        return nativeHandle == 0 ? -1 : nativeGetCurrentOutputLatencyMillis(nativeHandle);
    }

    @Override
    public synchronized int start() {
        // If nativeCreate yields 0, start returns -1 without trying to start; otherwise it returns
        // whatever nativeStartCapture reports.
        nativeHandle = nativeCreate(sampleRate, channelNum, stamper.getNativeHandle(), lowLatency, aecEnabled, calcAmplitude);
        return nativeHandle == 0 ? -1 : nativeStartCapture(nativeHandle);
    }

    @Override
    public synchronized void toggleMute(boolean mute) {
        if (nativeHandle != 0) {
            PSLog.s(TAG, "toggleMute " + mute);
            nativeToggleMute(nativeHandle, mute);
        }
    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public synchronized void toggleAec(boolean enabled) {
        if (nativeHandle != 0) {
            nativeToggleAec(nativeHandle, enabled);
        }
    }

    @Override
    public synchronized void changeCaptureMode(boolean lowLatency) {
        if (nativeHandle != 0) {
            nativeChangeCaptureMode(nativeHandle, lowLatency);
        }
    }

    @Override
    public synchronized int getAmplitude() {
        return nativeHandle == 0 ? -1 : nativeGetAmplitude(nativeHandle);
    }

    @Override
    public synchronized void stop() {
        // Capture is stopped before the instance is destroyed, and the handle is then zeroed, so
        // later calls see no instance and a second stop does nothing.
        if (nativeHandle != 0) {
            nativeStopCapture(nativeHandle);
            nativeDestroy(nativeHandle);
            nativeHandle = 0;
        }
    }

    public synchronized void createEncoder(PslStreamingCallback.Cmd.AEConfig cfg, List<Integer> eids) {
        if (nativeHandle != 0) {
            int error = nativeCreateEncoder(nativeHandle, cfg.getEid(), cfg.getFormat(), cfg.getBitrate(), cfg.getSamplerate(), cfg.getChannel(), cfg.getSampleperframe());
            // A nonzero error is passed to Transcoder.onError with code 1005, and no sinks are
            // attached.
            if (error != 0) {
                Transcoder.onError(new RuntimeException("createEncoder fail: " + error), 1005);
            } else {
                // Each listed sink id is attached to the encoder cfg.getEid(); for example, eids
                // [3, 7] attach sinks 3 and 7, while an empty list leaves the encoder with no
                // sinks.
                for (int eid : eids) {
                    nativeAddSinkToEncoder(nativeHandle, cfg.getEid(), eid);
                }
            }
        }
    }

    public synchronized void removeSinkFromEncoder(int encoderId, int sinkId) {
        if (nativeHandle != 0) {
            nativeRemoveSinkFromEncoder(nativeHandle, encoderId, sinkId);
        }
    }

    public synchronized void destroyEncoder(int encoderId) {
        if (nativeHandle != 0) {
            nativeDestroyEncoder(nativeHandle, encoderId);
        }
    }

    private static native long nativeCreate(int sampleRate, int channelNum, int stamperHandle, boolean lowLatencyInput, boolean enableAec, boolean calcAmplitde);

    private static native int nativeStartCapture(long handle);

    private static native int nativeStopCapture(long handle);

    private static native void nativeChangeCaptureMode(long handle, boolean lowLatencyInput);

    private static native void nativeToggleMute(long handle, boolean mute);

    private static native void nativeToggleAec(long handle, boolean enable);

    private static native void nativeDestroy(long handle);

    private static native boolean nativeIsLatencyDetectionSupported(long handle);

    private static native double nativeGetCurrentOutputLatencyMillis(long handle);

    private static native int nativeCreateEncoder(long handle, int eid, int format, int bitrate, int sampleRate, int channelNum, int elementSize);

    private static native void nativeAddSinkToEncoder(long handle, int encoderId, int sinkId);

    private static native void nativeRemoveSinkFromEncoder(long handle, int encoderId, int sinkId);

    private static native void nativeDestroyEncoder(long handle, int encoderId);

    private static native int nativeGetAmplitude(long handle);
}
