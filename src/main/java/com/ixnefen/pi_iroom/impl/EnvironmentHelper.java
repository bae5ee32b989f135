package com.ixnefen.pi_iroom.impl;

import android.content.Context;

import com.ixnefen.pi_iroom.api.PlatformApi;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;

/**
 * The platform and room configuration the engine runs in.
 */
public class EnvironmentHelper {
  private final Context context;
  private final PlatformApi platform;
  private final PIiRoomConfig roomConfig;

  public EnvironmentHelper(Context context, PlatformApi platform, PIiRoomConfig roomConfig) {
    this.context = context;
    this.platform = platform;
    this.roomConfig = roomConfig;
  }
}
