package com.ixnefen.third_party;

/**
 * Events of a camera capturer.
 */
public interface CameraEvents {

  /**
   * Told when a camera switch has finished or failed.
   */
  interface CameraSwitchListener {
    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String errorDescription);
  }
}
