package com.ixnefen.libaec;

import android.util.Log;

/**
 * Log front of the audio libraries; an app may route it to its own logger.
 */
public final class Logging {

  public interface Logger {
    void error(String tag, String message, Throwable throwable);

    void severe(String tag, String message);
  }

  private static volatile Logger sLogger;

  private Logging() {}

  public static void setLogger(Logger logger) {
    sLogger = logger;
  }

  public static void d(String tag, String message) {
    Logger logger = sLogger;
    if (logger != null) {
      logger.severe(tag, message);
    } else {
      Log.d(tag, message);
    }
  }
}
