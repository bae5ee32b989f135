/*
 * Holds the SDK-wide integer and string codes, the callback interfaces an app implements to
 * receive room events, an immutable room Config built through a Builder, and static tuning values
 * read by the rest of the package. Config.builder() presets every property, so build() only fails
 * when a Builder made inside the package skips a setter. getRxConfig starts a background thread
 * that runs loadRxConfig, which asks a RoomServerClient for a ConfigResult. When that result
 * carries a non-null rx_config, applyConfig copies its values into the static fields and then the
 * caller's onSuccess runs. The static getters read those fields, which keep their declared
 * defaults until a load succeeds.
 */
package com.ixnefen.pi_iroom;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.api.AudioDeviceManager;
import com.ixnefen.pi_iroom.core.RoomServerClient;
import com.ixnefen.pi_iroom.data.Cap;
import com.ixnefen.pi_iroom.data.CaptureParam;
import com.ixnefen.pi_iroom.data.ConfigResult;
import com.ixnefen.pi_iroom.data.MicState;
import com.ixnefen.pi_iroom.data.PlayerExtraOptions;
import com.ixnefen.pi_iroom.data.RoomConfig;
import com.ixnefen.pi_iroom.data.RxConfigSpec;
import com.ixnefen.pi_iroom.data.User;
import com.ixnefen.pi_iroom.data.UserAxMode;
import com.ixnefen.pi_iroom.utils.RsCallback;

import java.util.List;
import java.util.Map;

/**
 * The ObjectiveCName annotations here and on members give the Objective-C names that j2objc uses
 * when translating this class, so renaming a Java member does not change the name iOS callers see.
 */
@ObjectiveCName("PIiRoomShared")
public class PIiRoomShared {
  /**
   * Package-private, so only classes in this package can read it.
   */
  static final String TAG = "PIiRoom";
  /**
   * Each of these string constants holds its own name as its value, so it reads the same in logs
   * as in code.
   */
  public static final String SIG_MSG_SDK = "SIG_MSG_SDK";
  public static final String SIG_MSG_APP = "SIG_MSG_APP";

  public static final String MULTI_AUDIO_TRACK_SD = "MULTI_AUDIO_TRACK_SD";
  public static final String MULTI_AUDIO_TRACK_HD = "MULTI_AUDIO_TRACK_HD";

  public static final String PUSH_PROFILE_SD = "SD";
  public static final String PUSH_PROFILE_HD = "HD";

  /**
   * The media type and media event codes both start at 1, so a zero value matches none of the
   * named codes.
   */
  public static final int MEDIA_TYPE_AUDIO = 1;
  public static final int MEDIA_TYPE_VIDEO = 2;

  public static final int MEDIA_EVENT_BUFFER_START = 1;
  public static final int MEDIA_EVENT_BUFFER_END = 2;

  /**
   * The two mode values are 1 and 8, not consecutive, so code must compare them by equality and
   * not treat them as a range.
   */
  public static final int MODE_NORMAL = 1;
  public static final int MODE_AUDIO_ONLY = 8;

  /**
   * Role codes start at 2; no role constant here uses 0 or 1.
   */
  public static final int ROLE_NORMAL = 2;
  public static final int ROLE_VIEWER = 3;
  public static final int ROLE_FLEX = 4;

  /**
   * The four mixer types run from 0 to 3: plain metronome and music, then their sync forms.
   */
  public static final int MIX_TYPE_METRONOME = 0;
  public static final int MIX_TYPE_MUSIC = 1;
  public static final int MIX_TYPE_SYNC_METRONOME = 2;
  public static final int MIX_TYPE_SYNC_MUSIC = 3;

  public static final int MIX_MUSIC_TYPE_LOCAL = 0;
  public static final int MIX_MUSIC_TYPE_ONLINE = 1;

  /**
   * The six scene play types number every pairing of NONE, ONE and ALL that this list declares,
   * ordered by the first part and then the second, from 0 to 5.
   */
  public static final int SCENE_PLAY_TYPE_NONE_ONE = 0;
  public static final int SCENE_PLAY_TYPE_NONE_ALL = 1;
  public static final int SCENE_PLAY_TYPE_ONE_ONE = 2;
  public static final int SCENE_PLAY_TYPE_ONE_ALL = 3;
  public static final int SCENE_PLAY_TYPE_ALL_ONE = 4;
  public static final int SCENE_PLAY_TYPE_ALL_ALL = 5;

  /**
   * Each method here has a counterpart in PeerCallback with the same parameters: four share the
   * name, and onProgressChanged is matched by onMixerMusicProgressChanged.
   */
  @ObjectiveCName("PIMixerCallback")
  @Deprecated
  public interface MixerCallback {
    /**
     * The selector has one label per parameter, so its two colons line up with positionMs and
     * progressPercent.
     */
    @ObjectiveCName("onProgressChanged:progressPercent:")
    @Deprecated
    void onProgressChanged(long positionMs, float progressPercent);

    @Deprecated
    void onMixerMusicStart();

    @Deprecated
    void onMetronomeStopped();

    @ObjectiveCName("onMixerMusicFinished:")
    @Deprecated
    void onMixerMusicFinished(int type);

    @ObjectiveCName("onMixerMusicError:code:")
    @Deprecated
    void onMixerMusicError(int type, int code);
  }

  /**
   * The interface has no default methods, so every implementer must define all of its methods,
   * deprecated ones included. Many events come in pairs: a deprecated form with a long room id and
   * a newer form with a String room id, often suffixed 2 or 3.
   */
  public interface PeerCallback {
    /**
     * String-id replacement for the deprecated onJoinediRoom(long) declared just below.
     */
    @ObjectiveCName("onJoinediRoom2:")
    void onJoinediRoom2(String rid);

    @Deprecated
    @ObjectiveCName("onJoinediRoom:")
    void onJoinediRoom(long rid);

    /**
     * String-id replacement for the deprecated onLeftiRoom(long).
     */
    @ObjectiveCName("onLeftiRoom2:")
    void onLeftiRoom2(String rid);

