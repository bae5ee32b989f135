package com.ixnefen.ps_native;

/**
 * Called by the native timer with the data string the task was added with.
 */
public interface PsTimerCallback {
  void onFired(String data);
}
