package com.ixnefen.pi_iroom.data;

import java.util.ArrayList;
import javax.annotation.Nullable;

abstract class $AutoValue_PIiRoomConfig extends PIiRoomConfig {

  private final int sigMode;
  private final boolean pushVideo;
  private final boolean playerShowBlackWhenAudioOnly;
  private final boolean enableSdkSigWhenRSCache;
  private final int sdkPlayMode;
  private final int backgroundBehavior;
  private final int pushDelayThreshold;
  private final int pushFailTimeout;
  private final int pushAndPlayIFrameInterval;
  private final int onlyPushIFrameInterval;
  private final int pushAndPlayAVAudioSessionOption;
  private final int onlyPushAVAudioSessionOption;
  private final int onlyPlayAVAudioSessionOption;
  private final boolean stopPlayOnPause;
  private final boolean disableAudioManager;
  private final boolean enableDetectSpeakerAndVolume;
  private final boolean reportWarning;
  private final int aecMode;
  private final boolean enableVePlaySync;
  private final boolean debugLogging;
  private final ArrayList<User> preferRecvUsers;
  private final int preferRecvMode;
  private final int playerScaleType;
  private final String pushUrlParamsOverride;
  private final String linkUrlParamsOverride;
  private final String encUrlParamsOverride;
  private final PlayerExtraOptions playerExtraOptions;

  $AutoValue_PIiRoomConfig(
      int sigMode,
      boolean pushVideo,
      boolean playerShowBlackWhenAudioOnly,
      boolean enableSdkSigWhenRSCache,
      int sdkPlayMode,
      int backgroundBehavior,
      int pushDelayThreshold,
      int pushFailTimeout,
      int pushAndPlayIFrameInterval,
      int onlyPushIFrameInterval,
      int pushAndPlayAVAudioSessionOption,
      int onlyPushAVAudioSessionOption,
      int onlyPlayAVAudioSessionOption,
      boolean stopPlayOnPause,
      boolean disableAudioManager,
      boolean enableDetectSpeakerAndVolume,
      boolean reportWarning,
      int aecMode,
      boolean enableVePlaySync,
      boolean debugLogging,
      @Nullable ArrayList<User> preferRecvUsers,
      int preferRecvMode,
      int playerScaleType,
      @Nullable String pushUrlParamsOverride,
      @Nullable String linkUrlParamsOverride,
      @Nullable String encUrlParamsOverride,
      @Nullable PlayerExtraOptions playerExtraOptions) {
    this.sigMode = sigMode;
    this.pushVideo = pushVideo;
    this.playerShowBlackWhenAudioOnly = playerShowBlackWhenAudioOnly;
    this.enableSdkSigWhenRSCache = enableSdkSigWhenRSCache;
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
    this.enableDetectSpeakerAndVolume = enableDetectSpeakerAndVolume;
    this.reportWarning = reportWarning;
    this.aecMode = aecMode;
    this.enableVePlaySync = enableVePlaySync;
    this.debugLogging = debugLogging;
    this.preferRecvUsers = preferRecvUsers;
    this.preferRecvMode = preferRecvMode;
    this.playerScaleType = playerScaleType;
    this.pushUrlParamsOverride = pushUrlParamsOverride;
    this.linkUrlParamsOverride = linkUrlParamsOverride;
    this.encUrlParamsOverride = encUrlParamsOverride;
    this.playerExtraOptions = playerExtraOptions;
  }

  @com.google.gson.annotations.SerializedName("sig_mode")
  @Override
  public int sigMode() {
    return sigMode;
  }

  @com.google.gson.annotations.SerializedName("push_video")
  @Override
  public boolean pushVideo() {
    return pushVideo;
  }

  @com.google.gson.annotations.SerializedName("player_show_black_when_audio_only")
  @Override
  public boolean playerShowBlackWhenAudioOnly() {
    return playerShowBlackWhenAudioOnly;
  }

  @com.google.gson.annotations.SerializedName("enable_sdk_sig_when_rs_cache")
  @Override
  public boolean enableSdkSigWhenRSCache() {
    return enableSdkSigWhenRSCache;
  }