    @Deprecated
    @ObjectiveCName("onLeftiRoom:")
    void onLeftiRoom(long rid);

    /**
     * String-id replacement for the deprecated oniRoomDestroyed(long).
     */
    @ObjectiveCName("oniRoomDestroyed2:")
    void oniRoomDestroyed2(String rid);

    @Deprecated
    @ObjectiveCName("oniRoomDestroyed:")
    void oniRoomDestroyed(long rid);

    void onLeftAlliRoom();

    /**
     * Only the type of the first parameter differs between onIAEvent2 (String) and onIAEvent
     * (long); both are deprecated.
     */
    @Deprecated
    @ObjectiveCName("onIAEvent2:andUid:andEventContent:")
    void onIAEvent2(String eventType, String eventData, String eventContent);

    @Deprecated
    @ObjectiveCName("onIAEvent:andUid:andEventContent:")
    void onIAEvent(long eventType, String eventData, String eventContent);

    @ObjectiveCName("onKickout:")
    void onKickout(String rid);

    /**
     * A room member is named by room id, uid and ve name together; many later events carry the
     * same three values.
     */
    @ObjectiveCName("onPeerVeJoined:andUid:andVeName:")
    void onPeerVeJoined(String rid, String uid, String ve);

    @ObjectiveCName("onPeerVeLeft:andUid:andVeName:")
    void onPeerVeLeft(String rid, String uid, String ve);

    /**
     * The long-id form is deprecated; onPeerLeft2 below takes the room id as a String.
     */
    @Deprecated
    @ObjectiveCName("onPeerLeft:andUid:")
    void onPeerLeft(long rid, String uid);

    @ObjectiveCName("onPeerLeft2:andUid:")
    void onPeerLeft2(String rid, String uid);

    /**
     * The external state arrives as a String, not a boolean, in both this event and the self
     * variant below.
     */
    @ObjectiveCName("onChangeExternalState:")
    void onChangeExternalState(String isExternal);

    @ObjectiveCName("onChangeSelfExternalState:")
    void onChangeSelfExternalState(String isExternal);

    /**
     * onChangeVeName and onVeNameChanged take the same four String parameters, old name before new
     * name.
     */
    @ObjectiveCName("onChangeVeName:withUid:withOldVeName:withNewVeName:")
    void onChangeVeName(String roomId, String uid, String oldVeName, String newVeName);

    @ObjectiveCName("onVeNameChanged:withUid:withOldVeName:withNewVeName:")
    void onVeNameChanged(String roomId, String uid, String oldVeName, String newVeName);

    @ObjectiveCName("onNetworkChange:")
    void onNetworkChange(int networkType);

    /**
     * The two booleans report separately whether the peer is pushing audio and whether it is
     * pushing video.
     */
    @ObjectiveCName("onPeerPushStatusChanged:uid:veName:audio:video:")
    void onPeerPushStatusChanged(String rid, String uid, String ve, boolean audio, boolean video);

    @ObjectiveCName("onRsSuccess:")
    void onRsSuccess(String rid);

    @ObjectiveCName("onPushStatusChange:")
    void onPushStatusChange(int status);
    
    /**
     * Two volume values are reported together: the capture volume and the streaming volume.
     */
    @ObjectiveCName("onAudioCaptureVolumeChangeWithCaptureVolume:withStreamingVolume:")
    void onAudioCaptureVolumeChange(int captureVolume, int streamingVolume);

    /**
     * Reports the mic states of other users as one list per call; the next method covers the local
     * mic.
     */
    @ObjectiveCName("onOthersMicStateChange:")
    void onOthersMicStateChange(List<MicState> micStates);

    /**
     * The self flag tells whether the change was made by the local user; the Objective-C selector
     * spells that label as withMicSelfControl.
     */
    @ObjectiveCName("onMicStateChangeBySelf:WithMicVolume:withMicSelfControl:")
    void onMicStateChange(boolean isMute, int micVolume, boolean self);

    @ObjectiveCName("onReceiveAppMessageWithRid:withFromUid:withFromVeName:withData:")
    void onReceiveAppMessage(String roomId, String fromUid, String fromVeName, String data);

    @ObjectiveCName("onReceiveAppPrivateData:")
    void onReceiveAppPrivateData(String data);
    
    /**
     * These four mixer events match the methods of the deprecated MixerCallback, so an implementer
     * of this interface receives mixer events without implementing that interface.
     */
    void onMixerMusicStart();

    void onMetronomeStopped();
    
    @ObjectiveCName("onMixerMusicError:code:")
    void onMixerMusicError(int type, int code);

    @ObjectiveCName("onMixerMusicProgressChanged:progressPercent:")
    void onMixerMusicProgressChanged(long positionMs, float progressPercent);

    /**
     * The result is nested twice: each outer User maps to a second map from User to that pair's
     * list of Cap values.
     */
    @ObjectiveCName("onUserCapResult:")
    void onUserCapResult(Map<User, Map<User, List<Cap>>> data);

    @ObjectiveCName("onReceiveEventFromPlayer:")
    void onReceiveEventFromPlayer(String data);

    @ObjectiveCName("onError:andData:")
    void onError(int errno, String data);

    /**
     * Both values arrive as int; the second is named delayMs.
     */
    @ObjectiveCName("onPushDelayTooLarge:delayMs:")
    void onPushDelayTooLarge(int ptsEvent, int delayMs);

    @ObjectiveCName("onOtherPusherDelay:andVeName:andDelay:")
    void onOtherPusherDelay(String rid, String veName, int delay);
    
    @ObjectiveCName("onPlayerVolumeChangeWithRoomId:withUid:withVeName:withVolume:")
    void onPlayerVolumeChange(String roomId, String uid, String veName, int volume);
    
    @ObjectiveCName("onReceivePeerBufferEvent:uid:veName:media:event:")
    void onReceivePeerBufferEvent(String roomId, String uid, String veName, int media, int event);

    @ObjectiveCName("onMixerMusicFinished:")
    void onMixerMusicFinished(int type);

