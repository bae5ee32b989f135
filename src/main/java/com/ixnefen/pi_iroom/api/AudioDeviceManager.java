/*
 * Interface for an audio device manager. It is started with a callback and can be stopped; it
 * switches the speaker or the audio route, receives push status, play status and room config, and
 * reports volume info as a string.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;

public interface AudioDeviceManager {
  /**
   * The five devices the callback can report, NONE among them.
   */
  @ObjectiveCName("PIAudioDevice")
  enum AudioDevice {
    SPEAKER_PHONE,
    WIRED_HEADSET,
    EARPIECE,
    BLUETOOTH,
    NONE
  }

  @ObjectiveCName("start:")
  void start(Callback callback);

  void stop();

  void correctAudioDevice();

  @ObjectiveCName("toggleSpeaker:")
  void toggleSpeaker(boolean enable);

  @ObjectiveCName("changeAudioRoute:")
  void changeAudioRoute(boolean isPreserve);

  @ObjectiveCName("updatePushPlayStatusHasPush:hasPlay:")
  void updatePushPlayStatus(boolean hasPush, boolean hasPlay);

  @ObjectiveCName("updateRoomConfig:")
  void updateRoomConfig(PIiRoomConfig roomConfig);

  String getVolumeInfo();

  @ObjectiveCName("PIAudioDeviceManagerCallback")
  interface Callback {
    @ObjectiveCName("onAudioDeviceChanged:")
    void onAudioDeviceChanged(AudioDevice audioDevice);
  }
}
