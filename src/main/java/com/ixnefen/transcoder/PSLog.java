package com.ixnefen.transcoder;

import android.util.Log;

/**
 * Log front of the streaming SDK: debug, error and status lines, written to the Android log.
 */
public final class PSLog {

  private PSLog() {}

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }

  public static void s(String tag, String msg) {
    Log.i(tag, msg);
  }
}
