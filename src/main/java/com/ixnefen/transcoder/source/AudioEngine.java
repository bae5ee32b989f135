/*
 * Wraps a native audio engine held as a long handle and forwards capture events, encoder setup,
 * mixer injection and timestamp-source settings to JNI. The constructor first turns the Java
 * AudioEngineCallback into a native callback object. It builds the engine only if that step
 * succeeds, so handle stays 0 when either step fails. Every public method is synchronized on the
 * instance and checks handle first. Calls made without an engine, or after destroy, become no-ops
 * or return a fallback value (-1, 0 or -100). destroy releases the engine and then the callback
 * objects.
 */
package com.ixnefen.transcoder.source;

import com.ixnefen.audio_mixer.AudioMixer;
import com.ixnefen.transcoder.BuildConfig;
import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.PslStreamingCallback;
import com.ixnefen.transcoder.TranscoderCallbacks;

public class AudioEngine {
  private static final String TAG = "AudioEngine";

  private static native long createNativeCallback(AudioEngineCallback cb);

  private static native void destroyNativeCallback(long callback);

  private static native long createNativeCaptureCallback(long engineHandle, TranscoderCallbacks.AudioCaptureCallback cb, byte[] buffer);

  private static native void destroyNativeCaptureCallback(long callback);

  private static native long nativeCreate(int encoderType, long callback);

  private static native void nativeDestroy(long transcoderHandle);

  private static native void nativeInjectMixer(long transcoderHandle, long mixerHandle);

  private static native void nativeRemoveEncoderOutput(long handle, int id, int channels, int streamId);

  private static native void nativeChangeEncoder(long handle, int id, int aeType, int sampleRate,
      int channels, int frameSize, int bitrate);

  private static native void nativeSetUseMusicProgressAsExtraTs(long handle, int srcId, boolean isPcr, int channels);

  private static native void nativeSetExtraTsProvider(long handle, int srcId, long providerHandle, int channels);

  private static native void nativeAddEncoderOutput(long handle, int id, int channels, int streamId);

  private static native int nativeGetSampleRate(long handle);

  private static native int nativeGetChannelNum(long handle);

  private static native int nativeGetProcessFrameSamples(long handle);

  private static native int nativeGetCaptureLoudness(long handle);

  private static native int nativeGetStreamingLoudness(long handle);

  private static native void nativeToggleAec(long handle, boolean enable);

  private static native int nativeCreateEncoder(long handle, int id, int aeType, int sampleRate,
      int channels, int frameSize, int bitrate);

  private static native void nativeRegisterSource(long handle, int streamType);

  private static native void nativeSetMicVolume(long handle, float micVolumeRatio, float mixVolumeRatio);

  private static native void nativeDestroyEncoder(long handle, int id, int channels);

  private static native void nativeOnAudioFrameCaptured(long handle, byte[] frameData, int size);

  private static native void nativeOnAudioCaptureStarted(long handle, int captureType, int inputSampleRate,
      int inputChannelNum, int rbSize);

  private static native void nativeOnAudioCaptureStopped(long handle);

  private static native void nativeOnAudioCaptureError(long handle, int errorCode);

  public static native void updateThresholds(int encoderType, long encoderHandle, int aeThreshold,
      int silenceFrameNumThreshold, long cmdHandle, int streamType);

  /**
   * 2 in builds with TEST_AUDIO_CAP_STUCK set, otherwise 1000. It is public and is not read inside
   * this class.
   */
  public static final int captureStuckThreshold = BuildConfig.TEST_AUDIO_CAP_STUCK ? 2 : 1000;
  /**
   * Native object wrapping the Java AudioEngineCallback. It is 0 when creation failed or after
   * destroy.
   */
  private long callbackHandle;
  /**
   * Native engine pointer. 0 means not created or already destroyed, and every synchronized method
   * tests it before calling native code.
   */
  private long handle;
  private byte[] captureBuffer;//用于音频采集数据回调，仅长度有要求，内容无要求，恒定大小可以减少触发GC问题
  /**
   * Native capture-callback object made by setCaptureCallback and released in destroy.
   */
  private long captureCallbackHandle;

