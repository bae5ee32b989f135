package com.ixnefen.pi_iroom.impl;

import android.os.Handler;
import android.os.Looper;

import com.ixnefen.pi_iroom.api.PlatformApi;

/**
 * Android as the peer's platform: ui tasks go to the main looper.
 */
public class AndroidPlatformApi implements PlatformApi {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void runOnUiThread(Runnable task) {
    mainHandler.post(task);
  }
}
