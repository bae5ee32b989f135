package com.ixnefen.pi_iroom.impl;

import android.content.Context;

import com.ixnefen.pi_iroom.api.BatteryManager;

/**
 * The application context the engine core's device state comes from.
 */
public class ContextProvider implements BatteryManager {
  private final Context context;

  public ContextProvider(Context context) {
    this.context = context;
  }
}