  @com.google.gson.annotations.SerializedName("sdk_play_mode")
  @Override
  public int sdkPlayMode() {
    return sdkPlayMode;
  }

  @com.google.gson.annotations.SerializedName("background_behavior")
  @Override
  public int backgroundBehavior() {
    return backgroundBehavior;
  }

  @com.google.gson.annotations.SerializedName("push_delay_threshold")
  @Override
  public int pushDelayThreshold() {
    return pushDelayThreshold;
  }

  @com.google.gson.annotations.SerializedName("push_fail_timeout")
  @Override
  public int pushFailTimeout() {
    return pushFailTimeout;
  }

  @com.google.gson.annotations.SerializedName("push_and_play_i_frame_interval")
  @Override
  public int pushAndPlayIFrameInterval() {
    return pushAndPlayIFrameInterval;
  }

  @com.google.gson.annotations.SerializedName("only_push_i_frame_interval")
  @Override
  public int onlyPushIFrameInterval() {
    return onlyPushIFrameInterval;
  }

  @com.google.gson.annotations.SerializedName("push_and_play_av_audio_session_option")
  @Override
  public int pushAndPlayAVAudioSessionOption() {
    return pushAndPlayAVAudioSessionOption;
  }

  @com.google.gson.annotations.SerializedName("only_push_av_audio_session_option")
  @Override
  public int onlyPushAVAudioSessionOption() {
    return onlyPushAVAudioSessionOption;
  }

  @com.google.gson.annotations.SerializedName("only_play_av_audio_session_option")
  @Override
  public int onlyPlayAVAudioSessionOption() {
    return onlyPlayAVAudioSessionOption;
  }

  @com.google.gson.annotations.SerializedName("stop_play_on_pause")
  @Override
  public boolean stopPlayOnPause() {
    return stopPlayOnPause;
  }

  @com.google.gson.annotations.SerializedName("disable_audio_manager")
  @Override
  public boolean disableAudioManager() {
    return disableAudioManager;
  }

  @com.google.gson.annotations.SerializedName("enable_detect_speaker_and_volume")
  @Override
  public boolean enableDetectSpeakerAndVolume() {
    return enableDetectSpeakerAndVolume;
  }

  @com.google.gson.annotations.SerializedName("report_warning")
  @Override
  public boolean reportWarning() {
    return reportWarning;
  }

  @com.google.gson.annotations.SerializedName("aec_mode")
  @Override
  public int aecMode() {
    return aecMode;
  }

  @com.google.gson.annotations.SerializedName("enable_ve_play_sync")
  @Override
  public boolean enableVePlaySync() {
    return enableVePlaySync;
  }

  @com.google.gson.annotations.SerializedName("debug_logging")
  @Override
  public boolean debugLogging() {
    return debugLogging;
  }

  @com.google.gson.annotations.SerializedName("prefer_recv_users")
  @Nullable
  @Override
  public ArrayList<User> preferRecvUsers() {
    return preferRecvUsers;
  }

  @com.google.gson.annotations.SerializedName("prefer_recv_mode")
  @Override
  public int preferRecvMode() {
    return preferRecvMode;
  }

  @com.google.gson.annotations.SerializedName("player_scale_type")
  @Override
  public int playerScaleType() {
    return playerScaleType;
  }

  @com.google.gson.annotations.SerializedName("push_url_params_override")
  @Nullable
  @Override
  public String pushUrlParamsOverride() {
    return pushUrlParamsOverride;
  }

  @com.google.gson.annotations.SerializedName("link_url_params_override")
  @Nullable
  @Override
  public String linkUrlParamsOverride() {
    return linkUrlParamsOverride;
  }

  @com.google.gson.annotations.SerializedName("enc_url_params_override")
  @Nullable
  @Override
  public String encUrlParamsOverride() {
    return encUrlParamsOverride;
  }

  @Nullable
  @Override
  public PlayerExtraOptions playerExtraOptions() {
    return playerExtraOptions;
  }

