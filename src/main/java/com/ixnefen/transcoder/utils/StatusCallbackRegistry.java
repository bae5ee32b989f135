package com.ixnefen.transcoder.utils;

import com.ixnefen.transcoder.TranscoderCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered status callbacks; each status event goes to all of them.
 */
public class StatusCallbackRegistry implements TranscoderCallbacks.StatusCallback {
  private final List<TranscoderCallbacks.StatusCallback> callbacks = new CopyOnWriteArrayList<>();

  public void add(TranscoderCallbacks.StatusCallback callback) {
    if (callback != null) {
      callbacks.add(callback);
    }
  }

  public void clear() {
    callbacks.clear();
  }

  @Override
  public void onFatalError(int errorCode) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onFatalError(errorCode);
    }
  }

  @Override
  public void onStreamingEvent(int result) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onStreamingEvent(result);
    }
  }

  @Override
  public void onNetworkStatusChanged(int bitRate) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onNetworkStatusChanged(bitRate);
    }
  }

  @Override
  public void onCaptureStatusChanged(int status) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onCaptureStatusChanged(status);
    }
  }

  @Override
  public void onNetworkStatusChanged(int streamId, int bitRate) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onNetworkStatusChanged(streamId, bitRate);
    }
  }

  @Override
  public void onCaptureStatusChanged(int streamId, int status) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onCaptureStatusChanged(streamId, status);
    }
  }

  @Override
  public void onDelayTooLarge(int streamId, int delayMs) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onDelayTooLarge(streamId, delayMs);
    }
  }

  @Override
  public void onStreamingEvent(int streamId, int pushStatus) {
    for (TranscoderCallbacks.StatusCallback callback : callbacks) {
      callback.onStreamingEvent(streamId, pushStatus);
    }
  }
}