  /**
   * Package-private so classes in this package, such as NativeAudioCapture, can pass the engine
   * pointer to their own native calls.
   */
  long getHandle() {
    return handle;
  }

  /**
   * If createNativeCallback returns 0, nativeCreate is never called and handle stays 0, so every
   * later call takes its no-handle branch.
   */
  public AudioEngine(int encoderType, AudioEngineCallback cb) {
    callbackHandle = createNativeCallback(cb);
    if (callbackHandle != 0) {
      handle = nativeCreate(encoderType, callbackHandle);
    }
  }

  public synchronized void notifyCaptureStopped() {
    if (handle == 0) {
      return;
    }
    nativeOnAudioCaptureStopped(handle);
  }

  public synchronized void notifyCaptureError(int errorCode) {
    if (handle == 0) {
      return;
    }
    nativeOnAudioCaptureError(handle, errorCode);
  }

  public synchronized void feedAudioFrame(byte[] frameData, int size) {
    if (handle == 0) {
      return;
    }
    nativeOnAudioFrameCaptured(handle, frameData, size);
  }

  public synchronized void notifyCaptureStarted(int captureType, int inputSampleRate, int inputChannelNum) {
    if (handle == 0) {
      return;
    }
    // Ring-buffer length in milliseconds: 5 * 60 * 1000 = 300000 ms, which is five minutes of
    // audio.
    int rbSizeMs = 5 * 60 * 1000;
    nativeOnAudioCaptureStarted(handle, captureType, inputSampleRate, inputChannelNum, rbSizeMs);
  }

  /**
   * This getter and the two after it return -1 without an engine, so callers must treat negative
   * results as unknown.
   */
  public synchronized int getSampleRate() {
    if (handle == 0) {
      return -1;
    }
    return nativeGetSampleRate(handle);
  }

  public synchronized int getChannelCount() {
    if (handle == 0) {
      return -1;
    }
    return nativeGetChannelNum(handle);
  }

  public synchronized int getProcessFrameSamples() {
    if (handle == 0) {
      return -1;
    }
    return nativeGetProcessFrameSamples(handle);
  }

  public synchronized void addEncoderOutput(int eid, int mid, int audioId) {
    if (handle == 0) {
      PSLog.e(TAG, "addEncoderOutput fail: no handle");
      return;
    }
    nativeAddEncoderOutput(handle, eid, mid, audioId);
  }

  public synchronized void removeEncoderOutput(int eid, int oid, int aid) {
    if (handle == 0) {
      PSLog.e(TAG, "removeEncoderOutput fail: no handle");
      return;
    }
    nativeRemoveEncoderOutput(handle, eid, oid, aid);
  }

  public synchronized void destroyEncoder(int eid, int mid) {
    if (handle == 0) {
      PSLog.e(TAG, "destroyEncoder fail: no handle");
      return;
    }
    nativeDestroyEncoder(handle, eid, mid);
  }

  public synchronized void toggleAec(boolean enable) {
    if (handle == 0) {
      PSLog.e(TAG, "toggleAec fail: no handle");
      return;
    }
    nativeToggleAec(handle, enable);
  }

  public synchronized int createEncoder(int eid, int frameType, int sampleRate, int channelNum,
      int frameSamples, int bitrate) {
    if (handle == 0) {
      PSLog.e(TAG, "createEncoder fail: no handle");
      // -100 marks a missing engine. Any other value is whatever nativeCreateEncoder returns.
      return -100;
    }
    return nativeCreateEncoder(handle, eid, frameType, sampleRate, channelNum, frameSamples, bitrate);
  }

  /**
   * The loudness getters return 0 rather than -1 when there is no engine.
   */
  public synchronized int getCaptureLoudness() {
    if (handle == 0) {
      return 0;
    }
    return nativeGetCaptureLoudness(handle);
  }

