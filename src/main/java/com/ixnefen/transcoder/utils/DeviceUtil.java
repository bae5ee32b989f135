package com.ixnefen.transcoder.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public final class DeviceUtil {
  /**
   * Integer.MIN_VALUE means "not queried yet"; after the first call it holds 1 for Intel and 0
   * otherwise.
   */
  private static int intelEncoderState = Integer.MIN_VALUE;

  private DeviceUtil() {}

  private static final String TAG_DEVICE_UTIL = "DeviceUtil";

  @Deprecated
  public static String getLogDir(Context context, boolean preferFilesDir, String sessionId) {
    // true maps to path type 1 (internal files dir); false maps to 3, which takes the default
    // branch (external storage root).
    return getLogDir(context, preferFilesDir ? 1 : 3, sessionId);
  }

  /** Returns whether the HW encoder is from Intel; the result is cached after the first query */
  public static boolean isIntelEncoder() {
    if (intelEncoderState == Integer.MIN_VALUE) {
      intelEncoderState =
          (com.ixnefen.transcoder.encoder.EncoderRuntime.isEncoderType(1))
                  ? 1
                  : 0;
    }

    return intelEncoderState == 1;
  }

  /** Returns whether the device supports HEVC encoding */
  public static boolean supportHEVC() {
    return com.ixnefen.transcoder.encoder.EncoderRuntime.hasEncoderCapability(2);
  }

  /** Returns whether the device supports VP9 encoding */
  public static boolean supportVP9() {
    return com.ixnefen.transcoder.encoder.EncoderRuntime.hasEncoderCapability(3);
  }

  /**
   * Get the log directory, creating it if it does not exist
   *
   * @param context the context
   * @param path_type Which kind of path you want to get? 1: {@link Context#getFilesDir()} 2: {@link
   *     Context#getExternalFilesDir(String)} other values: the file path of {@link
   *     Environment#getExternalStorageDirectory()}
   * @return the log directory
   */
  public static String getLogDir(Context context, int path_type, String sessionId) {
    String path;
    switch (path_type) {
      case 1:
        if (context != null) {
          path = context.getFilesDir().getAbsolutePath();
        } else {
          path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        break;
      case 2:
        // getExternalFilesDir can return null when external storage is unavailable, so this falls
        // back to the external storage root instead of failing.
        if (context != null && context.getExternalFilesDir(null) != null) {
          path = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
          path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        break;
      default:
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        break;
    }
    // A null or empty sessionId returns the base directory itself; otherwise the session gets its
    // own subdirectory.
    if (!TextUtils.isEmpty(sessionId)) {
      path += "/" + sessionId;
    }

    File pathFile = new File(path);
    // The mkdirs result is not checked, so the path is returned even if the directory already
    // existed or could not be created.
    pathFile.mkdirs();
    return path;
  }
}
