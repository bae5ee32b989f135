package com.ixnefen.transcoder.source;

/**
 * A microphone capture. The Java capture (start/stop) and the native engine captures
 * (startCapture/stopCapture) each implement their own calls; the others do nothing for them.
 */
public interface AudioCapture {

  default int start() {
    return startCapture();
  }

  default void stop() {
    stopCapture();
  }

  default int startCapture() {
    return -1;
  }

  default void stopCapture() {
  }

  default void restartCapture() {
  }

  default void toggleMute(boolean mute) {
  }

  default void setVolume(float volume) {
  }

  default void toggleAec(boolean enabled) {
    setAec(enabled);
  }

  default void setAec(boolean aec) {
  }

  default void setHardwareAec(boolean enabled) {
  }

  default void changeCaptureMode(boolean lowLatency) {
  }

  default int getAmplitude() {
    return 0;
  }
}