  public synchronized int getStreamingLoudness() {
    if (handle == 0) {
      return 0;
    }
    return nativeGetStreamingLoudness(handle);
  }

  /**
   * Safe to call twice: the second call finds handle 0, logs and returns before touching the
   * callback handles.
   */
  public synchronized void destroy() {
    PSLog.s(TAG, "destroy");
    if (handle == 0) {
      PSLog.s(TAG, "destroy already destroyed");
      return;
    }
    // The engine, which was created with callbackHandle, is released before that callback object
    // is. handle is zeroed right away so the guards in other methods see it as gone.
    nativeDestroy(handle);
    handle = 0;

    if (callbackHandle != 0) {
      destroyNativeCallback(callbackHandle);
      callbackHandle = 0;
    }
    if (captureCallbackHandle != 0) {
      destroyNativeCaptureCallback(captureCallbackHandle);
      captureCallbackHandle = 0;
    }
    PSLog.s(TAG, "destroy success");
  }

  /**
   * Allocates the 3840-byte buffer on the first call and reuses it on later calls. The native side
   * receives both the Java callback and this buffer.
   */
  public synchronized void setCaptureCallback(TranscoderCallbacks.AudioCaptureCallback cb) {
    if (handle == 0) {
      return;
    }
    if (captureBuffer == null) {
      captureBuffer = new byte[3840];
    }
    captureCallbackHandle = createNativeCaptureCallback(handle, cb, captureBuffer);
  }

  /**
   * Passes the AEConfig fields in the order native code expects: eid, format, sample rate, channel
   * count, samples per frame, bitrate.
   */
  public synchronized void changeEncoder(PslStreamingCallback.Cmd.AEConfig config) {
    if (handle == 0) {
      PSLog.e(TAG, "changeEncoder fail: no handle");
      return;
    }
    nativeChangeEncoder(handle, config.getEid(), config.getFormat(), config.getSamplerate(),
        config.getChannel(), config.getSampleperframe(), config.getBitrate());
  }

  public synchronized void setMicGain(float gain) {
    if (handle == 0) {
      return;
    }
  }

  public synchronized void setMicVolume(int micVolumeRatioPercent, int mixVolumeRatioPercent) {
    if (handle == 0) {
      return;
    }
    // Percentages become ratios, so 80 and 50 arrive as 0.8f and 0.5f. Values above 100 or below 0
    // are not clamped here.
    nativeSetMicVolume(handle, (float) micVolumeRatioPercent / 100.f, (float) mixVolumeRatioPercent / 100.f);
  }

  public synchronized void setExtraTsProvider(int srcId, long providerHandle, int channels) {
    if (handle == 0) {
      return;
    }
    nativeSetExtraTsProvider(handle, srcId, providerHandle, channels);
  }

  public synchronized void setUseMusicProgressAsExtraTs(int srcId, boolean isPcr, int channels) {
    if (handle == 0) {
      return;
    }
    nativeSetUseMusicProgressAsExtraTs(handle, srcId, isPcr, channels);
  }

  public synchronized void injectMixer(AudioMixer mixer) {
    if (handle == 0) {
      return;
    }
    // A null mixer is sent to native code as handle 0.
    long mixerHandle = mixer != null ? mixer.getNativeMixer() : 0;
    nativeInjectMixer(handle, mixerHandle);
  }

  public synchronized void changeSourceOfEncoder(int eid, int sourceId, int streamType) {
    if (handle == 0) {
      PSLog.e(TAG, "changeSourceOfEncoder fail: no handle");
      return;
    }
    nativeChangeSourceOfEncoder(handle, eid, sourceId, streamType);
  }

  public synchronized void registerSource(int streamType) {
    if (handle == 0) {
      PSLog.e(TAG, "registerSource fail: no handle");
      return;
    }
    nativeRegisterSource(handle, streamType);
  }

  private static native void nativeChangeSourceOfEncoder(long handle, int encoderId, int oldSourceId,
      int newSourceId);
}
