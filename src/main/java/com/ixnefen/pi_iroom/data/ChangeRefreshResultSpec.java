/*
 * Immutable result of an iroom change refresh, built by AutoValue, holding a result code, several
 * optional lists and optional room, capture, signalling and receive settings. Gson reads and
 * writes it through the generated adapter returned by typeAdapter. Code that builds it locally
 * goes through builder(), which createPreloadResult uses to describe one room to pull in advance.
 * The get…Safely methods turn an absent list into an empty one, so callers can loop over the
 * result without a null check.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * iroom change refresh返回结果
 */

@AutoValue
public abstract class ChangeRefreshResultSpec {

  /**
   * 编码优化：启用
   */
  public static final int ENABLE_VE_OPT = 1;

  /**
   * Required result code; builder() sets it to 0 unless the caller overrides it.
   */
  public abstract int rs_result();

  /**
   * Null when the refresh carried no user actions; getActsSafely gives an empty list instead.
   */
  @Nullable
  public abstract List<UsAct> us_acts();
  @Nullable
  public abstract List<String> joined_srooms();
  @Nullable
  public abstract List<PlayTargetSpec> play_targets();

  @Nullable
  public abstract List<PushTargetSpec> push_targets();

  @Nullable
  public abstract PIiRoomConfig room_config();

  @Nullable
  public abstract AudioCaptureThresholds acth();

  @Nullable
  public abstract CaptureParam capture_param();

  @Nullable
  public abstract SigCmd sigcmd();


  /**
   * 信令服务器参数,可选
   */
  @Nullable
  public abstract Sig sig();

  /**
   * Six required int values with no factory or builder of their own, so this type is produced by
   * its generated Gson adapter; the outer Builder.acth setter takes an instance.
   */
  @AutoValue
  public static abstract class AudioCaptureThresholds {


    public abstract int chty();
    public abstract int mtry();
    public abstract int cint();
    public abstract int clci();
    public abstract int died();
    public abstract int lcif();


    public static TypeAdapter<AudioCaptureThresholds> typeAdapter(Gson gson) {
      return new AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds.GsonTypeAdapter(gson);
    }
  }
  /**
   * Adapter for the whole result; nested values such as Sig and AudioCaptureThresholds expose
   * their own typeAdapter methods.
   */
  public static TypeAdapter<ChangeRefreshResultSpec> typeAdapter(Gson gson){
      return new AutoValue_ChangeRefreshResultSpec.GsonTypeAdapter(gson);
  }
  /**
   * rs_result, enable_ve_opt, scene_play_type and status_policy are the only non-nullable
   * properties, and AutoValue's build() throws IllegalStateException if any required property is
   * unset. Presetting all four to 0 lets a caller set just the lists it needs and still build.
   */
  public static Builder builder(){
      return new AutoValue_ChangeRefreshResultSpec.Builder()
          .rs_result(0)
          .enable_ve_opt(0)
          .scene_play_type(0)
          .status_policy(0);
  }

  /**
   * 创建一个用于提前拉去的 ChangeRefreshResultSpec
   * @param creatorUid 直播间主播id
   * @param roomId 直播间id
   * @param  suggestedPlayMode 提前拉流的属性
   * @param suggestedPlayUrl 提前拉流的播放地址
   */
  @ObjectiveCName("createPreloadResultWithCreatorUid:withRoomId:withPlayStreamMode:withUrl:")
  public static ChangeRefreshResultSpec createPreloadResult(String creatorUid, String roomId, int suggestedPlayMode, String suggestedPlayUrl) {
    // Five-slot URL list indexed by play mode minus one. For suggestedPlayMode 2 the URL lands at
    // index 1 and the other four slots stay empty strings. Arrays.asList returns a fixed-size
    // list, so set works but the size stays 5. A mode outside 1 to 5 makes set throw
    // IndexOutOfBoundsException.
    final List<String> array = Arrays.asList("", "", "", "", "");
    array.set(suggestedPlayMode - 1, suggestedPlayUrl);
    // The target runs from the creator to an empty to_uid, carries the room id as srid, and takes
    // a separate five-empty-string list for pzb_data.
    PlayTargetSpec targetSpec = PlayTargetSpec.builder()
                    .play_stream_mode(suggestedPlayMode)
                    .srid(roomId)
                    .to_uid("")
                    .from_uid(creatorUid)
                    .pzb_data(Arrays.asList("", "", "", "", ""))
                    .url(array).build();

    // A receive config that has no setters called, so it holds whatever RxConfigSpec's builder
    // presets.
    RxConfigSpec configSpec = RxConfigSpec.builder().build();
    // The four int fields come in as 0 from builder(), and only the joined room, the single play
    // target and the receive config are set here. Every other nullable property stays null.
    ChangeRefreshResultSpec resultSpec = builder()
        .joined_srooms(Collections.singletonList(roomId))
        .play_targets(Collections.singletonList(targetSpec))
        .rx_config(configSpec)
        .build();
    return resultSpec;
  }

    /**
     * Each setter returns the builder for chaining. ObjectiveCName fixes the selector that the
     * j2objc-translated API exposes, so renaming a setter leaves that selector unchanged unless
     * the annotation is also edited.
     */
    @AutoValue.Builder
    public static abstract class Builder{

        public abstract ChangeRefreshResultSpec build();

        @ObjectiveCName("rs_result:")
        public abstract Builder rs_result(int rs_result);

        @ObjectiveCName("us_acts:")
        public abstract Builder us_acts(List<UsAct> us_acts);

