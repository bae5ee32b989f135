package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.RidUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * This is PIRoom client configuration, you can get all the configurations of the room through this
 * class
 */
@AutoValue
public abstract class PIiRoomConfig {

  /**
   * Defaults for every non-nullable field are set here, so build() fails only when a caller clears
   * nothing; debugLogging and preferRecvMode are also defaulted, but preferRecvUsers and
   * playerExtraOptions start null.
   */
  public static Builder builder() {
    return new $AutoValue_PIiRoomConfig.Builder()
        .sigMode(0)
        .pushVideo(true)
        .playerShowBlackWhenAudioOnly(false)
        .enableSdkSigWhenRSCache(false)
        .sdkPlayMode(0)
        .backgroundBehavior(0)
        .pushDelayThreshold(3000)
        .pushFailTimeout(20)
        .pushAndPlayIFrameInterval(10)
        .onlyPushIFrameInterval(2)
        .pushAndPlayAVAudioSessionOption(13)
        .onlyPushAVAudioSessionOption(13)
        .onlyPlayAVAudioSessionOption(13)
        .stopPlayOnPause(true)
        .disableAudioManager(false)
        .enableDetectSpeakerAndVolume(false)
        .reportWarning(false)
        .aecMode(1)
        .enableVePlaySync(false)
        .debugLogging(false)
        .preferRecvMode(1)
        .playerScaleType(1)
        .pushUrlParamsOverride("")
        .linkUrlParamsOverride("")
        .encUrlParamsOverride("");
  }

  /**
   * translate {@link RoomConfig} to {@link PIiRoomConfig}
   * @param translateConfig {@link RoomConfig}
   * @return new {@link PIiRoomConfig}
   */
  public static PIiRoomConfig translateRoomConfig(RoomConfig translateConfig) {
    // Starts from builder() defaults, so fields RoomConfig lacks (playerShowBlackWhenAudioOnly,
    // enableSdkSigWhenRSCache, debugLogging, preferRecvMode, playerScaleType, preferRecvUsers)
    // keep their defaults rather than any earlier value.
    return PIiRoomConfig.builder()
        .sigMode(translateConfig.sigMode)
        .pushVideo(translateConfig.pushVideo)
        .sdkPlayMode(translateConfig.sdkPlayMode)
        .backgroundBehavior(translateConfig.backgroundBehavior)
        .pushDelayThreshold(translateConfig.pushDelayThreshold)
        .pushFailTimeout(translateConfig.pushFailTimeout)
        .pushAndPlayIFrameInterval(translateConfig.pushAndPlayIFrameInterval)
        .onlyPushIFrameInterval(translateConfig.onlyPushIFrameInterval)
        .pushAndPlayAVAudioSessionOption(translateConfig.pushAndPlayAVAudioSessionOption)
        .onlyPushAVAudioSessionOption(translateConfig.onlyPushAVAudioSessionOption)
        .onlyPlayAVAudioSessionOption(translateConfig.onlyPlayAVAudioSessionOption)
        .stopPlayOnPause(translateConfig.stopPlayOnPause)
        .disableAudioManager(translateConfig.disableAudioManager)
        .enableDetectSpeakerAndVolume(translateConfig.enableDetectSpeakerAndVolume)
        .reportWarning(translateConfig.reportWarning)
        .aecMode(translateConfig.aecMode)
        .enableVePlaySync(translateConfig.enableVePlaySync)
        .pushUrlParamsOverride(translateConfig.pushUrlParamsOverride)
        .linkUrlParamsOverride(translateConfig.linkUrlParamsOverride)
        .encUrlParamsOverride(translateConfig.encUrlParamsOverride)
        .playerExtraOptions(translateConfig.ijkExtraOptions)
        .build();
  }

  /**
   * Gson type adapter produced for this AutoValue class; register it so JSON uses the
   * SerializedName keys.
   */
  public static TypeAdapter<PIiRoomConfig> typeAdapter(Gson gson) {
    return new AutoValue_PIiRoomConfig.GsonTypeAdapter(gson);
  }