    /**
     * Deprecated long-id forms; the String-id replacements end in 2, and the forms ending in 3
     * also carry the ve name.
     */
    @Deprecated
    @ObjectiveCName("onReceivePeerVideoSuccess:andUid:")
    void onReceivePeerVideoSuccess(long rid, String uid);
    
    @Deprecated
    @ObjectiveCName("onReceivePeerAudioSuccess:andUid:")
    void onReceivePeerAudioSuccess(long rid, String uid);
    
    @ObjectiveCName("onReceivePeerVideoSuccess2:andUid:")
    void onReceivePeerVideoSuccess2(String rid, String uid);
    
    @ObjectiveCName("onReceivePeerAudioSuccess2:andUid:")
    void onReceivePeerAudioSuccess2(String rid, String uid);

    @ObjectiveCName("onNetStatusResult:andVeName:andContent:")
    void onNetStatusResult(String rid, String ve, String content);

    @ObjectiveCName("onPsTimerFired:")
    void onPsTimerFired(String rid);

    /**
     * Three deprecated generations of this event precede onMessageOutput3, which adds the
     * receiver's ve name.
     */
    @Deprecated
    @ObjectiveCName("onMessageOutput:withReceiveUid:withMessage:")
    void onMessageOutput(long sendUid, String receiveUid, String message);

    @Deprecated
    @ObjectiveCName("onMessageOutput2:withReceiveUid:withMessage:")
    void onMessageOutput2(String sendUid, String receiveUid, String message);

    @ObjectiveCName("onReceiveEventFromPusher:andUid:andEventContent:")
    void onReceiveEventFromPusher(String rid, String uid, String content);

    /**
     * The 3 forms of the peer success events add veName to the String room id and uid of the 2
     * forms.
     */
    @ObjectiveCName("onReceivePeerAudioSuccess3:andUid:anVeName:")
    void onReceivePeerAudioSuccess3(String rid, String uid, String veName);

    @ObjectiveCName("onReceivePeerVideoSuccess3:andUid:anVeName:")
    void onReceivePeerVideoSuccess3(String rid, String uid, String veName);
    
    @ObjectiveCName("onMessageOutput3:withReceiveUid:withReceiverVeName:withMessage:")
    void onMessageOutput3(String userId, String receiveUid, String veName, String msg);


    /**
     * The transcoder lifecycle events carry no arguments.
     */
    void onTranscoderCreated();
    void onTranscoderDestroyed();

    @ObjectiveCName("onMainVeLeft:")
    void onMainVeLeft(String veName);

    /**
     * The push type and play type arrive as raw ints in a single call.
     */
    @ObjectiveCName("onReceivePeerAudioAndVideoTypeChange:uid:veName:pushType:playType:")
    void onReceivePeerAudioAndVideoTypeChange(String roomId, String uid, String veName, int pushType, int playType);

    /**
     * The new device arrives as AudioDeviceManager's AudioDevice type.
     */
    @ObjectiveCName("onAudioDeviceChanged:")
    void onAudioDeviceChanged(AudioDeviceManager.AudioDevice audioDevice);

    /**
     * Width and height arrive together, so both dimensions are known in one call.
     */
    @ObjectiveCName("onReceivePeerVideoSizeChanged:uid:veName:width:height:")
    void onReceivePeerVideoSizeChanged(String roomId, String uid, String veName, int width, int height);

    /**
     * Reports the outcome of a ve change for one member as a single boolean.
     */
    @ObjectiveCName("onVeChangeResult:uid:veName:success:")
    void onVeChangeResult(String rid, String uid, String ve, boolean success);

    @ObjectiveCName("onAecStatusChanged:")
    void onAecStatusChanged(boolean aecEnabled);

    /**
     * The list event reports every user's ax mode; the two single-int events below report the
     * room's mode and the local one.
     */
    @ObjectiveCName("onRoomAxModeListChanged:")
    void onRoomAxModeListChanged(List<UserAxMode> evt);

    @ObjectiveCName("onRoomAxModeChanged:")
    void onRoomAxModeChanged(int axMode);

    @ObjectiveCName("onSelfAxModeChanged:")
    void onSelfAxModeChanged(int axMode);

    @ObjectiveCName("onCameraStart")
    void onCameraStart();

    // creates the container that holds a user's video window
    @ObjectiveCName("createWindowContainer:uid:veName:")
    Object createWindowContainer(String roomId, String uid, String veName);

    /**
     * Carries the String room id and the uid.
     */
    @ObjectiveCName("onPushStreamingSuccess:andUid:")
    void onPushStreamingSuccess(String rid, String uid);
  }

  /**
   * The class is final and its constructor is package-private, so code outside the package gets a
   * Config only through builder().build(). The values live in the RoomConfig superclass; the
   * accessors below read them from there.
   */
  public final static class Config extends RoomConfig {
    /**
     * The constructor forwards all 23 arguments to RoomConfig in the same order, and the selector
     * lists its labels in that order too, so any new parameter has to go into all three lists at
     * the same position.
     */
    @ObjectiveCName("initWithSigMode:pushVideo:sdkPlayMode:backgroundBehavior:pushDelayThreshold:pushFailTimeout:pushAndPlayIFrameInterval:onlyPushIFrameInterval:pushAndPlayAVAudioSessionOption:onlyPushAVAudioSessionOption:onlyPlayAVAudioSessionOption:stopPlayOnPause:disableAudioManager:enableA50Support:enableDetectSpeakerAndVolume:reportNoneFatalRsTimeout:reportWarning:aecMode:enableVePlaySync:pushUrlParamsOverride:linkUrlParamsOverride:encUrlParamsOverride:playerExtraOptions:")
    Config(int sigMode, boolean pushVideo, int sdkPlayMode, int backgroundBehavior, int pushDelayThreshold, int pushFailTimeout, int pushAndPlayIFrameInterval, int onlyPushIFrameInterval,
           int pushAndPlayAVAudioSessionOption, int onlyPushAVAudioSessionOption,
           int onlyPlayAVAudioSessionOption, boolean stopPlayOnPause, boolean disableAudioManager,
           boolean enableA50Support, boolean enableDetectSpeakerAndVolume,
           boolean reportNoneFatalRsTimeout, boolean reportWarning, int aecMode,
           boolean enableVePlaySync,
           String pushUrlParamsOverride, String linkUrlParamsOverride, String encUrlParamsOverride,
           PlayerExtraOptions playerExtraOptions) {
      super(sigMode, pushVideo, sdkPlayMode, backgroundBehavior, pushDelayThreshold, pushFailTimeout, pushAndPlayIFrameInterval, onlyPushIFrameInterval, pushAndPlayAVAudioSessionOption, onlyPushAVAudioSessionOption,
              onlyPlayAVAudioSessionOption, stopPlayOnPause, disableAudioManager, enableA50Support,
              enableDetectSpeakerAndVolume, reportNoneFatalRsTimeout, reportWarning, aecMode,
              enableVePlaySync, pushUrlParamsOverride, linkUrlParamsOverride, encUrlParamsOverride,
              playerExtraOptions);
    }

