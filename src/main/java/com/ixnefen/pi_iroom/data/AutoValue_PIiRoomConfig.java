/*
 * Turns a PIiRoomConfig into a JSON object and back using Gson, and supplies the concrete class
 * that the reader builds. The constructor passes every value straight to $AutoValue_PIiRoomConfig.
 * GsonTypeAdapter.write emits the fields in a fixed order under snake_case keys, except
 * "playerExtraOptions", which is camelCase. GsonTypeAdapter.read accepts the keys in any order,
 * skips unknown keys and JSON nulls, and falls back to 0, false or null for anything absent. Both
 * methods fetch their delegate adapters from the Gson instance on first need and cache them in
 * shared volatile fields.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Concrete subclass instantiated by GsonTypeAdapter.read. It holds no state or behaviour of its
 * own beyond what the superclass constructor receives.
 */
final class AutoValue_PIiRoomConfig extends $AutoValue_PIiRoomConfig {

  /**
   * Takes the values in exactly the order the superclass constructor declares them. Many
   * neighbours share a type (runs of int and boolean), so swapping two arguments would still
   * compile but would silently move a value into the wrong property.
   */
  AutoValue_PIiRoomConfig(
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
    // Positional hand-off: the argument order here and in the call at the end of read must both
    // match this parameter list.
    super(
        sigMode,
        pushVideo,
        playerShowBlackWhenAudioOnly,
        enableSdkSigWhenRSCache,
        sdkPlayMode,
        backgroundBehavior,
        pushDelayThreshold,
        pushFailTimeout,
        pushAndPlayIFrameInterval,
        onlyPushIFrameInterval,
        pushAndPlayAVAudioSessionOption,
        onlyPushAVAudioSessionOption,
        onlyPlayAVAudioSessionOption,
        stopPlayOnPause,
        disableAudioManager,
        enableDetectSpeakerAndVolume,
        reportWarning,
        aecMode,
        enableVePlaySync,
        debugLogging,
        preferRecvUsers,
        preferRecvMode,
        playerScaleType,
        pushUrlParamsOverride,
        linkUrlParamsOverride,
        encUrlParamsOverride,
        playerExtraOptions);
  }

