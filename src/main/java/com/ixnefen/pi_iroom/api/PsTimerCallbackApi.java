/*
 * Callback invoked through onFired with a data string.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;

public interface PsTimerCallbackApi {
  @ObjectiveCName("onFired:")
  void onFired(String data);
}