  /**
   * Returns a copy of this room configuration updated from the passed in PIRoomConfig
   *
   * @param roomConfig passed in PIRoomConfig
   * @return PIIRoomConfig
   */
  public PIiRoomConfig updateRoomConfig(PIiRoomConfig roomConfig) {
    // Fields not listed here (sigMode, pushVideo, enableSdkSigWhenRSCache, disableAudioManager,
    // debugLogging, preferRecvMode, preferRecvUsers, playerExtraOptions) keep this instance's
    // values. The three URL param overrides are merged with the incoming value passed first and
    // the current value second, instead of being replaced.
    return toBuilder()
        .playerShowBlackWhenAudioOnly(roomConfig.playerShowBlackWhenAudioOnly())
        .sdkPlayMode(roomConfig.sdkPlayMode())
        .backgroundBehavior(roomConfig.backgroundBehavior())
        .pushDelayThreshold(roomConfig.pushDelayThreshold())
        .pushFailTimeout(roomConfig.pushFailTimeout())
        .pushAndPlayIFrameInterval(roomConfig.pushAndPlayIFrameInterval())
        .onlyPushIFrameInterval(roomConfig.onlyPushIFrameInterval())
        .pushAndPlayAVAudioSessionOption(roomConfig.pushAndPlayAVAudioSessionOption())
        .onlyPushAVAudioSessionOption(roomConfig.onlyPushAVAudioSessionOption())
        .onlyPlayAVAudioSessionOption(roomConfig.onlyPlayAVAudioSessionOption())
        .stopPlayOnPause(roomConfig.stopPlayOnPause())
        .enableDetectSpeakerAndVolume(roomConfig.enableDetectSpeakerAndVolume())
        .reportWarning(roomConfig.reportWarning())
        .aecMode(roomConfig.aecMode())
        .enableVePlaySync(roomConfig.enableVePlaySync())
        .playerScaleType(roomConfig.playerScaleType())
        .pushUrlParamsOverride(RidUtil.mergeUrlParams(roomConfig.pushUrlParamsOverride(), pushUrlParamsOverride()))
        .linkUrlParamsOverride(RidUtil.mergeUrlParams(roomConfig.linkUrlParamsOverride(), linkUrlParamsOverride()))
        .encUrlParamsOverride(RidUtil.mergeUrlParams(roomConfig.encUrlParamsOverride(), encUrlParamsOverride()))
        .build();
  }

  /**
   * Signaling mode, default is 0
   */
  @SerializedName("sig_mode")
  public abstract int sigMode();

  /**
   * Send uplink to enable video
   *
   * @return {@code true} send video, {@code false} not send video
   */
  @SerializedName("push_video")
  public abstract boolean pushVideo();

  /**
   * Whether the player shows black when the peer has only audio, the default is false
   */
  @SerializedName("player_show_black_when_audio_only")
  public abstract boolean playerShowBlackWhenAudioOnly();

  /**
   * Whether to use the sdk signaling when the rs cache is used, the default is false
   */
  @SerializedName("enable_sdk_sig_when_rs_cache")
  public abstract boolean enableSdkSigWhenRSCache();

  /**
   * Play mode, default is 0
   */
  @SerializedName("sdk_play_mode")
  public abstract int sdkPlayMode();

  /**
   * Behavior after entering the background, default is 0
   */
  @SerializedName("background_behavior")
  public abstract int backgroundBehavior();

  /**
   * Push delay threshold, the default is 3000
   */
  @SerializedName("push_delay_threshold")
  public abstract int pushDelayThreshold();

  /**
   * Push fail timeout, the default value is 20
   */
  @SerializedName("push_fail_timeout")
  public abstract int pushFailTimeout();

  /**
   * I-frame interval when pushing and playing. The default is 10.
   */
  @SerializedName("push_and_play_i_frame_interval")
  public abstract int pushAndPlayIFrameInterval();

  /**
   * I-frame interval when only pushing. The default is 2.
   */
  @SerializedName("only_push_i_frame_interval")
  public abstract int onlyPushIFrameInterval();

  /**
   * Audio session option when pushing and playing, the default is 13.
   */
  @SerializedName("push_and_play_av_audio_session_option")
  public abstract int pushAndPlayAVAudioSessionOption();

  /**
   * Audio session option when only pushing, the default is 13.
   */
  @SerializedName("only_push_av_audio_session_option")
  public abstract int onlyPushAVAudioSessionOption();

  /**
   * Audio session option when only playing, the default is 13.
   */
  @SerializedName("only_play_av_audio_session_option")
  public abstract int onlyPlayAVAudioSessionOption();

  /**
   * Whether to stop playing on pause, the default is true
   */
  @SerializedName("stop_play_on_pause")
  public abstract boolean stopPlayOnPause();

  /**
   * Whether to disable the audio manager, the default is false
   */
  @SerializedName("disable_audio_manager")
  public abstract boolean disableAudioManager();

  /**
   * Whether to detect speaker and volume, the default is false
   */
  @SerializedName("enable_detect_speaker_and_volume")
  public abstract boolean enableDetectSpeakerAndVolume();

  /**
   * Whether to report warnings, the default is false
   */
  @SerializedName("report_warning")
  public abstract boolean reportWarning();

  /**
   * Acoustic echo cancellation (AEC) mode, the default is 1
   */
  @SerializedName("aec_mode")
  public abstract int aecMode();

  /**
   * Whether to enable ve play sync, the default is false
   */
  @SerializedName("enable_ve_play_sync")
  public abstract boolean enableVePlaySync();

  /**
   * push field set extra info
   */
  @SerializedName("push_url_params_override")
  @Nullable
  public abstract String pushUrlParamsOverride();

  /**
   * link field set extra info
   */
  @SerializedName("link_url_params_override")
  @Nullable
  public abstract String linkUrlParamsOverride();

  /**
   * encryption field set extra info
   */
  @SerializedName("enc_url_params_override")
  @Nullable
  public abstract String encUrlParamsOverride();

