package com.ixnefen.pi_iroom.utils;

/**
 * String helpers of the room SDK, free of android.text so the shared code needs no Android class.
 */
public final class TextUtils {

  private TextUtils() {}

  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  public static boolean equals(CharSequence a, CharSequence b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    return a.toString().equals(b.toString());
  }

  /**
   * Null becomes "", so the text can cross to native code and callbacks without a null check.
   */
  public static String safeString(String str) {
    return str == null ? "" : str;
  }
}