    /**
     * Every required property gets a default, so build() on this builder always passes its
     * missing-property check. Callers override single values:
     * Config.builder().aecMode(AEC_AUTO).build() yields aecMode 3, sigMode APP_SIG (0),
     * sdkPlayMode SDK_PLAY_BOTH (0) and the rest of the defaults. The
     * reportNoneFatalRsTimeout(false) call in the chain changes nothing, since that setter stores
     * no value.
     */
    public static Builder builder() {
      return new Builder()
              .sigMode(APP_SIG)
              .pushVideo(true)
              .sdkPlayMode(SDK_PLAY_BOTH)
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
              .enableA50Support(false)
              .enableDetectSpeakerAndVolume(false)
              .reportNoneFatalRsTimeout(false)
              .reportWarning(false)
              .aecMode(AEC_FORCE_OFF)
              .enableVePlaySync(false)
              .pushUrlParamsOverride("")
              .linkUrlParamsOverride("")
              .encUrlParamsOverride("")
              .ijkExtraOptions(new PlayerExtraOptions());
    }

    /**
     * Fields use boxed types so that null means never set; build() relies on this to find gaps
     * before it unboxes the values into Config's constructor. There is no field for
     * reportNoneFatalRsTimeout.
     */
    public static final class Builder {
      private Integer aecMode;
      private Integer backgroundBehavior;
      private Boolean disableAudioManager;
      private Boolean enableA50Support;
      private Boolean enableDetectSpeakerAndVolume;
      private Boolean enableVePlaySync;
      private String encUrlParamsOverride;
      /**
       * Holds the value that build() passes to Config as playerExtraOptions.
       */
      private PlayerExtraOptions ijkExtraOptions;
      private String linkUrlParamsOverride;
      private Integer onlyPlayAVAudioSessionOption;
      private Integer onlyPushAVAudioSessionOption;
      private Integer onlyPushIFrameInterval;
      private Integer pushAndPlayAVAudioSessionOption;
      private Integer pushAndPlayIFrameInterval;
      private Integer pushDelayThreshold;
      private Integer pushFailTimeout;
      private String pushUrlParamsOverride;
      private Boolean pushVideo;
      private Boolean reportWarning;
      private Integer sdkPlayMode;
      private Integer sigMode;
      private Boolean stopPlayOnPause;

      Builder() {
      }

      /**
       * Every unset property is collected before anything is thrown, so one failure names all the
       * gaps. Each name is added with a leading space. If only pushVideo and aecMode are unset,
       * the message reads "Missing required properties: pushVideo aecMode". The checks run in a
       * fixed order, and that order sets the order of names in the message. They also make the
       * unboxing in the Config call below unable to hit a null.
       */
      public Config build() {
        String missing = "";
        if (sigMode == null) {
          missing += " sigMode";
        }
        if (pushVideo == null) {
          missing += " pushVideo";
        }
        if (sdkPlayMode == null) {
          missing += " sdkPlayMode";
        }
        if (backgroundBehavior == null) {
          missing += " backgroundBehavior";
        }
        if (pushDelayThreshold == null) {
          missing += " pushDelayThreshold";
        }
        if (pushFailTimeout == null) {
          missing += " pushFailTimeout";
        }
        if (pushAndPlayIFrameInterval == null) {
          missing += " pushAndPlayIFrameInterval";
        }
        if (onlyPushIFrameInterval == null) {
          missing += " onlyPushIFrameInterval";
        }
        if (pushAndPlayAVAudioSessionOption == null) {
          missing += " pushAndPlayAVAudioSessionOption";
        }
        if (onlyPushAVAudioSessionOption == null) {
          missing += " onlyPushAVAudioSessionOption";
        }
        if (onlyPlayAVAudioSessionOption == null) {
          missing += " onlyPlayAVAudioSessionOption";
        }
        if (stopPlayOnPause == null) {
          missing += " stopPlayOnPause";
        }
        if (disableAudioManager == null) {
          missing += " disableAudioManager";
        }
        if (enableA50Support == null) {
          missing += " enableA50Support";
        }
        if (enableDetectSpeakerAndVolume == null) {
          missing += " enableDetectSpeakerAndVolume";
        }
        if (reportWarning == null) {
          missing += " reportWarning";
        }
        if (aecMode == null) {
          missing += " aecMode";
        }
        if (enableVePlaySync == null) {
          missing += " enableVePlaySync";
        }
        if (pushUrlParamsOverride == null) {
          missing += " pushUrlParamsOverride";
        }
        if (linkUrlParamsOverride == null) {
          missing += " linkUrlParamsOverride";
        }
        if (encUrlParamsOverride == null) {
          missing += " encUrlParamsOverride";
        }
        if (ijkExtraOptions == null) {
          missing += " ijkExtraOptions";
        }
        // An empty string means every check passed; any gap throws IllegalStateException and no
        // Config is created.
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:" + missing);
        }
        // reportNoneFatalRsTimeout is no longer configurable and is always passed as false
        return new Config(sigMode, pushVideo, sdkPlayMode, backgroundBehavior, pushDelayThreshold,
                pushFailTimeout, pushAndPlayIFrameInterval, onlyPushIFrameInterval,
                pushAndPlayAVAudioSessionOption, onlyPushAVAudioSessionOption, onlyPlayAVAudioSessionOption,
                stopPlayOnPause, disableAudioManager, enableA50Support, enableDetectSpeakerAndVolume, false,
                reportWarning, aecMode, enableVePlaySync, pushUrlParamsOverride, linkUrlParamsOverride,
                encUrlParamsOverride, ijkExtraOptions);
      }

