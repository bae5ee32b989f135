/*
 * Interface to a transcoder covering capture, a music and metronome mixer, push streams, camera,
 * zoom, working mode and status queries. A mixer is prepared with music and metronome configs and
 * with a TranscoderCallback whose methods report music finished or failed by ID. Streams are added
 * and reconfigured through PushTargetSpec, and removed by stream ID. Audio capture is reported
 * through an AudioCaptureCallback that is set separately, and destroy takes a ReleaseCallback.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.data.CaptureParam;
import com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec;
import com.ixnefen.pi_iroom.data.MetronomeChannelConfigSpec;
import com.ixnefen.pi_iroom.data.MixMusicConfigSpec;
import com.ixnefen.pi_iroom.data.PIiRoomConfig;
import com.ixnefen.pi_iroom.data.PushTargetSpec;
import com.ixnefen.pi_iroom.data.StreamEventSpec;
import com.ixnefen.pi_iroom.data.UsAct;
import com.ixnefen.pi_iroom.data.UsCapSpec;
import com.ixnefen.pi_iroom.utils.ReleaseCallback;

import java.util.List;

public interface TranscoderApi {
  /**
   * Constants grouped by prefix: two PSL_STOP_REASON values, and three CAMERA_FACE values with
   * NONE as 0.
   */
  int PSL_STOP_REASON_OTHER = 0;
  int PSL_STOP_REASON_EOS = 1;

  int CAMERA_FACE_NONE = 0;
  int CAMERA_FACE_FRONT = 1;
  int CAMERA_FACE_BACK = 2;

  int getConfiguredBitrate();

  @ObjectiveCName("setTargetDelay:")
  void setTargetDelay(int newTimeMs);

  @ObjectiveCName("reportJoinRoom:")
  void reportJoinRoom(long ts);

  /**
   * Returns an int; each method of ScheduledScreenshotCallback also takes an int id.
   */
  @ObjectiveCName("scheduleScreenshot:path:callback:")
  int scheduleScreenshot(long delayMs, String path, ScheduledScreenshotCallback callback);

  @ObjectiveCName("cancelScheduledScreenshot:")
  void cancelScheduledScreenshot(int id);

  /**
   * The mixer type and the seek position in milliseconds come first. The callback receives the
   * finish and error events for mixer music.
   */
  @ObjectiveCName("prepareMixerWithMixType:withSeekPosition:withMixMusicConfig:withMetronomeChannelConfig:withTranscoderCallback:")
  void prepareMixer(int type, long seekPositionMs,
                    MixMusicConfigSpec mixMusicConfig,
                    MetronomeChannelConfigSpec metronomeConfig,
                    TranscoderCallback callback);

  void startMixer();

  void stopMixer();

  /**
   * Two overloads, each with its own selector. One sets left and right levels; the other sets
   * separate playback and streaming levels for each side.
   */
  @ObjectiveCName("setMixerMusicVolumeWithLeftVolume:withRightVolume:")
  void setMixerMusicVolume(int left, int right);

  @ObjectiveCName("setMixerMusicVolumeWithPlaybackLeft:withPlaybackRight:withStreamingLeft:withStreamingRight:")
  void setMixerMusicVolume(int playbackLeft, int playbackRight,
                           int streamingLeft, int streamingRight);

  @ObjectiveCName("setMixerMetronomeVolume:")
  void setMixerMetronomeVolume(int volume);

  void pauseMixer();

  void resumeMixer();

  @ObjectiveCName("pauseMixerSsrc:")
  void pauseMixerSsrc(int ssrc);

  @ObjectiveCName("resumeMixerSsrc:")
  void resumeMixerSsrc(int ssrc);

  void startLocalAudioCapture();

  void stopLocalAudioCapture();

  @ObjectiveCName("toggleMixerMusicStreaming:")
  void toggleMixerMusicStreaming(boolean enable);

  @ObjectiveCName("toggleMixerMetronomeStreaming:")
  void toggleMixerMetronomeStreaming(boolean enable);

  /**
   * Deprecated; the mute flag is passed together with a bitrate.
   */
  @Deprecated
  @ObjectiveCName("toggleMute:withBitrate:")
  void toggleMute(
      boolean mute,
      int bitrate);

  @ObjectiveCName("toggleMixerMicEcho:")
  void toggleMixerMicEcho(boolean enable);

  @ObjectiveCName("setMicVolumePlayback:streaming:")
  void setMicVolume(int volumePlayback, int streaming);

  long getMixerMusicProgress();

  float getMixerMusicProgressPercent();

  List<Integer> getPslIds();

  /**
   * The selector labels the int argument audioInterrupt.
   */
  @ObjectiveCName("start:audioInterrupt:")
  void start(boolean previewAtStart, int wm);

  /**
   * The selector labels surviveState as backgroundBehavior.
   */
  @ObjectiveCName("stop:backgroundBehavior:")
  void stop(int reason, int surviveState);

  @ObjectiveCName("setAudioCaptureCallback:")
  void setAudioCaptureCallback(AudioCaptureCallback audioCaptureCallback);

  int getCaptureVolume();

  List<TranscoderStatus> getStatus();

  @ObjectiveCName("enableVideoPush:")
  boolean enableVideoPush(boolean enable);

  /**
   * The limit is set from a String, while get4GUsage returns a long.
   */
  @ObjectiveCName("update4GUsageLimit:")
  void update4GUsageLimit(String token2);

  long get4GUsage();

  @ObjectiveCName("updateCaptureParam:")
  void updateCaptureParam(CaptureParam param);

  boolean getToggleAecStatus();

  @ObjectiveCName("toggleTorch:")
  void toggleTorch(boolean on);

  @ObjectiveCName("switchCamera:")
  void switchCamera(int face);

  @ObjectiveCName("setMcGlobalParams:")
  void setMcGlobalParams(String params);

  @ObjectiveCName("destroy:")
  void destroy(ReleaseCallback onReleaseCompleted);

  @ObjectiveCName("takeUsAct:")
  boolean takeUsAct(UsAct ua);

  @ObjectiveCName("getUsCap:")
  UsCapSpec getUsCap(String uids);

  boolean hasStreaming();

  int streamingCount();

  boolean streaming();

  float getMaxZoomRatio();

  @ObjectiveCName("setZoomRatio:")
  void setZoomRatio(float newRatio);

  /**
   * The selector labels json as pzbData and timestampType as pzbDataSource.
   */
  @ObjectiveCName("addPzbcInfo:pzbData:pzbDataSource:")
  void addPzbcInfo(
      String song,
      String json, int timestampType);

  @ObjectiveCName("setPushLargeDelayNotificationThreshold:")
  void setPushLargeDelayNotificationThreshold(int threshold);

  boolean transcoderPresent();

  @ObjectiveCName("updatePushPlayStatus:")
  void updatePushPlayStatus(boolean hasPush);

  @ObjectiveCName("updateRoomConfig:")
  void updateRoomConfig(PIiRoomConfig roomConfig);

  int getWorkingMode();

  @ObjectiveCName("setWorkingMode:")
  void setWorkingMode(int newWorkingMode);

  @ObjectiveCName("handleAudioCaptureThresholds:")
  void handleAudioCaptureThresholds(ChangeRefreshResultSpec.AudioCaptureThresholds spec);

  /**
   * Streams are added and reconfigured with a full PushTargetSpec, but removed and sent events by
   * stream ID alone.
   */
  @ObjectiveCName("addStreaming:")
  void addStreaming(PushTargetSpec spec);

  @ObjectiveCName("reconfigure:")
  void reconfigure(PushTargetSpec spec);

  @ObjectiveCName("removeStreaming:")
  void removeStreaming(String streamId);

  @ObjectiveCName("sendStreamEvent:events:")
  void sendStreamEvent(String streamId, List<StreamEventSpec> events);

  int getStreamingVolume();

  /**
   * Capture callback whose selector labels sampleCount as size, ntpTimestamp as extraTs and muted
   * as isMute. The start event gives the sample rate in Hz and the channel count.
   */
  interface AudioCaptureCallback {
    @ObjectiveCName("onAudioCaptured:size:timestamp:extraTs:isMute:")
    void onAudioCaptured(byte[] buffer, int sampleCount, long timestamp,
                         long ntpTimestamp, boolean muted);

    @ObjectiveCName("onAudioCaptureStarted:channelNum:")
    void onAudioCaptureStarted(int sampleRateHz, int channelCount);
  }

  /**
   * Mixer callback passed to prepareMixer. Both events carry the music ID, and the error event
   * also carries a code.
   */
  @ObjectiveCName("PITranscoderCallback")
  interface TranscoderCallback {
    @ObjectiveCName("onMixerMusicFinished:")
    void onMixerMusicFinished(int id);

    @ObjectiveCName("onMixerMusicError:code:")
    void onMixerMusicError(int id,
                           int errorCode);
  }
}
