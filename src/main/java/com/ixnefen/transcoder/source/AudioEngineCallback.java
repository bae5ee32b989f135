/*
 * Callbacks from the native audio engine to request a capture restart or report a capture error
 * code.
 */
package com.ixnefen.transcoder.source;

public interface AudioEngineCallback {
  int ERR_UAC_CAPTURE_ERROR = 100;
  int ERR_OBOE_CAPTURE_ERROR = 101;
  int ERR_JAVA_CAPTURE_ERROR = 102;

  void onAudioCaptureNeedRestart();

  void onAudioCaptureError(int errCode);
}
