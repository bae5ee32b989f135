package com.ixnefen.pi_iroom.utils;

/**
 * Told when a transcoder has finished releasing.
 */
public interface ReleaseCallback {
  void onReleaseCompleted();
}
