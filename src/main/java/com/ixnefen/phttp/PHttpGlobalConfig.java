/*
 * Process-wide settings for the native HTTP layer, applied through static native calls; PHttp
 * calls init each time it is constructed.
 */
package com.ixnefen.phttp;

public final class PHttpGlobalConfig {

  public static final int MODE_DISABLED = 0;
  public static final int MODE_ENABLED = 1;
  public static final int MODE_AUTO = 2;

  /**
   * Fixed Java-side version string, kept apart from anything the native library reports.
   */
  public static final String VERSION = "phttp_java-0.1.0.0";

  public static native int init();

  public static native void connectTimeout(int sec);

  public static native void setOverPtcpFlag(int flag, int timeoutMs);

  public static native void setWsOverPtcpFlag(int flag, int timeoutMs, int pingIntervalSec);

  public static native void setTopoNO(int topoNum);

  public static native void setLogicPortRange(int port, int range);

  public static native int currentLogicPort();
}
