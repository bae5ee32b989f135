package com.ixnefen.transcoder.utils;

import com.ixnefen.transcoder.TranscoderCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered interactive-event callbacks; each event goes to all of them.
 */
public class IaEventCallbackRegistry implements TranscoderCallbacks.IAEventCallback {
  private final List<TranscoderCallbacks.IAEventCallback> callbacks = new CopyOnWriteArrayList<>();

  public void add(TranscoderCallbacks.IAEventCallback callback) {
    if (callback != null) {
      callbacks.add(callback);
    }
  }

  public void clear() {
    callbacks.clear();
  }

  @Override
  public void onIAEvent(String event) {
    for (TranscoderCallbacks.IAEventCallback callback : callbacks) {
      callback.onIAEvent(event);
    }
  }
}
