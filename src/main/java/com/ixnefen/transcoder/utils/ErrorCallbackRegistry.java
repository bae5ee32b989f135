package com.ixnefen.transcoder.utils;

import com.ixnefen.transcoder.TranscoderCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered error callbacks; a fatal error goes to all of them.
 */
public class ErrorCallbackRegistry implements TranscoderCallbacks.ErrorCallback {
  private final List<TranscoderCallbacks.ErrorCallback> callbacks = new CopyOnWriteArrayList<>();

  public void add(TranscoderCallbacks.ErrorCallback callback) {
    if (callback != null) {
      callbacks.add(callback);
    }
  }

  public void clear() {
    callbacks.clear();
  }

  @Override
  public void onFatalError2(int errorCode) {
    for (TranscoderCallbacks.ErrorCallback callback : callbacks) {
      callback.onFatalError2(errorCode);
    }
  }
}