      /**
       * The primitive setters cannot receive null and do not check ranges; any int is stored.
       * After one of them is called, its field is non-null for build().
       */
      public Builder sigMode(int value) {
        sigMode = value;
        return this;
      }

      public Builder pushVideo(boolean value) {
        pushVideo = value;
        return this;
      }

      public Builder sdkPlayMode(int value) {
        sdkPlayMode = value;
        return this;
      }

      public Builder backgroundBehavior(int value) {
        backgroundBehavior = value;
        return this;
      }

      public Builder pushDelayThreshold(int value) {
        pushDelayThreshold = value;
        return this;
      }

      public Builder pushFailTimeout(int value) {
        pushFailTimeout = value;
        return this;
      }

      public Builder pushAndPlayIFrameInterval(int value) {
        pushAndPlayIFrameInterval = value;
        return this;
      }

      public Builder onlyPushIFrameInterval(int value) {
        onlyPushIFrameInterval = value;
        return this;
      }

      public Builder pushAndPlayAVAudioSessionOption(int value) {
        pushAndPlayAVAudioSessionOption = value;
        return this;
      }

      public Builder onlyPushAVAudioSessionOption(int value) {
        onlyPushAVAudioSessionOption = value;
        return this;
      }

      public Builder onlyPlayAVAudioSessionOption(int value) {
        onlyPlayAVAudioSessionOption = value;
        return this;
      }

      public Builder stopPlayOnPause(boolean value) {
        stopPlayOnPause = value;
        return this;
      }

      public Builder disableAudioManager(boolean value) {
        disableAudioManager = value;
        return this;
      }

      public Builder enableA50Support(boolean value) {
        enableA50Support = value;
        return this;
      }

      public Builder enableDetectSpeakerAndVolume(boolean value) {
        enableDetectSpeakerAndVolume = value;
        return this;
      }

      /**
       * The argument is discarded and the builder is returned, so calls chained through this
       * setter still compile and continue.
       */
      @Deprecated
      public Builder reportNoneFatalRsTimeout(boolean value) {
        return this;
      }

      public Builder reportWarning(boolean value) {
        reportWarning = value;
        return this;
      }

      public Builder aecMode(int value) {
        aecMode = value;
        return this;
      }

      public Builder enableVePlaySync(boolean value) {
        enableVePlaySync = value;
        return this;
      }

      /**
       * The String and options setters reject null at once with a NullPointerException that names
       * the property. The build() check for these fields can therefore only fail when the setter
       * was never called. The message uses the property name, not this parameter's name.
       */
      public Builder pushUrlParamsOverride(String pushUrlParams) {
        if (pushUrlParams == null) {
          throw new NullPointerException("Null pushUrlParamsOverride");
        }
        this.pushUrlParamsOverride = pushUrlParams;
        return this;
      }

      /**
       * Same eager null check as pushUrlParamsOverride.
       */
      public Builder linkUrlParamsOverride(String linkUrlParamsOverride) {
        if (linkUrlParamsOverride == null) {
          throw new NullPointerException("Null linkUrlParamsOverride");
        }
        this.linkUrlParamsOverride = linkUrlParamsOverride;
        return this;
      }

      /**
       * Same eager null check as pushUrlParamsOverride.
       */
      public Builder encUrlParamsOverride(String encUrlParamsOverride) {
        if (encUrlParamsOverride == null) {
          throw new NullPointerException("Null encUrlParamsOverride");
        }
        this.encUrlParamsOverride = encUrlParamsOverride;
        return this;
      }

      /**
       * Same eager null check; a new PlayerExtraOptions is the default from builder().
       */
      public Builder ijkExtraOptions(PlayerExtraOptions ijkExtraOptions) {
        if (ijkExtraOptions == null) {
          throw new NullPointerException("Null ijkExtraOptions");
        }
        this.ijkExtraOptions = ijkExtraOptions;
        return this;
      }
    }

    /**
     * These accessors read the values stored by the RoomConfig constructor; Config declares no
     * fields of its own.
     */
    public int sigMode() {
      return sigMode;
    }

    public boolean pushVideo() {
      return pushVideo;
    }

    public int backgroundBehavior() {
      return backgroundBehavior;
    }

    public int sdkPlayMode() {
      return sdkPlayMode;
    }

    public int pushDelayThreshold() {
      return pushDelayThreshold;
    }

    public int pushFailTimeout() {
      return pushFailTimeout;
    }

    public int pushAndPlayIFrameInterval() {
      return pushAndPlayIFrameInterval;
    }

    public int onlyPushIFrameInterval() {
      return onlyPushIFrameInterval;
    }

    public int pushAndPlayAVAudioSessionOption() {
      return pushAndPlayAVAudioSessionOption;
    }

    public int onlyPushAVAudioSessionOption() {
      return onlyPushAVAudioSessionOption;
    }

    public int onlyPlayAVAudioSessionOption() {
      return onlyPlayAVAudioSessionOption;
    }

    public boolean stopPlayOnPause() {
      return stopPlayOnPause;
    }

    public boolean disableAudioManager() {
      return disableAudioManager;
    }

    public boolean enableA50Support() {
      return enableA50Support;
    }

    public boolean enableDetectSpeakerAndVolume() {
      return enableDetectSpeakerAndVolume;
    }

    public boolean reportWarning() {
      return reportWarning;
    }

    public int aecMode() {
      return aecMode;
    }

    public boolean enableVePlaySync() {
      return enableVePlaySync;
    }

    public String pushUrlParamsOverride() {
      return pushUrlParamsOverride;
    }

    public String linkUrlParamsOverride() {
      return linkUrlParamsOverride;
    }