  /**
   * Extra options for the player.
   */
  @Nullable
  public abstract PlayerExtraOptions playerExtraOptions();

  /**
   * Whether to enable debug logging, the default is false
   */
  @SerializedName("debug_logging")
  public abstract boolean debugLogging();

  /**
   * Set the user collection of prefer recv Modes
   */
  @SerializedName("prefer_recv_users")
  @Nullable
  public abstract ArrayList<User> preferRecvUsers();

  /**
   * The strategy for taking in user streams, the default is 1
   */
  @SerializedName("prefer_recv_mode")
  public abstract int preferRecvMode();

  /**
   * The default scale type of the rendering screen, which is 1 by default
   */
  @SerializedName("player_scale_type")
  public abstract int playerScaleType();

  /**
   * Copies all current values, so updateRoomConfig changes only the fields it sets.
   */
  public abstract Builder toBuilder();

  /**
   * Generated builder; each setter carries an ObjectiveCName so the translated Objective-C
   * selectors stay stable.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    @ObjectiveCName("sigMode:")
    public abstract Builder sigMode(int sigMode);

    @ObjectiveCName("pushVideo:")
    public abstract Builder pushVideo(boolean pushVideo);

    @ObjectiveCName("enableSdkSigWhenRSCache:")
    public abstract Builder enableSdkSigWhenRSCache(boolean enableSdkSigWhenRSCache);

    @ObjectiveCName("playerShowBlackWhenAudioOnly:")
    public abstract Builder playerShowBlackWhenAudioOnly(boolean playerShowBlackWhenAudioOnly);

    @ObjectiveCName("sdkPlayMode:")
    public abstract Builder sdkPlayMode(int sdkPlayMode);

    @ObjectiveCName("backgroundBehavior:")
    public abstract Builder backgroundBehavior(int backgroundBehavior);

    @ObjectiveCName("pushDelayThreshold:")
    public abstract Builder pushDelayThreshold(int pushDelayThreshold);

    @ObjectiveCName("pushFailTimeout:")
    public abstract Builder pushFailTimeout(int pushFailTimeout);

    @ObjectiveCName("pushAndPlayIFrameInterval:")
    public abstract Builder pushAndPlayIFrameInterval(int pushAndPlayIFrameInterval);

    @ObjectiveCName("onlyPushIFrameInterval:")
    public abstract Builder onlyPushIFrameInterval(int onlyPushIFrameInterval);

    @ObjectiveCName("pushAndPlayAVAudioSessionOption:")
    public abstract Builder pushAndPlayAVAudioSessionOption(int pushAndPlayAVAudioSessionOption);

    @ObjectiveCName("onlyPushAVAudioSessionOption:")
    public abstract Builder onlyPushAVAudioSessionOption(int onlyPushAVAudioSessionOption);

    @ObjectiveCName("onlyPlayAVAudioSessionOption:")
    public abstract Builder onlyPlayAVAudioSessionOption(int onlyPlayAVAudioSessionOption);

    @ObjectiveCName("stopPlayOnPause:")
    public abstract Builder stopPlayOnPause(boolean stopPlayOnPause);

    @ObjectiveCName("disableAudioManager:")
    public abstract Builder disableAudioManager(boolean disableAudioManager);

    @ObjectiveCName("enableDetectSpeakerAndVolume:")
    public abstract Builder enableDetectSpeakerAndVolume(boolean enableDetectSpeakerAndVolume);

    @ObjectiveCName("reportWarning:")
    public abstract Builder reportWarning(boolean reportWarning);

    @ObjectiveCName("aecMode:")
    public abstract Builder aecMode(int aecMode);

    @ObjectiveCName("enableVePlaySync:")
    public abstract Builder enableVePlaySync(boolean enableVePlaySync);

    /**
     * Accepts null because the getter is Nullable; builder() starts it as an empty string.
     */
    @ObjectiveCName("pushUrlParamsOverride:")
    public abstract Builder pushUrlParamsOverride(String pushUrlParamsOverride);

    @ObjectiveCName("linkUrlParamsOverride:")
    public abstract Builder linkUrlParamsOverride(String linkUrlParamsOverride);

    @ObjectiveCName("encUrlParamsOverride:")
    public abstract Builder encUrlParamsOverride(String encUrlParamsOverride);

    @ObjectiveCName("playerExtraOptions:")
    public abstract Builder playerExtraOptions(PlayerExtraOptions playerExtraOptions);

    @ObjectiveCName("debugLogging:")
    public abstract Builder debugLogging(boolean debugLogging);

    @ObjectiveCName("preferRecvUsers:")
    public abstract Builder preferRecvUsers(ArrayList<User> preferRecvUsers);

    @ObjectiveCName("preferRecvMode:")
    public abstract Builder preferRecvMode(int preferRecvMode);

    /**
     * Parameter name differs from the property; the ObjectiveCName keeps the selector as
     * playerScaleType:.
     */
    @ObjectiveCName("playerScaleType:")
    public abstract Builder playerScaleType(int type);

    public abstract PIiRoomConfig build();
  }
}
