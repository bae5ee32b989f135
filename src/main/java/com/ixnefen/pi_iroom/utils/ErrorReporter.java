package com.ixnefen.pi_iroom.utils;

/**
 * Told of a room-server request that failed.
 */
public interface ErrorReporter {
  void onRsError(String path, int code);
}
