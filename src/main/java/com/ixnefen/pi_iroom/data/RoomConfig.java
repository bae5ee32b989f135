/*
 * Plain immutable holder for room-wide settings: signalling and play modes, push thresholds and
 * timeouts, key-frame intervals, audio-session options, feature switches, URL parameter overrides
 * and player extra options. The single constructor takes all twenty-three values positionally and
 * stores each in a protected final field. There are no getters here, so the fields are read
 * directly by subclasses or by code in the same package. toString() dumps every field for logging.
 */
package com.ixnefen.pi_iroom.data;

public class RoomConfig {

  /**
   * The ints below carry no range checks; whatever the caller passes, zero or negatives included,
   * is stored unchanged.
   */
  protected final int sigMode;
  protected final boolean pushVideo;
  protected final int sdkPlayMode;
  protected final int backgroundBehavior;
  protected final int pushDelayThreshold;
  protected final int pushFailTimeout;
  protected final int pushAndPlayIFrameInterval;
  protected final int onlyPushIFrameInterval;
  /**
   * Three audio-session option values are kept side by side, and nothing in this class chooses
   * among them.
   */
  protected final int pushAndPlayAVAudioSessionOption;
  protected final int onlyPushAVAudioSessionOption;
  protected final int onlyPlayAVAudioSessionOption;

  protected final boolean stopPlayOnPause;
  protected final boolean disableAudioManager;
  protected final boolean enableA50Support;
  protected final boolean enableDetectSpeakerAndVolume;
  /**
   * Deprecated, yet the constructor still requires it and toString() still prints it.
   */
  @Deprecated
  protected final boolean reportNoneFatalRsTimeout;
  protected final boolean reportWarning;
  protected final int aecMode;
  protected final boolean enableVePlaySync;
  /**
   * The three override strings may be null; they are stored as passed with no validation.
   */
  protected final String pushUrlParamsOverride;
  protected final String linkUrlParamsOverride;
  protected final String encUrlParamsOverride;
  /**
   * The reference is stored as given, not copied.
   */
  protected final PlayerExtraOptions ijkExtraOptions;

  /**
   * Many neighbouring parameters share a type (runs of ints and of booleans), so swapped arguments
   * compile silently; match the order against the field list above when calling.
   */
  public RoomConfig(int sigMode, boolean pushVideo, int sdkPlayMode, int backgroundBehavior,
      int pushDelayThreshold, int pushFailTimeout, int pushAndPlayIFrameInterval,
      int onlyPushIFrameInterval, int pushAndPlayAVAudioSessionOption,
      int onlyPushAVAudioSessionOption,
      int onlyPlayAVAudioSessionOption, boolean stopPlayOnPause, boolean disableAudioManager,
      boolean enableA50Support, boolean enableDetectSpeakerAndVolume,
      boolean reportNoneFatalRsTimeout, boolean reportWarning, int aecMode,
      boolean enableVePlaySync,
      String pushUrlParamsOverride, String linkUrlParamsOverride, String encUrlParamsOverride,
      PlayerExtraOptions ijkExtraOptions) {
    this.sigMode = sigMode;
    this.pushVideo = pushVideo;
    this.sdkPlayMode = sdkPlayMode;
    this.backgroundBehavior = backgroundBehavior;
    this.pushDelayThreshold = pushDelayThreshold;
    this.pushFailTimeout = pushFailTimeout;
    this.pushAndPlayIFrameInterval = pushAndPlayIFrameInterval;
    this.onlyPushIFrameInterval = onlyPushIFrameInterval;
    this.pushAndPlayAVAudioSessionOption = pushAndPlayAVAudioSessionOption;
    this.onlyPushAVAudioSessionOption = onlyPushAVAudioSessionOption;
    this.onlyPlayAVAudioSessionOption = onlyPlayAVAudioSessionOption;
    this.stopPlayOnPause = stopPlayOnPause;
    this.disableAudioManager = disableAudioManager;
    this.enableA50Support = enableA50Support;
    this.enableDetectSpeakerAndVolume = enableDetectSpeakerAndVolume;
    this.reportNoneFatalRsTimeout = reportNoneFatalRsTimeout;
    this.reportWarning = reportWarning;
    this.aecMode = aecMode;
    this.enableVePlaySync = enableVePlaySync;
    this.pushUrlParamsOverride = pushUrlParamsOverride;
    this.linkUrlParamsOverride = linkUrlParamsOverride;
    this.encUrlParamsOverride = encUrlParamsOverride;
    this.ijkExtraOptions = ijkExtraOptions;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order; string values are wrapped in single quotes so an empty
    // override shows as '', and ijkExtraOptions is rendered by its own toString(), or as null when
    // absent.
    return "RoomConfig{" +
        "sigMode=" + sigMode +
        ", pushVideo=" + pushVideo +
        ", sdkPlayMode=" + sdkPlayMode +
        ", backgroundBehavior=" + backgroundBehavior +
        ", pushDelayThreshold=" + pushDelayThreshold +
        ", pushFailTimeout=" + pushFailTimeout +
        ", pushAndPlayIFrameInterval=" + pushAndPlayIFrameInterval +
        ", onlyPushIFrameInterval=" + onlyPushIFrameInterval +
        ", pushAndPlayAVAudioSessionOption=" + pushAndPlayAVAudioSessionOption +
        ", onlyPushAVAudioSessionOption=" + onlyPushAVAudioSessionOption +
        ", onlyPlayAVAudioSessionOption=" + onlyPlayAVAudioSessionOption +
        ", stopPlayOnPause=" + stopPlayOnPause +
        ", disableAudioManager=" + disableAudioManager +
        ", enableA50Support=" + enableA50Support +
        ", enableDetectSpeakerAndVolume=" + enableDetectSpeakerAndVolume +
        ", reportNoneFatalRsTimeout=" + reportNoneFatalRsTimeout +
        ", reportWarning=" + reportWarning +
        ", aecMode=" + aecMode +
        ", enableVePlaySync='" + enableVePlaySync + '\'' +
        ", pushUrlParamsOverride='" + pushUrlParamsOverride + '\'' +
        ", linkUrlParamsOverride='" + linkUrlParamsOverride + '\'' +
        ", encUrlParamsOverride='" + encUrlParamsOverride + '\'' +
        ", ijkExtraOptions=" + ijkExtraOptions +
        '}';
  }
}