  /**
   * Registered with a Gson instance to convert PIiRoomConfig values. A single instance may be
   * shared, so write and read keep no per-call state in fields other than the adapter caches
   * below.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PIiRoomConfig> {

    /**
     * Source of every delegate adapter; kept so lookups can be made lazily instead of in the
     * constructor.
     */
    private final Gson gson;
    /**
     * Lazily filled cache shared by write and read; volatile so an adapter stored by one thread is
     * seen fully by others. Two threads may both find it null and both look it up; either result
     * is stored and the other is simply replaced.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Same lazy, volatile caching as booleanAdapter. It serves every int property, boxing on write
     * and unboxing on read.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    /**
     * Cached adapter for the parameterized list type, which cannot be requested with a plain Class
     * object.
     */
    private volatile TypeAdapter<ArrayList<User>> arrayListUserAdapter;
    /**
     * Shared by the three URL-parameter override strings.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<PlayerExtraOptions> playerExtraOptionsAdapter;

    /**
     * Performs no adapter lookups, so creating the adapter is cheap and does not depend on other
     * adapters already being registered in gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PIiRoomConfig object) throws IOException {
      // A null config becomes a bare JSON null rather than an empty object; read maps that back to
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("sig_mode");
      // The volatile field is read once into a local, and the method uses the local afterwards,
      // avoiding repeated volatile reads.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      // sig_mode is the first int written, so this lookup also supplies intAdapter for every later
      // int field. Moving an int property above it would require moving the lookup too.
      intAdapter.write(jsonWriter, object.sigMode());
      jsonWriter.name("push_video");
      // push_video is the first boolean, so every later boolean write reuses the adapter fetched
      // here without checking for null again.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.pushVideo());
      jsonWriter.name("player_show_black_when_audio_only");
      // Relies on booleanAdapter having been set just above, an ordering dependency within this
      // method.
      booleanAdapter.write(jsonWriter, object.playerShowBlackWhenAudioOnly());
      jsonWriter.name("enable_sdk_sig_when_rs_cache");
      booleanAdapter.write(jsonWriter, object.enableSdkSigWhenRSCache());
      jsonWriter.name("sdk_play_mode");
      intAdapter.write(jsonWriter, object.sdkPlayMode());
      jsonWriter.name("background_behavior");
      intAdapter.write(jsonWriter, object.backgroundBehavior());
      jsonWriter.name("push_delay_threshold");
      intAdapter.write(jsonWriter, object.pushDelayThreshold());
      jsonWriter.name("push_fail_timeout");
      intAdapter.write(jsonWriter, object.pushFailTimeout());
      jsonWriter.name("push_and_play_i_frame_interval");
      intAdapter.write(jsonWriter, object.pushAndPlayIFrameInterval());
      jsonWriter.name("only_push_i_frame_interval");
      intAdapter.write(jsonWriter, object.onlyPushIFrameInterval());
      jsonWriter.name("push_and_play_av_audio_session_option");
      intAdapter.write(jsonWriter, object.pushAndPlayAVAudioSessionOption());
      jsonWriter.name("only_push_av_audio_session_option");
      intAdapter.write(jsonWriter, object.onlyPushAVAudioSessionOption());
      jsonWriter.name("only_play_av_audio_session_option");
      intAdapter.write(jsonWriter, object.onlyPlayAVAudioSessionOption());
      jsonWriter.name("stop_play_on_pause");
      booleanAdapter.write(jsonWriter, object.stopPlayOnPause());
      jsonWriter.name("disable_audio_manager");
      booleanAdapter.write(jsonWriter, object.disableAudioManager());
      jsonWriter.name("enable_detect_speaker_and_volume");
      booleanAdapter.write(jsonWriter, object.enableDetectSpeakerAndVolume());
      jsonWriter.name("report_warning");
      booleanAdapter.write(jsonWriter, object.reportWarning());
      jsonWriter.name("aec_mode");
      intAdapter.write(jsonWriter, object.aecMode());
      jsonWriter.name("enable_ve_play_sync");
      booleanAdapter.write(jsonWriter, object.enableVePlaySync());
      jsonWriter.name("debug_logging");
      booleanAdapter.write(jsonWriter, object.debugLogging());
      jsonWriter.name("prefer_recv_users");
      // Optional values are checked before any adapter lookup, so a config whose optional fields
      // are all null never fetches those adapters during write.
      if (object.preferRecvUsers() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<User>> arrayListUserAdapter = this.arrayListUserAdapter;
        if (arrayListUserAdapter == null) {
          // getParameterized builds the runtime type ArrayList<User>. Gson returns it as a
          // wildcard adapter, hence the unchecked cast and the method's @SuppressWarnings.
          arrayListUserAdapter = (TypeAdapter<ArrayList<User>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, User.class));
          this.arrayListUserAdapter = arrayListUserAdapter;
        }
        arrayListUserAdapter.write(jsonWriter, object.preferRecvUsers());
      }
      jsonWriter.name("prefer_recv_mode");
      intAdapter.write(jsonWriter, object.preferRecvMode());
      jsonWriter.name("player_scale_type");
      intAdapter.write(jsonWriter, object.playerScaleType());
      jsonWriter.name("push_url_params_override");
      if (object.pushUrlParamsOverride() == null) {
        jsonWriter.nullValue();
      } else {
        // Each of the three string branches repeats the lookup because any one of them may be the
        // first non-null string reached.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.pushUrlParamsOverride());
      }
      jsonWriter.name("link_url_params_override");
      if (object.linkUrlParamsOverride() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.linkUrlParamsOverride());
      }
      jsonWriter.name("enc_url_params_override");
      if (object.encUrlParamsOverride() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.encUrlParamsOverride());
      }
      // The only camelCase key in the object. The matching case in read must use the identical
      // spelling, or the value is skipped on the way back in.
      jsonWriter.name("playerExtraOptions");
      if (object.playerExtraOptions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PlayerExtraOptions> playerExtraOptionsAdapter = this.playerExtraOptionsAdapter;
        if (playerExtraOptionsAdapter == null) {
          playerExtraOptionsAdapter = gson.getAdapter(PlayerExtraOptions.class);
          this.playerExtraOptionsAdapter = playerExtraOptionsAdapter;
        }
        playerExtraOptionsAdapter.write(jsonWriter, object.playerExtraOptions());
      }
      // Closes the object opened at the start; every path that reaches here has written all keys.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PIiRoomConfig read(JsonReader jsonReader) throws IOException {
      // Mirror of the null branch in write: a top-level JSON null yields a null config and
      // consumes the token, leaving the reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each property starts at its Java default, which is the value used when the key is missing.
      // For example, {"sig_mode":2,"push_video":true,"x":1,"aec_mode":null} gives sigMode 2 and
      // push video true, skips x, leaves aecMode at 0, and leaves every other field at 0, false or
      // null.
      int sigMode = 0;
      boolean defaultPushVideo = false;
      boolean playerShowBlackWhenAudioOnly = false;
      boolean enableSdkSigWhenRSCache = false;
      int sdkPlayMode = 0;
      int backgroundBehavior = 0;
      int pushDelayThreshold = 0;
      int pushFailTimeout = 0;
      int pushAndPlayIFrameInterval = 0;
      int onlyPushIFrameInterval = 0;
      int pushAndPlayAVAudioSessionOption = 0;
      int onlyPushAVAudioSessionOption = 0;
      int onlyPlayAVAudioSessionOption = 0;
      boolean stopPlayOnPause = false;
      boolean disableAudioManager = false;
      boolean enableDetectSpeakerAndVolume = false;
      boolean reportWarning = false;
      int aecMode = 0;
      boolean enableVePlaySync = false;
      boolean debugLogging = false;
      ArrayList<User> preferRecvUsers = null;
      int preferRecvMode = 0;
      int playerScaleType = 0;
      String pushUrlParamsOverride = null;
      String linkUrlParamsOverride = null;
      String encUrlParamsOverride = null;
      PlayerExtraOptions playerExtraOptions = null;
      // Keys are handled in whatever order they arrive. If a key repeats, each occurrence
      // overwrites the local, so the last one wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, keeping the default. Without this,
        // Gson's Integer or Boolean adapter would return null for the value, and assigning it to
        // an int or boolean local would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matches the exact key strings used by write. Keys are case-sensitive, so a differently
        // spelled key falls through to default.
        switch (_name) {
          case "sig_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            // The Integer result is unboxed into the int local; null is already ruled out by the
            // check above.
            sigMode = intAdapter.read(jsonReader);
            break;
          }
          case "push_video": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // The value goes into defaultPushVideo, which is passed to the constructor as the
            // pushVideo property.
            defaultPushVideo = booleanAdapter.read(jsonReader);
            break;
          }
          case "player_show_black_when_audio_only": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            playerShowBlackWhenAudioOnly = booleanAdapter.read(jsonReader);
            break;
          }
          case "enable_sdk_sig_when_rs_cache": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            enableSdkSigWhenRSCache = booleanAdapter.read(jsonReader);
            break;
          }
          case "sdk_play_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            sdkPlayMode = intAdapter.read(jsonReader);
            break;
          }
          case "background_behavior": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            backgroundBehavior = intAdapter.read(jsonReader);
            break;
          }
          case "push_delay_threshold": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            pushDelayThreshold = intAdapter.read(jsonReader);
            break;
          }
          case "push_fail_timeout": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            pushFailTimeout = intAdapter.read(jsonReader);
            break;
          }
          case "push_and_play_i_frame_interval": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            pushAndPlayIFrameInterval = intAdapter.read(jsonReader);
            break;
          }
          case "only_push_i_frame_interval": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            onlyPushIFrameInterval = intAdapter.read(jsonReader);
            break;
          }
          case "push_and_play_av_audio_session_option": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            pushAndPlayAVAudioSessionOption = intAdapter.read(jsonReader);
            break;
          }
          case "only_push_av_audio_session_option": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            onlyPushAVAudioSessionOption = intAdapter.read(jsonReader);
            break;
          }
          case "only_play_av_audio_session_option": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            onlyPlayAVAudioSessionOption = intAdapter.read(jsonReader);
            break;
          }
          case "stop_play_on_pause": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            stopPlayOnPause = booleanAdapter.read(jsonReader);
            break;
          }
          case "disable_audio_manager": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            disableAudioManager = booleanAdapter.read(jsonReader);
            break;
          }
          case "enable_detect_speaker_and_volume": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            enableDetectSpeakerAndVolume = booleanAdapter.read(jsonReader);
            break;
          }
          case "report_warning": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            reportWarning = booleanAdapter.read(jsonReader);
            break;
          }
          case "aec_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            aecMode = intAdapter.read(jsonReader);
            break;
          }
          case "enable_ve_play_sync": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            enableVePlaySync = booleanAdapter.read(jsonReader);
            break;
          }
          case "debug_logging": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            debugLogging = booleanAdapter.read(jsonReader);
            break;
          }
          case "prefer_recv_users": {
            TypeAdapter<ArrayList<User>> arrayListUserAdapter = this.arrayListUserAdapter;
            if (arrayListUserAdapter == null) {
              arrayListUserAdapter = (TypeAdapter<ArrayList<User>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, User.class));
              this.arrayListUserAdapter = arrayListUserAdapter;
            }
            // The list is built entirely by the delegate adapter; any entry that adapter cannot
            // read makes the whole read fail.
            preferRecvUsers = arrayListUserAdapter.read(jsonReader);
            break;
          }
          case "prefer_recv_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            preferRecvMode = intAdapter.read(jsonReader);
            break;
          }
          case "player_scale_type": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            playerScaleType = intAdapter.read(jsonReader);
            break;
          }
          case "push_url_params_override": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            pushUrlParamsOverride = stringAdapter.read(jsonReader);
            break;
          }
          case "link_url_params_override": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            linkUrlParamsOverride = stringAdapter.read(jsonReader);
            break;
          }
          case "enc_url_params_override": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            encUrlParamsOverride = stringAdapter.read(jsonReader);
            break;
          }
          // Exact camelCase match with the key emitted by write. A snake_case
          // "player_extra_options" key would not match and would be skipped.
          case "playerExtraOptions": {
            TypeAdapter<PlayerExtraOptions> playerExtraOptionsAdapter = this.playerExtraOptionsAdapter;
            if (playerExtraOptionsAdapter == null) {
              playerExtraOptionsAdapter = gson.getAdapter(PlayerExtraOptions.class);
              this.playerExtraOptionsAdapter = playerExtraOptionsAdapter;
            }
            playerExtraOptions = playerExtraOptionsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value (scalar, array or nested object) skipped, so extra
          // fields in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the caller's reader is left positioned after this object.
      jsonReader.endObject();
      // Builds the result from the locals in the same positional order as the constructor. Any
      // property never seen keeps its default from the declarations above.
      return new AutoValue_PIiRoomConfig(
          sigMode,
          defaultPushVideo,
          playerShowBlackWhenAudioOnly,
          enableSdkSigWhenRSCache,
          sdkPlayMode,
          backgroundBehavior,
          pushDelayThreshold,
          pushFailTimeout,
          pushAndPlayIFrameInterval,
          onlyPushIFrameInterval,
          pushAndPlayAVAudioSessionOption,
          onlyPushAVAudioSessionOption,
          onlyPlayAVAudioSessionOption,
          stopPlayOnPause,
          disableAudioManager,
          enableDetectSpeakerAndVolume,
          reportWarning,
          aecMode,
          enableVePlaySync,
          debugLogging,
          preferRecvUsers,
          preferRecvMode,
          playerScaleType,
          pushUrlParamsOverride,
          linkUrlParamsOverride,
          encUrlParamsOverride,
          playerExtraOptions);
    }
  }

}
