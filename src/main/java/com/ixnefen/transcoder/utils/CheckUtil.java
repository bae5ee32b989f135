package com.ixnefen.transcoder.utils;

import com.ixnefen.transcoder.PSLog;

/**
 * Checks that log what they find instead of throwing.
 */
public final class CheckUtil {
  private static final String TAG = "CheckUtil";

  private CheckUtil() {}

  /**
   * True when object is set; a null is logged with the caller's stack.
   */
  public static boolean requireNonNull(Object object) {
    if (object == null) {
      PSLog.e(TAG, "unexpected null: " + ExceptionUtils.getStackTrace(new NullPointerException()));
      return false;
    }
    return true;
  }
}
