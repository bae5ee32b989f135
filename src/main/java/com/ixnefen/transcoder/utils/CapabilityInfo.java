package com.ixnefen.transcoder.utils;

/**
 * The capability JSON a stream reports (PSJNILib.getCap), read with Gson.
 */
public class CapabilityInfo {
  private int capability;

  public int getCapability() {
    return capability;
  }
}