    public String encUrlParamsOverride() {
      return encUrlParamsOverride;
    }

    /**
     * The declared return type is Object, so callers must cast to PlayerExtraOptions to use the
     * value. No accessor is declared for reportNoneFatalRsTimeout.
     */
    public Object ijkExtraOptions() {
      return ijkExtraOptions;
    }
  }

  /**
   * ACCEPT is 0 and REJECT is 1.
   */
  public static final int TARGETS_FILTER_MODE_ACCEPT = 0;
  public static final int TARGETS_FILTER_MODE_REJECT = 1;

  /**
   * The three stop actions run from 0 to 2, from stopping the stream fully to keeping everything.
   */
  public static final int STOP_ACTION_STOP_STREAMING = 0;
  public static final int STOP_ACTION_KEEP_AUDIO = 1;
  public static final int STOP_ACTION_KEEP_ALL = 2;

  public static final int RECV_AUDIO_AND_VIDEO = 0;
  public static final int RECV_AUDIO_ONLY = 1;

  /**
   * APP_SIG is 0 and is the sigMode that builder() presets; SDK_SIG is 1 and MIX_SIG is 2.
   */
  public static final int SDK_SIG = 1;
  public static final int APP_SIG = 0;
  public static final int MIX_SIG = 2;

  public static final int LAYOUT_TYPE_SDK = 1;
  public static final int LAYOUT_TYPE_APP = 2;

  /**
   * SDK_PLAY_BOTH (0) is the sdkPlayMode preset by builder().
   */
  public static final int SDK_PLAY_BOTH = 0;
  public static final int SDK_PLAY_VIDEO_ONLY = 1;
  public static final int SDK_PLAY_AUDIO_ONLY = 2;
  public static final int SDK_PLAY_NONE = 3;

  public static final int CORE_STATUS_NET_RESULT = 1;


  public static final int DEFAULT_ROOM_SIZE = 9;

  /**
   * Stream modes start at 1; 0 is not a named mode.
   */
  public static final int STREAM_MODE_NONE  = 1;
  public static final int STREAM_MODE_ALL = 2;
  public static final int STREAM_MODE_PARTIAL = 3;
  public static final int STREAM_MODE_ONLY_ONE = 4;

  public static final int DOMAIN_RESOLVER_NONE = 0;
  public static final int DOMAIN_RESOLVER_ALI_DNS = 1;

  /**
   * The transport preference values run from 0 to 2.
   */
  public static final int FORCE_TCP = 0;
  public static final int PREFER_TCP = 1;
  public static final int PREFER_PTCP = 2;

  public static final int FEATURE_DISABLE = 0;
  public static final int FEATURE_ENABLE = 1;

  public static final int NETWORK_DEVICE_MOBILE = 0;
  public static final int NETWORK_DEVICE_WIFI = 1;

  /**
   * Connection kinds run from 0 (unknown) to 8 (none), with no gaps.
   */
  public static final int CONNECTION_UNKNOWN = 0;
  public static final int CONNECTION_ETHERNET = 1;
  public static final int CONNECTION_WIFI = 2;
  public static final int CONNECTION_4G = 3;
  public static final int CONNECTION_3G = 4;
  public static final int CONNECTION_2G = 5;
  public static final int CONNECTION_UNKNOWN_CELLULAR = 6;
  public static final int CONNECTION_BLUETOOTH = 7;
  public static final int CONNECTION_NONE = 8;

  /**
   * Error codes fall into separate numeric groups: 10000s, 3000s, 2000s and 3100s. Within the
   * 2000s the declaration order is not numeric: 2018 comes after 2019 and 2050 after 2051. Check
   * the whole list for collisions before adding a code.
   */
  public static final int ERR_RS_API_TIMEOUT = 10000;
  public static final int ERR_RS_UNKNOWN = 10001;

  public static final int ERR_MIX_PZVT_ERROR_INITIATIVE = 3001;
  public static final int ERR_MIX_PZVT_ERROR_PASSIVITY = 3002;
  public static final int ERR_MIX_START_RS_ERROR = 3003;
  public static final int ERR_MIX_STOP_RS_ERROR = 3004;
  public static final int ERR_PLAYER_ERR_AUDIO_DEV = 3005;
  
  public static final int ERR_FEATURE_GROUP_CHAT = 2000;
  public static final int ERR_INVALID_MESSAGE = 2004;
  public static final int ERR_RS_CHANGE_ROLE = 2009;
  public static final int ERR_HB_TIMEOUT = 2010;
  public static final int ERR_PUSH_TIMEOUT = 2011;
  public static final int ERR_BACKGROUND_TIMEOUT = 2012;
  public static final int ERR_INVALID_PLAY_TARGET = 2013;
  public static final int ERR_MULTIPLE_FULLSCREEN_WINDOW = 2019;
  public static final int ERR_WINDOW_DUPLICATE_ZINDEX = 2018;
  public static final int ERR_FULLSCREEN_WINDOW_WITH_WRONG_ZINDEX = 2020;
  public static final int ERR_USERWINDOW_AND_VIEW_MISMATCH = 2021;
  public static final int ERR_ALLOC_WINDOW_FAIL = 2022;
  public static final int ERR_TRANSCODER_FATAL = 2023;
  public static final int ERR_SIG_CONNECT_FAIL = 2024;
  public static final int ERR_EMPTY_SIG_URL = 2025;
  public static final int ERR_DISCONNECTED = 2026;
  public static final int ERR_START_CAMERA_FAIL = 2027;
  public static final int ERR_ADD_STREAM_FAIL = 2028;
  public static final int ERR_INVALID_LAYOUT_CONFIG = 2029;
  public static final int ERR_MULTIPLE_PEER = 2030;
  public static final int ERR_RESOURCE_BUSY = 2031;
  public static final int ERR_LEAVE_ALL_ROOM_ABNORMALLY = 2032;
  public static final int ERR_LONG_TIME_NO_PLAY = 2033;
  public static final int ERR_WRONG_NAME = 2040;
  public static final int ERR_REPORT_CAP_TIMEOUT = 2051;
  public static final int ERR_PZVT_REFRESH = 2050;

  /**
   * The two local audio capture errors share the 3100 group, apart from the 3000s mixer and player
   * errors above.
   */
  public static final int ERR_JOIN_WITH_LOCAL_AUDIO_CAP = 3100;
  
  public static final int ERR_LOCAL_AUDIO_CAP_AFTER_JOINED = 3101;

  /**
   * 0 means success. The deprecated codes sit in the 1000s block; the current failure codes run
   * from 1101 to 1107, and 1109 marks an invalid response.
   */
  public static final int RS_RESULT_SUCCESS = 0;
  @Deprecated
  public static final int RS_RESULT_ERROR_INVALID_ROOM_ID = 1001;
  @Deprecated
  public static final int RS_RESULT_ERROR_INVALID_UID = 1002;
  @Deprecated
  public static final int RS_RESULT_ERROR_OPERATION_NOT_ALLOWED = 1009;
  @Deprecated
  public static final int RS_RESULT_ERROR_OPERATION_FAIL = 1010;

  public static final int RS_RESULT_ERROR_JOIN_NOT_EXIST_ROOM = 1101;
  public static final int RS_RESULT_ERROR_LEAVE_NOT_EXIST_ROOM = 1102;
  public static final int RS_RESULT_ERROR_LEAVE_NOT_JOINED_ROOM = 1103;
  public static final int RS_RESULT_ERROR_JOIN_FULL_ROOMS = 1104;
  public static final int RS_RESULT_ERROR_LEAVE_ORIGIN_ALLOC_NEW_FAIL = 1105;
  public static final int RS_RESULT_ERROR_INTERNAL_DATA_INCONSISTENT = 1106;
  public static final int RS_RESULT_ERROR_BOTH_MERGE_SPLIT_INFO_PRESENT = 1107;
  public static final int RS_RESULT_ERROR_INVALID_RESPONSE = 1109;

  /**
   * The two leave-origin behaviors are 0 and 1.
   */
  public static final int LEAVE_ORIGIN_BEHAVIOR_LEAVE_ALL = 0;
  public static final int LEAVE_ORIGIN_BEHAVIOR_ALLOC_NEW_SLOT = 1;



  /**
   * Within each family the HIGH value is its BASE value plus 50, for example 500 and 550. AX_A200
   * is 100, lower than every other family, even though it is declared last.
   */
  public static final int AX_ADL_BASE = 300;
  public static final int AX_ADL_HIGH = 350;
  public static final int AX_A50_BASE = 500;
  public static final int AX_A50_HIGH = 550;
  public static final int AX_A40_BASE = 600;
  public static final int AX_A40_HIGH = 650;
  public static final int AX_A200 = 100;

  /**
   * The aspect-ratio modes run from 0 to 6, with no gaps.
   */
  public static final int AR_ASPECT_FIT_PARENT = 0;
  public static final int AR_ASPECT_FILL_PARENT = 1;
  public static final int AR_ASPECT_WRAP_CONTENT = 2;
  public static final int AR_MATCH_PARENT = 3;
  public static final int AR_16_9_FIT_PARENT = 4;
  public static final int AR_4_3_FIT_PARENT = 5;
  public static final int AR_FILL_WIDTH_ON_TOP = 6;

  /**
   * The protocol modes run from 0 to 2.
   */
  public static final int PROTO_MODE_PSP = 0;
  public static final int PROTO_MODE_PDP_PROXY = 1;
  public static final int PROTO_MODE_PDP_PURE = 2;

  /**
   * The leave reasons run from 0 to 2.
   */
  public static final int REASON_LEAVE_ROOM = 0;
  public static final int REASON_KICK_OUT = 1;
  public static final int REASON_MAIN_VE_LEFT = 2;

  /**
   * AEC modes use every value from 1 to 10; AEC_AUTO (3) is declared out of order. AEC_FORCE_OFF
   * is the aecMode that builder() presets.
   */
  public static final int AEC_AUTO = 3;

  // 主动关闭 AEC
  public static final int AEC_FORCE_OFF = 1;
  // 主动打开 AEC
  public static final int AEC_FORCE_ON = 2;
  // 优先使用 AEC, 如果不支持, 则不使用.
  public static final int AEC_PREFER_ON = 4;
  /**
   * 5 fills the gap between AEC_PREFER_ON (4) and the hardware and software modes that follow.
   */
  public static final int AEC_EARPHONE = 5;

  /**
   * Value 6 is the hardware-only mode.
   */
  public static final int AEC_HW_ONLY = 6;

  /**
   * The software-only modes are 7 and 8, one for each software canceller named.
   */
  public static final int AEC_SW_ONLY_AEC3 = 7;
  public static final int AEC_SW_ONLY_AECM = 8;

  /**
   * The combined hardware and software modes are 9 and 10, using the same two software variants.
   */
  public static final int AEC_HW_SW_AEC3 = 9;
  public static final int AEC_HW_SW_AECM = 10;

  public static final int POWZA_CALLBACK_CHANNEL_END = 3;

  /**
   * The status info types are 1 and 2.
   */
  public static final int STATUS_INFO_TYPE_PZVT_DELAY = 1;
  public static final int STATUS_INFO_TYPE_OTHER_PUSH_DELAY = 2;

  /**
   * Available is 1 and unavailable is 0.
   */
  public static final int PZVT_AVAILABLE = 1;
  public static final int PZVT_UNAVAILABLE = 0;

  /**
   * The same number, 5000, is also the starting value of rxTimeout below.
   */
  public static final int DEFAULT_RS_TIMEOUT_THRESHOLD = 5000;

  /**
   * The play stream modes run from 1 to 5.
   */
  public static final int PLAY_STREAM_MODE_MULTI_STREAM = 1;
  public static final int PLAY_STREAM_MODE_LOW_DELAY = 2;
  public static final int PLAY_STREAM_MODE_TRANS_SEG = 3;
  public static final int PLAY_STREAM_MODE_MSC = 4;
  public static final int PLAY_STREAM_MODE_EXTERNAL_CDN = 5;


  /**
   * This class only reads these three, through getters; their Java defaults are null and 0.
   */
  static String groupId;
  static int rsPort;
  static int ndSelect;
  /**
   * These fields are volatile because applyConfig writes them on the thread started by
   * getRxConfig. Each write becomes visible to other threads on its own, but the group is not
   * replaced as one unit, so a reader may see some new values alongside old ones.
   */
  static volatile int httpOverPtcpThreshold;
  static volatile int wsOverPtcpThreshold;
  static volatile int wsOverPtcpHb;
  static volatile int rsTransport;
  /**
   * These starting values (5000, 3, 8 and 2000) apply until a config load succeeds and applyConfig
   * overwrites them.
   */
  static volatile int rxTimeout = 5000;
  static volatile int rxRetry = 3;
  static volatile int rxFunctionBcInterval = 8;
  static volatile int videoReceiveBufferEventThreshold = 2000;
  /**
   * Null until setCaptureParam is called or applyConfig stores the capture_param of a loaded
   * result.
   */
  private static CaptureParam captureParam;

  /**
   * Defaults are a 0.5 drop rate and an average RTT of 500 until a setter or a loaded config
   * replaces them.
   */
  private static float maxDropRate = 0.5f;
  private static int maxAvgRtt = 500;
  private static boolean debug;

  /**
   * May return null before setCaptureParam or a successful config load.
   */
  public static CaptureParam getCaptureParam() {
    return captureParam;
  }

  public static void setCaptureParam(CaptureParam captureParam) {
    PIiRoomShared.captureParam = captureParam;
  }

  public static int getMaxAvgRtt() {
    return maxAvgRtt;
  }

  /**
   * No range check is made; applyConfig also passes server values through this setter.
   */
  public static void setMaxAvgRtt(int maxAvgRtt) {
    PIiRoomShared.maxAvgRtt = maxAvgRtt;
  }

  public static float getMaxDropRate() {
    return maxDropRate;
  }

  /**
   * No range check is made; applyConfig also passes server values through this setter.
   */
  public static void setMaxDropRate(float maxDropRate) {
    PIiRoomShared.maxDropRate = maxDropRate;
  }

  /**
   * Returns 0 unless the field has been assigned, since this class never writes it.
   */
  public static int getNdSelect() {
    return ndSelect;
  }

  public static int getRsPort() {
    return rsPort;
  }

  public static int getHttpOverPtcpThreshold() {
    return httpOverPtcpThreshold;
  }

  public static int getWsOverPtcpThreshold() {
    return wsOverPtcpThreshold;
  }

  public static int getWsOverPtcpHb() {
    return wsOverPtcpHb;
  }

  public static int getRsTransport() {
    return rsTransport;
  }

  public static int getRxTimeout() {
    return rxTimeout;
  }

  public static int getRxRetry() {
    return rxRetry;
  }

  public static int getRxFunctionBcInterval() {
    return rxFunctionBcInterval;
  }

  public static int getVideoReceiveBufferEventThreshold() {
    return videoReceiveBufferEventThreshold;
  }

  public static String getGroupId() {
    return groupId;
  }

  /**
   * A process-wide switch shared by every room, read and set through these two methods.
   */
  public static boolean isDebug() {
    return debug;
  }

  public static void toggleDebug(boolean debug) {
    PIiRoomShared.debug = debug;
  }

  /**
   * Get PI_iRoom Interactive config async
   *
   * @param groupId group to search
   */
  @ObjectiveCName("getRxConfig:roomServer:onSuccess:")
  public static void getRxConfig(String groupId, RoomServerClient roomServer, Runnable onSuccess) {
    // Returns at once; each call starts its own thread, so overlapping calls each run a full load
    // and the last one to apply wins. onSuccess runs on whatever thread delivers the server
    // response, and only after the values have been applied.
    new Thread(() -> loadRxConfig(roomServer, groupId, onSuccess)).start();
  }

  /**
   * On a failure the status code is dropped and onSuccess never runs, so the caller gets no
   * signal, and the static values keep their defaults or the last applied ones. A response with a
   * null rx_config is skipped the same way.
   */
  private static void loadRxConfig(RoomServerClient roomServer, String groupId, Runnable onSuccess) {
    roomServer.getConfig(groupId, new RsCallback<ConfigResult>() {
      @Override
      public void onResponse(ConfigResult configResult) {
        RxConfigSpec rxConfigSpec = configResult.rx_config();
        if (rxConfigSpec != null) {
          applyConfig(configResult);
          // onSuccess may be null; the load still applies the config without a callback.
          if (null != onSuccess) {
            onSuccess.run();
          }
        }
      }

      @Override
      public void onFailure(int statusCode) {
        // failures are ignored
      }
    });
  }

  /**
   * The caller must already have confirmed that rx_config is non-null, since the spec is read
   * again here and dereferenced without a check. captureParam is replaced by whatever the result
   * carries, then each spec value overwrites its static field.
   */
  private static void applyConfig(ConfigResult configResult) {
    RxConfigSpec rxConfigSpec = configResult.rx_config();
    captureParam = configResult.capture_param();
    rxTimeout = rxConfigSpec.rx_timeout();
    rxRetry = rxConfigSpec.rx_retry();
    rxFunctionBcInterval = rxConfigSpec.fs_bc_interval();
    // Drop rate and RTT go through their public setters; the other spec values are written
    // straight to the volatile fields.
    setMaxDropRate(rxConfigSpec.nt_mdr());
    setMaxAvgRtt(rxConfigSpec.nt_mar());
    rsTransport = rxConfigSpec.rs_transport();
    httpOverPtcpThreshold = rxConfigSpec.http_over_ptcp_th();
    wsOverPtcpThreshold = rxConfigSpec.ws_over_ptcp_th();
    wsOverPtcpHb = rxConfigSpec.ws_over_ptcp_hb();

    // The last value written; a reader that sees this update may still be reading some fields from
    // before the load.
    videoReceiveBufferEventThreshold = rxConfigSpec.vrecv_bufev_th();
  }
}
