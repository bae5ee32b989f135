package com.ixnefen.transcoder.capture;

/**
 * A capture that follows the display's rotation.
 */
public interface TargetDelayReceiver {
  void onDisplayRotationChanged(int degree);
}
