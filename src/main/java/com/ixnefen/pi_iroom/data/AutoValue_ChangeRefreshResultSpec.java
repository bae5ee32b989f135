/*
 * Holds the concrete value class for ChangeRefreshResultSpec and a Gson TypeAdapter that turns it
 * into JSON and back. The class only forwards its nineteen constructor arguments to its
 * superclass, which stores them and exposes the accessors the adapter calls. Writing walks those
 * accessors in a fixed order and emits every key, using JSON null for absent references. Reading
 * accepts keys in any order and leaves absent, null or unknown keys at their defaults, then calls
 * the constructor once with all collected values. Each nested type is handled by a delegate
 * adapter fetched from the shared Gson instance on first use and cached in a field.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The constructor has package access, so only code in this package, such as read below, can build
 * instances.
 */
final class AutoValue_ChangeRefreshResultSpec extends $AutoValue_ChangeRefreshResultSpec {
  /**
   * The four int parameters (rs_result, enable_ve_opt, scene_play_type, status_policy) are
   * primitives and cannot be null; every other parameter may be null, and read below passes null
   * for any key that was missing or null in the JSON.
   */
  AutoValue_ChangeRefreshResultSpec(
      int rs_result,
      @Nullable PIiRoomConfig room_config,
      @Nullable CaptureParam capture_param,
      int enable_ve_opt,
      int scene_play_type,
      @Nullable String app_private_data,
      int status_policy,
      @Nullable List<String> joined_srooms,
      @Nullable List<PushTargetSpec> push_targets,
      @Nullable List<PlayTargetSpec> play_targets,
      @Nullable SigCmd sigcmd,
      @Nullable List<StreamEventCmd> stream_event_cmd,
      @Nullable List<UsAct> us_acts,
      @Nullable RxConfigSpec rx_config,
      @Nullable String mc_global_params,
      @Nullable String ec_param,
      @Nullable Sig sig,
      @Nullable AudioCaptureThresholds acth,
      @Nullable String player_ext_param) {
    // Argument order must match the superclass constructor exactly; several parameters share a
    // type (four ints, four Strings), so swapping two of them would still compile but store values
    // under the wrong accessor.
    super(
        rs_result,
        room_config,
        capture_param,
        enable_ve_opt,
        scene_play_type,
        app_private_data,
        status_policy,
        joined_srooms,
        push_targets,
        play_targets,
        sigcmd,
        stream_event_cmd,
        us_acts,
        rx_config,
        mc_global_params,
        ec_param,
        sig,
        acth,
        player_ext_param);
  }

  /**
   * Holds one Gson and a cache of delegate adapters that fills lazily, so one instance can serve
   * many write and read calls; the fields are volatile so a delegate stored by one thread is
   * visible to others.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChangeRefreshResultSpec> {
    /**
     * Every delegate comes from this instance, so any adapters registered on it for the nested
     * types also apply inside this object.
     */
    private final Gson gson;
    /**
     * Shared by all four int properties; going through Integer.class means values are boxed on
     * write and unboxed on read.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<PIiRoomConfig> pIiRoomConfigAdapter;
    private volatile TypeAdapter<CaptureParam> captureParamAdapter;
    /**
     * Shared by app_private_data, mc_global_params, ec_param and player_ext_param.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Each list property gets its own cached adapter because the element type differs from list to
     * list.
     */
    private volatile TypeAdapter<List<String>> listStringAdapter;
    private volatile TypeAdapter<List<PushTargetSpec>> listPushTargetSpecAdapter;
    private volatile TypeAdapter<List<PlayTargetSpec>> listPlayTargetSpecAdapter;
    private volatile TypeAdapter<SigCmd> sigCmdAdapter;
    private volatile TypeAdapter<List<StreamEventCmd>> listStreamEventCmdAdapter;
    private volatile TypeAdapter<List<UsAct>> listUsActAdapter;
    private volatile TypeAdapter<RxConfigSpec> rxConfigSpecAdapter;
    private volatile TypeAdapter<Sig> sigAdapter;
    private volatile TypeAdapter<AudioCaptureThresholds> audioCaptureThresholdsAdapter;