  @Override
  public String toString() {
    return "PIiRoomConfig{"
        + "sigMode=" + sigMode + ", "
        + "pushVideo=" + pushVideo + ", "
        + "playerShowBlackWhenAudioOnly=" + playerShowBlackWhenAudioOnly + ", "
        + "enableSdkSigWhenRSCache=" + enableSdkSigWhenRSCache + ", "
        + "sdkPlayMode=" + sdkPlayMode + ", "
        + "backgroundBehavior=" + backgroundBehavior + ", "
        + "pushDelayThreshold=" + pushDelayThreshold + ", "
        + "pushFailTimeout=" + pushFailTimeout + ", "
        + "pushAndPlayIFrameInterval=" + pushAndPlayIFrameInterval + ", "
        + "onlyPushIFrameInterval=" + onlyPushIFrameInterval + ", "
        + "pushAndPlayAVAudioSessionOption=" + pushAndPlayAVAudioSessionOption + ", "
        + "onlyPushAVAudioSessionOption=" + onlyPushAVAudioSessionOption + ", "
        + "onlyPlayAVAudioSessionOption=" + onlyPlayAVAudioSessionOption + ", "
        + "stopPlayOnPause=" + stopPlayOnPause + ", "
        + "disableAudioManager=" + disableAudioManager + ", "
        + "enableDetectSpeakerAndVolume=" + enableDetectSpeakerAndVolume + ", "
        + "reportWarning=" + reportWarning + ", "
        + "aecMode=" + aecMode + ", "
        + "enableVePlaySync=" + enableVePlaySync + ", "
        + "debugLogging=" + debugLogging + ", "
        + "preferRecvUsers=" + preferRecvUsers + ", "
        + "preferRecvMode=" + preferRecvMode + ", "
        + "playerScaleType=" + playerScaleType + ", "
        + "pushUrlParamsOverride=" + pushUrlParamsOverride + ", "
        + "linkUrlParamsOverride=" + linkUrlParamsOverride + ", "
        + "encUrlParamsOverride=" + encUrlParamsOverride + ", "
        + "playerExtraOptions=" + playerExtraOptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PIiRoomConfig) {
      PIiRoomConfig that = (PIiRoomConfig) o;
      return this.sigMode == that.sigMode()
          && this.pushVideo == that.pushVideo()
          && this.playerShowBlackWhenAudioOnly == that.playerShowBlackWhenAudioOnly()
          && this.enableSdkSigWhenRSCache == that.enableSdkSigWhenRSCache()
          && this.sdkPlayMode == that.sdkPlayMode()
          && this.backgroundBehavior == that.backgroundBehavior()
          && this.pushDelayThreshold == that.pushDelayThreshold()
          && this.pushFailTimeout == that.pushFailTimeout()
          && this.pushAndPlayIFrameInterval == that.pushAndPlayIFrameInterval()
          && this.onlyPushIFrameInterval == that.onlyPushIFrameInterval()
          && this.pushAndPlayAVAudioSessionOption == that.pushAndPlayAVAudioSessionOption()
          && this.onlyPushAVAudioSessionOption == that.onlyPushAVAudioSessionOption()
          && this.onlyPlayAVAudioSessionOption == that.onlyPlayAVAudioSessionOption()
          && this.stopPlayOnPause == that.stopPlayOnPause()
          && this.disableAudioManager == that.disableAudioManager()
          && this.enableDetectSpeakerAndVolume == that.enableDetectSpeakerAndVolume()
          && this.reportWarning == that.reportWarning()
          && this.aecMode == that.aecMode()
          && this.enableVePlaySync == that.enableVePlaySync()
          && this.debugLogging == that.debugLogging()
          && (this.preferRecvUsers == null ? that.preferRecvUsers() == null : this.preferRecvUsers.equals(that.preferRecvUsers()))
          && this.preferRecvMode == that.preferRecvMode()
          && this.playerScaleType == that.playerScaleType()
          && (this.pushUrlParamsOverride == null ? that.pushUrlParamsOverride() == null : this.pushUrlParamsOverride.equals(that.pushUrlParamsOverride()))
          && (this.linkUrlParamsOverride == null ? that.linkUrlParamsOverride() == null : this.linkUrlParamsOverride.equals(that.linkUrlParamsOverride()))
          && (this.encUrlParamsOverride == null ? that.encUrlParamsOverride() == null : this.encUrlParamsOverride.equals(that.encUrlParamsOverride()))
          && (this.playerExtraOptions == null ? that.playerExtraOptions() == null : this.playerExtraOptions.equals(that.playerExtraOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sigMode;
    h$ *= 1000003;
    h$ ^= pushVideo ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= playerShowBlackWhenAudioOnly ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= enableSdkSigWhenRSCache ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= sdkPlayMode;
    h$ *= 1000003;
    h$ ^= backgroundBehavior;
    h$ *= 1000003;
    h$ ^= pushDelayThreshold;
    h$ *= 1000003;
    h$ ^= pushFailTimeout;
    h$ *= 1000003;
    h$ ^= pushAndPlayIFrameInterval;
    h$ *= 1000003;
    h$ ^= onlyPushIFrameInterval;
    h$ *= 1000003;
    h$ ^= pushAndPlayAVAudioSessionOption;
    h$ *= 1000003;
    h$ ^= onlyPushAVAudioSessionOption;
    h$ *= 1000003;
    h$ ^= onlyPlayAVAudioSessionOption;
    h$ *= 1000003;
    h$ ^= stopPlayOnPause ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= disableAudioManager ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= enableDetectSpeakerAndVolume ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= reportWarning ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= aecMode;
    h$ *= 1000003;
    h$ ^= enableVePlaySync ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= debugLogging ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (preferRecvUsers == null) ? 0 : preferRecvUsers.hashCode();
    h$ *= 1000003;
    h$ ^= preferRecvMode;
    h$ *= 1000003;
    h$ ^= playerScaleType;
    h$ *= 1000003;
    h$ ^= (pushUrlParamsOverride == null) ? 0 : pushUrlParamsOverride.hashCode();
    h$ *= 1000003;
    h$ ^= (linkUrlParamsOverride == null) ? 0 : linkUrlParamsOverride.hashCode();
    h$ *= 1000003;
    h$ ^= (encUrlParamsOverride == null) ? 0 : encUrlParamsOverride.hashCode();
    h$ *= 1000003;
    h$ ^= (playerExtraOptions == null) ? 0 : playerExtraOptions.hashCode();
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends PIiRoomConfig.Builder {
    private Integer sigMode;
    private Boolean pushVideo;
    private Boolean playerShowBlackWhenAudioOnly;
    private Boolean enableSdkSigWhenRSCache;
    private Integer sdkPlayMode;
    private Integer backgroundBehavior;
    private Integer pushDelayThreshold;
    private Integer pushFailTimeout;
    private Integer pushAndPlayIFrameInterval;
    private Integer onlyPushIFrameInterval;
    private Integer pushAndPlayAVAudioSessionOption;
    private Integer onlyPushAVAudioSessionOption;
    private Integer onlyPlayAVAudioSessionOption;
    private Boolean stopPlayOnPause;
    private Boolean disableAudioManager;
    private Boolean enableDetectSpeakerAndVolume;
    private Boolean reportWarning;
    private Integer aecMode;
    private Boolean enableVePlaySync;
    private Boolean debugLogging;
    private ArrayList<User> preferRecvUsers;
    private Integer preferRecvMode;
    private Integer playerScaleType;
    private String pushUrlParamsOverride;
    private String linkUrlParamsOverride;
    private String encUrlParamsOverride;
    private PlayerExtraOptions playerExtraOptions;
    Builder() {
    }
    private Builder(PIiRoomConfig source) {
      this.sigMode = source.sigMode();
      this.pushVideo = source.pushVideo();
      this.playerShowBlackWhenAudioOnly = source.playerShowBlackWhenAudioOnly();
      this.enableSdkSigWhenRSCache = source.enableSdkSigWhenRSCache();
      this.sdkPlayMode = source.sdkPlayMode();
      this.backgroundBehavior = source.backgroundBehavior();
      this.pushDelayThreshold = source.pushDelayThreshold();
      this.pushFailTimeout = source.pushFailTimeout();
      this.pushAndPlayIFrameInterval = source.pushAndPlayIFrameInterval();
      this.onlyPushIFrameInterval = source.onlyPushIFrameInterval();
      this.pushAndPlayAVAudioSessionOption = source.pushAndPlayAVAudioSessionOption();
      this.onlyPushAVAudioSessionOption = source.onlyPushAVAudioSessionOption();
      this.onlyPlayAVAudioSessionOption = source.onlyPlayAVAudioSessionOption();
      this.stopPlayOnPause = source.stopPlayOnPause();
      this.disableAudioManager = source.disableAudioManager();
      this.enableDetectSpeakerAndVolume = source.enableDetectSpeakerAndVolume();
      this.reportWarning = source.reportWarning();
      this.aecMode = source.aecMode();
      this.enableVePlaySync = source.enableVePlaySync();
      this.debugLogging = source.debugLogging();
      this.preferRecvUsers = source.preferRecvUsers();
      this.preferRecvMode = source.preferRecvMode();
      this.playerScaleType = source.playerScaleType();
      this.pushUrlParamsOverride = source.pushUrlParamsOverride();
      this.linkUrlParamsOverride = source.linkUrlParamsOverride();
      this.encUrlParamsOverride = source.encUrlParamsOverride();
      this.playerExtraOptions = source.playerExtraOptions();
    }
    @Override
    public PIiRoomConfig.Builder sigMode(int sigMode) {
      this.sigMode = sigMode;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder pushVideo(boolean pushVideo) {
      this.pushVideo = pushVideo;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder enableSdkSigWhenRSCache(boolean enableSdkSigWhenRSCache) {
      this.enableSdkSigWhenRSCache = enableSdkSigWhenRSCache;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder playerShowBlackWhenAudioOnly(boolean playerShowBlackWhenAudioOnly) {
      this.playerShowBlackWhenAudioOnly = playerShowBlackWhenAudioOnly;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder sdkPlayMode(int sdkPlayMode) {
      this.sdkPlayMode = sdkPlayMode;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder backgroundBehavior(int backgroundBehavior) {
      this.backgroundBehavior = backgroundBehavior;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder pushDelayThreshold(int pushDelayThreshold) {
      this.pushDelayThreshold = pushDelayThreshold;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder pushFailTimeout(int pushFailTimeout) {
      this.pushFailTimeout = pushFailTimeout;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder pushAndPlayIFrameInterval(int pushAndPlayIFrameInterval) {
      this.pushAndPlayIFrameInterval = pushAndPlayIFrameInterval;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder onlyPushIFrameInterval(int onlyPushIFrameInterval) {
      this.onlyPushIFrameInterval = onlyPushIFrameInterval;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder pushAndPlayAVAudioSessionOption(int pushAndPlayAVAudioSessionOption) {
      this.pushAndPlayAVAudioSessionOption = pushAndPlayAVAudioSessionOption;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder onlyPushAVAudioSessionOption(int onlyPushAVAudioSessionOption) {
      this.onlyPushAVAudioSessionOption = onlyPushAVAudioSessionOption;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder onlyPlayAVAudioSessionOption(int onlyPlayAVAudioSessionOption) {
      this.onlyPlayAVAudioSessionOption = onlyPlayAVAudioSessionOption;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder stopPlayOnPause(boolean stopPlayOnPause) {
      this.stopPlayOnPause = stopPlayOnPause;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder disableAudioManager(boolean disableAudioManager) {
      this.disableAudioManager = disableAudioManager;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder enableDetectSpeakerAndVolume(boolean enableDetectSpeakerAndVolume) {
      this.enableDetectSpeakerAndVolume = enableDetectSpeakerAndVolume;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder reportWarning(boolean reportWarning) {
      this.reportWarning = reportWarning;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder aecMode(int aecMode) {
      this.aecMode = aecMode;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder enableVePlaySync(boolean enableVePlaySync) {
      this.enableVePlaySync = enableVePlaySync;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder pushUrlParamsOverride(@Nullable String pushUrlParamsOverride) {
      this.pushUrlParamsOverride = pushUrlParamsOverride;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder linkUrlParamsOverride(@Nullable String linkUrlParamsOverride) {
      this.linkUrlParamsOverride = linkUrlParamsOverride;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder encUrlParamsOverride(@Nullable String encUrlParamsOverride) {
      this.encUrlParamsOverride = encUrlParamsOverride;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder playerExtraOptions(@Nullable PlayerExtraOptions playerExtraOptions) {
      this.playerExtraOptions = playerExtraOptions;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder debugLogging(boolean debugLogging) {
      this.debugLogging = debugLogging;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder preferRecvUsers(@Nullable ArrayList<User> preferRecvUsers) {
      this.preferRecvUsers = preferRecvUsers;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder preferRecvMode(int preferRecvMode) {
      this.preferRecvMode = preferRecvMode;
      return this;
    }
    @Override
    public PIiRoomConfig.Builder playerScaleType(int playerScaleType) {
      this.playerScaleType = playerScaleType;
      return this;
    }
    @Override
    public PIiRoomConfig build() {
      String missing = "";
      if (this.sigMode == null) {
        missing += " sigMode";
      }
      if (this.pushVideo == null) {
        missing += " pushVideo";
      }
      if (this.playerShowBlackWhenAudioOnly == null) {
        missing += " playerShowBlackWhenAudioOnly";
      }
      if (this.enableSdkSigWhenRSCache == null) {
        missing += " enableSdkSigWhenRSCache";
      }
      if (this.sdkPlayMode == null) {
        missing += " sdkPlayMode";
      }
      if (this.backgroundBehavior == null) {
        missing += " backgroundBehavior";
      }
      if (this.pushDelayThreshold == null) {
        missing += " pushDelayThreshold";
      }
      if (this.pushFailTimeout == null) {
        missing += " pushFailTimeout";
      }
      if (this.pushAndPlayIFrameInterval == null) {
        missing += " pushAndPlayIFrameInterval";
      }
      if (this.onlyPushIFrameInterval == null) {
        missing += " onlyPushIFrameInterval";
      }
      if (this.pushAndPlayAVAudioSessionOption == null) {
        missing += " pushAndPlayAVAudioSessionOption";
      }
      if (this.onlyPushAVAudioSessionOption == null) {
        missing += " onlyPushAVAudioSessionOption";
      }
      if (this.onlyPlayAVAudioSessionOption == null) {
        missing += " onlyPlayAVAudioSessionOption";
      }
      if (this.stopPlayOnPause == null) {
        missing += " stopPlayOnPause";
      }
      if (this.disableAudioManager == null) {
        missing += " disableAudioManager";
      }
      if (this.enableDetectSpeakerAndVolume == null) {
        missing += " enableDetectSpeakerAndVolume";
      }
      if (this.reportWarning == null) {
        missing += " reportWarning";
      }
      if (this.aecMode == null) {
        missing += " aecMode";
      }
      if (this.enableVePlaySync == null) {
        missing += " enableVePlaySync";
      }
      if (this.debugLogging == null) {
        missing += " debugLogging";
      }
      if (this.preferRecvMode == null) {
        missing += " preferRecvMode";
      }
      if (this.playerScaleType == null) {
        missing += " playerScaleType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PIiRoomConfig(
          this.sigMode,
          this.pushVideo,
          this.playerShowBlackWhenAudioOnly,
          this.enableSdkSigWhenRSCache,
          this.sdkPlayMode,
          this.backgroundBehavior,
          this.pushDelayThreshold,
          this.pushFailTimeout,
          this.pushAndPlayIFrameInterval,
          this.onlyPushIFrameInterval,
          this.pushAndPlayAVAudioSessionOption,
          this.onlyPushAVAudioSessionOption,
          this.onlyPlayAVAudioSessionOption,
          this.stopPlayOnPause,
          this.disableAudioManager,
          this.enableDetectSpeakerAndVolume,
          this.reportWarning,
          this.aecMode,
          this.enableVePlaySync,
          this.debugLogging,
          this.preferRecvUsers,
          this.preferRecvMode,
          this.playerScaleType,
          this.pushUrlParamsOverride,
          this.linkUrlParamsOverride,
          this.encUrlParamsOverride,
          this.playerExtraOptions);
    }
  }
}
