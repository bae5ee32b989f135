/*
 * Drives a native audio capture stream of type UAC, Oboe or ALSA that delivers audio into an
 * AudioEngine through the engine's native handle. startCapture creates the native object and
 * starts it. stopCapture stops and destroys it. restartCapture and setAec restart it in place and
 * do nothing while nativeHandle is 0. All four are synchronized on the instance, so start, stop,
 * restart and AEC changes never run at the same time.
 */
package com.ixnefen.transcoder.source;

import com.ixnefen.transcoder.PSLog;
import com.ixnefen.utils.DeviceUtil;

public class NativeAudioCapture implements AudioCapture {
  public static final int TYPE_UAC = 1;
  public static final int TYPE_OBOE = 2;
  public static final int TYPE_ALSA = 3;

  private static final String TAG = "NativeAudioCapture";

  private final int captureType;
  private final int sampleRate;
  private final int channels;
  private final AudioEngine engine;

  private long nativeHandle;
  private boolean aecEnabled;

  public NativeAudioCapture(int captureType, int sampleRate, int channels, boolean aecEnabled, AudioEngine engine) {
    // UAC always uses 2 channels and ALSA keeps the requested count. Oboe and any unknown type
    // drop to 1 channel when the device disables stereo capture, and otherwise keep the requested
    // count.
    switch (captureType) {
      case TYPE_UAC:
        this.channels = 2;
        break;
      case TYPE_ALSA:
        this.channels = channels;
        break;
      case TYPE_OBOE:
      default:
        this.channels = DeviceUtil.disableStereoAudioCapture() ? 1 : channels;
        break;
    }
    this.captureType = captureType;
    this.sampleRate = sampleRate;
    this.aecEnabled = aecEnabled;
    this.engine = engine;
  }

  @Override
  public synchronized int startCapture() {
    PSLog.s(TAG, "startAudioCapture");
    nativeHandle = nativeCreate(captureType, engine.getHandle());
    if (nativeHandle != 0) {
      // The read/write size is in frames: sampleRate * audioRwDurationUs / 1e6, so 48000 Hz with
      // 10000 µs gives 480. Multiplying before dividing keeps short durations from truncating to
      // 0. A failed nativeCreate makes this method return -1.
      return nativeStartCapture(nativeHandle, sampleRate, channels, sampleRate * DeviceUtil.audioRwDurationUs() / 1000 / 1000, aecEnabled);
    } else {
      return -1;
    }
  }

  @Override
  public synchronized void stopCapture() {
    PSLog.s(TAG, "stopAudioCapture with handle " + nativeHandle);
    if (nativeHandle != 0) {
      nativeStopCapture(nativeHandle);
      PSLog.s(TAG, "stopAudioCapture success, destroy handle");
      nativeDestroy(nativeHandle);
      // Zeroing the handle makes a second stopCapture, or a later restartCapture or setAec, a
      // no-op.
      nativeHandle = 0;
    }
    PSLog.s(TAG, "stopAudioCapture finish");
  }

  /**
   * Synchronized, like the other methods, so it cannot overlap with stopCapture.
   */
  @Override
  public synchronized void restartCapture() {
    PSLog.s(TAG, "restartAudioCapture with handle " + nativeHandle);
    if (0 != nativeHandle) {
      nativeRestartCapture(nativeHandle, aecEnabled);
    }
    PSLog.s(TAG, "restartAudioCapture finish");
  }

  @Override
  public synchronized void setAec(boolean aec) {
    // AEC can only be toggled for Oboe capture with a live handle. Other types keep their original
    // aecEnabled value.
    if (nativeHandle == 0 || captureType != TYPE_OBOE) {
      return;
    }
    // A restart happens only when the requested AEC state differs from the current one, so
    // repeated calls with the same value cost nothing.
    if (aec != aecEnabled) {
      aecEnabled = aec;
      nativeRestartCapture(nativeHandle, aecEnabled);
    }
  }

  private static native long nativeCreate(int captureType, long callback);

  private static native int nativeStartCapture(long handle, int sampleRate, int channels, int rwSize, boolean aec);

  private static native void nativeRestartCapture(long handle, boolean aec);

  private static native void nativeStopCapture(long handle);

  private static native void nativeDestroy(long transcoderHandle);

  public static native boolean supportAlsa();
}