    /**
     * No delegates are fetched here; each one is looked up the first time write or read needs it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits one JSON object with all nineteen keys, always in the same order, even when a value is
     * absent.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChangeRefreshResultSpec object) throws IOException {
      // A null spec becomes JSON null instead of an empty object, matching the null check at the
      // start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each key written here must match a case label in read exactly; otherwise the value would
      // fall into read's default branch and be skipped on read-back.
      jsonWriter.name("rs_result");
      // Lazy lookup used for every field: copy the volatile field into a local, fetch from Gson
      // only if it is still null, then store it. Two threads racing here may both fetch; the later
      // store replaces the earlier one.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      // The int accessor is boxed to Integer to fit the adapter; a value of 0 is written as 0, not
      // omitted.
      intAdapter.write(jsonWriter, object.rs_result());
      jsonWriter.name("room_config");
      // Nullable references are checked before the adapter is touched, so a missing room_config is
      // written as "room_config":null and no delegate is fetched for it.
      if (object.room_config() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PIiRoomConfig> pIiRoomConfigAdapter = this.pIiRoomConfigAdapter;
        if (pIiRoomConfigAdapter == null) {
          pIiRoomConfigAdapter = gson.getAdapter(PIiRoomConfig.class);
          this.pIiRoomConfigAdapter = pIiRoomConfigAdapter;
        }
        pIiRoomConfigAdapter.write(jsonWriter, object.room_config());
      }
      jsonWriter.name("capture_param");
      if (object.capture_param() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CaptureParam> captureParamAdapter = this.captureParamAdapter;
        if (captureParamAdapter == null) {
          captureParamAdapter = gson.getAdapter(CaptureParam.class);
          this.captureParamAdapter = captureParamAdapter;
        }
        captureParamAdapter.write(jsonWriter, object.capture_param());
      }
      jsonWriter.name("enable_ve_opt");
      // The field was already filled while writing rs_result in this call, so this branch reuses
      // that adapter.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        intAdapter1 = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter1;
      }
      intAdapter1.write(jsonWriter, object.enable_ve_opt());
      jsonWriter.name("scene_play_type");
      TypeAdapter<Integer> intAdapter2 = this.intAdapter;
      if (intAdapter2 == null) {
        intAdapter2 = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter2;
      }
      intAdapter2.write(jsonWriter, object.scene_play_type());
      jsonWriter.name("app_private_data");
      if (object.app_private_data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.app_private_data());
      }
      jsonWriter.name("status_policy");
      TypeAdapter<Integer> intAdapter3 = this.intAdapter;
      if (intAdapter3 == null) {
        intAdapter3 = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter3;
      }
      intAdapter3.write(jsonWriter, object.status_policy());
      jsonWriter.name("joined_srooms");
      if (object.joined_srooms() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          // The anonymous TypeToken subclass keeps the List<String> element type at runtime, so
          // Gson returns an adapter that handles each element as a string rather than an untyped
          // list.
          listStringAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
          this.listStringAdapter = listStringAdapter;
        }
        listStringAdapter.write(jsonWriter, object.joined_srooms());
      }
      jsonWriter.name("push_targets");
      if (object.push_targets() == null) {
        jsonWriter.nullValue();
      } else {
        // Each element is written by the adapter Gson has for PushTargetSpec; a null list becomes
        // null, while an empty list becomes [].
        TypeAdapter<List<PushTargetSpec>> listPushTargetSpecAdapter = this.listPushTargetSpecAdapter;
        if (listPushTargetSpecAdapter == null) {
          listPushTargetSpecAdapter = gson.getAdapter(new TypeToken<List<PushTargetSpec>>() { });
          this.listPushTargetSpecAdapter = listPushTargetSpecAdapter;
        }
        listPushTargetSpecAdapter.write(jsonWriter, object.push_targets());
      }
      jsonWriter.name("play_targets");
      if (object.play_targets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PlayTargetSpec>> listPlayTargetSpecAdapter = this.listPlayTargetSpecAdapter;
        if (listPlayTargetSpecAdapter == null) {
          listPlayTargetSpecAdapter = gson.getAdapter(new TypeToken<List<PlayTargetSpec>>() { });
          this.listPlayTargetSpecAdapter = listPlayTargetSpecAdapter;
        }
        listPlayTargetSpecAdapter.write(jsonWriter, object.play_targets());
      }
      jsonWriter.name("sigcmd");
      if (object.sigcmd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SigCmd> sigCmdAdapter = this.sigCmdAdapter;
        if (sigCmdAdapter == null) {
          sigCmdAdapter = gson.getAdapter(SigCmd.class);
          this.sigCmdAdapter = sigCmdAdapter;
        }
        sigCmdAdapter.write(jsonWriter, object.sigcmd());
      }
      jsonWriter.name("stream_event_cmd");
      if (object.stream_event_cmd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<StreamEventCmd>> listStreamEventCmdAdapter = this.listStreamEventCmdAdapter;
        if (listStreamEventCmdAdapter == null) {
          listStreamEventCmdAdapter = gson.getAdapter(new TypeToken<List<StreamEventCmd>>() { });
          this.listStreamEventCmdAdapter = listStreamEventCmdAdapter;
        }
        listStreamEventCmdAdapter.write(jsonWriter, object.stream_event_cmd());
      }
      jsonWriter.name("us_acts");
      if (object.us_acts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<UsAct>> listUsActAdapter = this.listUsActAdapter;
        if (listUsActAdapter == null) {
          listUsActAdapter = gson.getAdapter(new TypeToken<List<UsAct>>() { });
          this.listUsActAdapter = listUsActAdapter;
        }
        listUsActAdapter.write(jsonWriter, object.us_acts());
      }
      jsonWriter.name("rx_config");
      if (object.rx_config() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<RxConfigSpec> rxConfigSpecAdapter = this.rxConfigSpecAdapter;
        if (rxConfigSpecAdapter == null) {
          rxConfigSpecAdapter = gson.getAdapter(RxConfigSpec.class);
          this.rxConfigSpecAdapter = rxConfigSpecAdapter;
        }
        rxConfigSpecAdapter.write(jsonWriter, object.rx_config());
      }
      jsonWriter.name("mc_global_params");
      if (object.mc_global_params() == null) {
        jsonWriter.nullValue();
      } else {
        // Written as a JSON string through the shared String adapter, so any text inside is
        // escaped, not embedded as nested JSON.
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.write(jsonWriter, object.mc_global_params());
      }
      jsonWriter.name("ec_param");
      if (object.ec_param() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          stringAdapter2 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter2;
        }
        stringAdapter2.write(jsonWriter, object.ec_param());
      }
      jsonWriter.name("sig");
      if (object.sig() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Sig> sigAdapter = this.sigAdapter;
        if (sigAdapter == null) {
          sigAdapter = gson.getAdapter(Sig.class);
          this.sigAdapter = sigAdapter;
        }
        sigAdapter.write(jsonWriter, object.sig());
      }
      // Written as a nested value by the AudioCaptureThresholds adapter, or as null when absent.
      jsonWriter.name("acth");
      if (object.acth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AudioCaptureThresholds> audioCaptureThresholdsAdapter = this.audioCaptureThresholdsAdapter;
        if (audioCaptureThresholdsAdapter == null) {
          audioCaptureThresholdsAdapter = gson.getAdapter(AudioCaptureThresholds.class);
          this.audioCaptureThresholdsAdapter = audioCaptureThresholdsAdapter;
        }
        audioCaptureThresholdsAdapter.write(jsonWriter, object.acth());
      }
      jsonWriter.name("player_ext_param");
      if (object.player_ext_param() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
          stringAdapter3 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter3;
        }
        stringAdapter3.write(jsonWriter, object.player_ext_param());
      }
      // Closes the object; if a delegate threw earlier, the writer is left mid-object and the
      // IOException reaches the caller.
      jsonWriter.endObject();
    }

    /**
     * Builds a spec from one JSON object, tolerating keys in any order, missing keys, extra keys
     * and explicit nulls. Example: {"enable_ve_opt":2,"rs_result":null,"extra":[1]} yields
     * enable_ve_opt 2, rs_result 0, every reference null, and "extra" skipped.
     */
    @Override
    public ChangeRefreshResultSpec read(JsonReader jsonReader) throws IOException {
      // Only a top-level JSON null means no spec; any other token that is not an object makes
      // beginObject throw.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults used when a key is missing or null: 0 for the ints and null for everything else,
      // so an absent rs_result cannot be told apart from an explicit 0.
      int rs_result = 0;
      PIiRoomConfig room_config = null;
      CaptureParam capture_param = null;
      int enable_ve_opt = 0;
      int scene_play_type = 0;
      String app_private_data = null;
      int status_policy = 0;
      List<String> joined_srooms = null;
      List<PushTargetSpec> push_targets = null;
      List<PlayTargetSpec> play_targets = null;
      SigCmd sigcmd = null;
      List<StreamEventCmd> stream_event_cmd = null;
      List<UsAct> us_acts = null;
      RxConfigSpec rx_config = null;
      String mc_global_params = null;
      String ec_param = null;
      Sig sig = null;
      AudioCaptureThresholds acth = null;
      String player_ext_param = null;
      // Runs once per key; if a key appears twice, the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed here, before the switch, so no delegate ever sees a null
        // token and the int cases never unbox a null; the field just keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A switch on String compares with equals, so matching is case-sensitive: "RS_RESULT"
        // falls through to default.
        switch (_name) {
          case "rs_result": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            // Unboxes the Integer from the adapter; a number outside int range, or a fraction such
            // as 1.5, makes the read fail instead of being truncated.
            rs_result = intAdapter.read(jsonReader);
            break;
          }
          case "room_config": {
            TypeAdapter<PIiRoomConfig> pIiRoomConfigAdapter = this.pIiRoomConfigAdapter;
            if (pIiRoomConfigAdapter == null) {
              pIiRoomConfigAdapter = gson.getAdapter(PIiRoomConfig.class);
              this.pIiRoomConfigAdapter = pIiRoomConfigAdapter;
            }
            room_config = pIiRoomConfigAdapter.read(jsonReader);
            break;
          }
          case "capture_param": {
            TypeAdapter<CaptureParam> captureParamAdapter = this.captureParamAdapter;
            if (captureParamAdapter == null) {
              captureParamAdapter = gson.getAdapter(CaptureParam.class);
              this.captureParamAdapter = captureParamAdapter;
            }
            capture_param = captureParamAdapter.read(jsonReader);
            break;
          }
          case "enable_ve_opt": {
            TypeAdapter<Integer> intAdapter1 = this.intAdapter;
            if (intAdapter1 == null) {
              intAdapter1 = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter1;
            }
            enable_ve_opt = intAdapter1.read(jsonReader);
            break;
          }
          case "scene_play_type": {
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
              intAdapter2 = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter2;
            }
            scene_play_type = intAdapter2.read(jsonReader);
            break;
          }
          case "app_private_data": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            // Gson's String adapter also accepts a bare number or boolean and returns its text, so
            // "app_private_data":5 reads as "5".
            app_private_data = stringAdapter.read(jsonReader);
            break;
          }
          case "status_policy": {
            TypeAdapter<Integer> intAdapter3 = this.intAdapter;
            if (intAdapter3 == null) {
              intAdapter3 = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter3;
            }
            status_policy = intAdapter3.read(jsonReader);
            break;
          }
          case "joined_srooms": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              listStringAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
              this.listStringAdapter = listStringAdapter;
            }
            // Gson's collection adapter returns a list; an empty array gives an empty list, not
            // null, so null here still means the key was absent or null.
            joined_srooms = listStringAdapter.read(jsonReader);
            break;
          }
          case "push_targets": {
            TypeAdapter<List<PushTargetSpec>> listPushTargetSpecAdapter = this.listPushTargetSpecAdapter;
            if (listPushTargetSpecAdapter == null) {
              listPushTargetSpecAdapter = gson.getAdapter(new TypeToken<List<PushTargetSpec>>() { });
              this.listPushTargetSpecAdapter = listPushTargetSpecAdapter;
            }
            push_targets = listPushTargetSpecAdapter.read(jsonReader);
            break;
          }
          case "play_targets": {
            TypeAdapter<List<PlayTargetSpec>> listPlayTargetSpecAdapter = this.listPlayTargetSpecAdapter;
            if (listPlayTargetSpecAdapter == null) {
              listPlayTargetSpecAdapter = gson.getAdapter(new TypeToken<List<PlayTargetSpec>>() { });
              this.listPlayTargetSpecAdapter = listPlayTargetSpecAdapter;
            }
            play_targets = listPlayTargetSpecAdapter.read(jsonReader);
            break;
          }
          case "sigcmd": {
            TypeAdapter<SigCmd> sigCmdAdapter = this.sigCmdAdapter;
            if (sigCmdAdapter == null) {
              sigCmdAdapter = gson.getAdapter(SigCmd.class);
              this.sigCmdAdapter = sigCmdAdapter;
            }
            // Any JSON shape the SigCmd adapter rejects makes the whole read fail; no partial spec
            // is returned.
            sigcmd = sigCmdAdapter.read(jsonReader);
            break;
          }
          case "stream_event_cmd": {
            TypeAdapter<List<StreamEventCmd>> listStreamEventCmdAdapter = this.listStreamEventCmdAdapter;
            if (listStreamEventCmdAdapter == null) {
              listStreamEventCmdAdapter = gson.getAdapter(new TypeToken<List<StreamEventCmd>>() { });
              this.listStreamEventCmdAdapter = listStreamEventCmdAdapter;
            }
            stream_event_cmd = listStreamEventCmdAdapter.read(jsonReader);
            break;
          }
          case "us_acts": {
            TypeAdapter<List<UsAct>> listUsActAdapter = this.listUsActAdapter;
            if (listUsActAdapter == null) {
              listUsActAdapter = gson.getAdapter(new TypeToken<List<UsAct>>() { });
              this.listUsActAdapter = listUsActAdapter;
            }
            us_acts = listUsActAdapter.read(jsonReader);
            break;
          }
          case "rx_config": {
            TypeAdapter<RxConfigSpec> rxConfigSpecAdapter = this.rxConfigSpecAdapter;
            if (rxConfigSpecAdapter == null) {
              rxConfigSpecAdapter = gson.getAdapter(RxConfigSpec.class);
              this.rxConfigSpecAdapter = rxConfigSpecAdapter;
            }
            // Read by the RxConfigSpec adapter, which consumes the entire nested value so the loop
            // resumes at the next key.
            rx_config = rxConfigSpecAdapter.read(jsonReader);
            break;
          }
          case "mc_global_params": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            // Uses the same cached String adapter as the other three string fields, filled by
            // whichever of them was read first.
            mc_global_params = stringAdapter1.read(jsonReader);
            break;
          }
          case "ec_param": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            ec_param = stringAdapter2.read(jsonReader);
            break;
          }
          case "sig": {
            TypeAdapter<Sig> sigAdapter = this.sigAdapter;
            if (sigAdapter == null) {
              sigAdapter = gson.getAdapter(Sig.class);
              this.sigAdapter = sigAdapter;
            }
            sig = sigAdapter.read(jsonReader);
            break;
          }
          case "acth": {
            TypeAdapter<AudioCaptureThresholds> audioCaptureThresholdsAdapter = this.audioCaptureThresholdsAdapter;
            if (audioCaptureThresholdsAdapter == null) {
              audioCaptureThresholdsAdapter = gson.getAdapter(AudioCaptureThresholds.class);
              this.audioCaptureThresholdsAdapter = audioCaptureThresholdsAdapter;
            }
            // The key is acth even though the type is AudioCaptureThresholds; only the exact key
            // string selects this case.
            acth = audioCaptureThresholdsAdapter.read(jsonReader);
            break;
          }
          case "player_ext_param": {
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              stringAdapter3 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter3;
            }
            player_ext_param = stringAdapter3.read(jsonReader);
            break;
          }
          // Unknown keys, misspelled ones included, have their whole value skipped, nested objects
          // and arrays too, so JSON carrying extra fields still parses.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace; every branch above consumed exactly one value, so the reader
      // is positioned right at it.
      jsonReader.endObject();
      // The spec is built only after the whole object has been read, so a failure partway leaves
      // no half-filled instance.
      return new AutoValue_ChangeRefreshResultSpec(
          rs_result,
          room_config,
          capture_param,
          enable_ve_opt,
          scene_play_type,
          app_private_data,
          status_policy,
          joined_srooms,
          push_targets,
          play_targets,
          sigcmd,
          stream_event_cmd,
          us_acts,
          rx_config,
          mc_global_params,
          ec_param,
          sig,
          acth,
          player_ext_param);
    }
  }
}