        @ObjectiveCName("joined_srooms:")
        public abstract Builder joined_srooms(List<String> joined_srooms);

        @ObjectiveCName("play_targets:")
        public abstract Builder play_targets(List<PlayTargetSpec> play_targets);

        @ObjectiveCName("push_targets:")
        public abstract Builder push_targets(List<PushTargetSpec> push_targets);

        @ObjectiveCName("room_config:")
        public abstract Builder room_config(PIiRoomConfig room_config);

        /**
         * The parameter name differs from the property, but the method name acth is what AutoValue
         * matches to the accessor.
         */
        @ObjectiveCName("acth:")
        public abstract Builder acth(AudioCaptureThresholds audioCaptureThresholds);

        @ObjectiveCName("capture_param:")
        public abstract Builder capture_param(CaptureParam capture_param);

        @ObjectiveCName("sigcmd:")
        public abstract Builder sigcmd(SigCmd sigcmd);

        @ObjectiveCName("sig:")
        public abstract Builder sig(Sig sig);

      @ObjectiveCName("rx_config:")
      public abstract Builder rx_config(RxConfigSpec rx_config);

      @ObjectiveCName("app_private_data:")
      public abstract Builder app_private_data(String app_private_data);

      @ObjectiveCName("ec_param:")
      public abstract Builder ec_param(String ec_param);

      @ObjectiveCName("mc_global_params:")
      public abstract Builder mc_global_params(String mc_global_params);
      @ObjectiveCName("player_ext_param:")
      public abstract Builder player_ext_param(String player_ext_param);

      @ObjectiveCName("enable_ve_opt:")
      public abstract Builder enable_ve_opt(int enable_ve_opt);

      @ObjectiveCName("stream_event_cmd:")
      public abstract Builder stream_event_cmd(List<StreamEventCmd> stream_event_cmd);

      @ObjectiveCName("scene_play_type:")
      public abstract Builder scene_play_type(int scene_play_type);

      @ObjectiveCName("status_policy:")
      public abstract Builder status_policy(int status_policy);

    }

  /**
   * Signalling server parameters. url is the only property that may be null; the four ints are
   * required.
   */
  @AutoValue
  public abstract static class Sig {

    /**
     * 信令服务器参数
     */
    public static Builder builder() {
        // Unlike the outer builder, this one presets nothing. build() throws IllegalStateException
        // unless timeout, reconnection_attempts, reconnection_delay and transport have all been
        // set, though url may be left out.
        return new AutoValue_ChangeRefreshResultSpec_Sig.Builder();
    }
    @Nullable
    public abstract String url();
    public abstract int timeout();
    public abstract int reconnection_attempts();
    public abstract int reconnection_delay();

    public abstract int transport();
    
    /**
     * Arguments are positional and follow the accessor declaration order that the generated
     * constructor uses: url, timeout, reconnection_attempts, reconnection_delay, transport.
     */
    public static Sig create(String url, int timeout, int reconnection_attempts, int reconnection_delay,
        int transport) {
      return new AutoValue_ChangeRefreshResultSpec_Sig(url, timeout, reconnection_attempts,
          reconnection_delay, transport);
    }


    public static TypeAdapter<Sig> typeAdapter(Gson gson) {
      return new AutoValue_ChangeRefreshResultSpec_Sig.GsonTypeAdapter(gson);
    }


    @AutoValue.Builder
    public abstract static class Builder {

      @ObjectiveCName("url:")
      public abstract Builder url(String url);
      @ObjectiveCName("timeout:")
      public abstract Builder timeout(int timeout);
      @ObjectiveCName("reconnection_attempts:")
      public abstract Builder reconnection_attempts(int reconnection_attempts);
      @ObjectiveCName("reconnection_delay:")
      public abstract Builder reconnection_delay(int reconnection_delay);
      @ObjectiveCName("transport:")
      public abstract Builder transport(int transport);
      public abstract Sig build();
    }

  }

  @Nullable
  public abstract String app_private_data();

  @Nullable
  public abstract String ec_param();

  @Nullable
  public abstract String mc_global_params();
  @Nullable
  public abstract String player_ext_param();

  /**
   * ENABLE_VE_OPT holds 1 as the enabled value; builder() defaults this property to 0.
   */
  public abstract int enable_ve_opt();

  @Nullable
  public abstract RxConfigSpec rx_config();

  @Nullable
  public abstract List<StreamEventCmd> stream_event_cmd();

  public abstract int scene_play_type();

  public abstract int status_policy();

  /**
   * 安全步取 us_acts
   */
  public List<UsAct> getActsSafely() {
    // When us_acts is absent this returns Collections.emptyList(), which is immutable, so callers
    // must not add to the result.
    return us_acts() == null ? Collections.emptyList() : us_acts();
  }

  /**
   * Same null-to-empty rule as getActsSafely, applied to joined_srooms.
   */
  public List<String> getJoinedRoomsSafely() {
    return joined_srooms() == null ? Collections.emptyList() : joined_srooms();
  }

  public List<PlayTargetSpec> getPlayTargetsSafely() {
    return play_targets() == null ? Collections.emptyList() : play_targets();
  }

  public List<PushTargetSpec> getPushTargetsSafely() {
    return push_targets() == null ? Collections.emptyList() : push_targets();
  }

  public List<StreamEventCmd> getStreamEventCmdsSafely() {
    return stream_event_cmd() == null ? Collections.emptyList() : stream_event_cmd();
  }
}
