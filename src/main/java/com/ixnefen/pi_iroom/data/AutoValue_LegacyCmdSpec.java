/*
 * Converts LegacyCmdSpec values to and from JSON objects whose keys match the accessor names
 * exactly, and supplies the concrete value class the reader builds. The concrete class only
 * forwards its 26 constructor arguments to its superclass. GsonTypeAdapter.read walks an object's
 * keys in any order, keeps a local per field, and ends with one constructor call.
 * GsonTypeAdapter.write emits every key in one fixed order. Both methods share lazily fetched
 * per-type adapters cached in volatile fields, so one adapter instance can serve many calls.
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
 * Final, so instances are always exactly this class; it adds no state beyond what the superclass
 * holds.
 */
@SuppressWarnings("SuspiciousNameCombination")
final class AutoValue_LegacyCmdSpec extends $AutoValue_LegacyCmdSpec {
  /**
   * The parameter order must match the superclass constructor and the call at the end of read.
   * Many neighbouring parameters share the type int or boolean, so swapping two of them would
   * still compile but would silently store values in the wrong fields.
   */
  AutoValue_LegacyCmdSpec(
      final int room_size,
      final int reason,
      final int push_mode,
      @Nullable final java.util.ArrayList<CmdTargetSpec> push_targets,
      final int play_mode,
      @Nullable final java.util.ArrayList<CmdTargetSpec> play_targets,
      final boolean force_start,
      final int play_stream_mode,
      @Nullable final String trans_seg_domain,
      @Nullable final String push_url_turnp,
      @Nullable final String cdn_play_url,
      final int leave_origin_behavior,
      final int targets_filter_mode,
      final int scene_play_type,
      final int room_ax_mode,
      final int self_ax_mode,
      final int recv_self_ve_ax_mode,
      @Nullable final java.util.ArrayList<UserAxMode> ax_modes,
      @Nullable final String self_push_profile,
      @Nullable final java.util.ArrayList<UserPushProfile> room_push_profiles,
      @Nullable final String room_default_push_profile,
      @Nullable final String play_ve_name,
      @Nullable final String play_br_name,
      final boolean loopback,
      final boolean clear_old_state,
      final boolean clear_push_profiles) {
    // Hands every value through unchanged; the nullable lists and strings may arrive as null.
    super(
        room_size,
        reason,
        push_mode,
        push_targets,
        play_mode,
        play_targets,
        force_start,
        play_stream_mode,
        trans_seg_domain,
        push_url_turnp,
        cdn_play_url,
        leave_origin_behavior,
        targets_filter_mode,
        scene_play_type,
        room_ax_mode,
        self_ax_mode,
        recv_self_ve_ax_mode,
        ax_modes,
        self_push_profile,
        room_push_profiles,
        room_default_push_profile,
        play_ve_name,
        play_br_name,
        loopback,
        clear_old_state,
        clear_push_profiles);
  }

  /**
   * Turns a LegacyCmdSpec into a JSON object and back, using the Gson instance it was built with
   * to handle each field's type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LegacyCmdSpec> {
    /**
     * Used only to look up adapters for Integer, Boolean, String and the three ArrayList element
     * types; the lookup happens the first time a field of that type is read or written.
     */
    private final Gson gson;
    /**
     * Each cache starts null and is filled on first use. Volatile makes a filled value visible to
     * other threads. If two threads race, both may fetch an adapter, and the later store simply
     * replaces the earlier one.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    /**
     * One cache serves both push_targets and play_targets, since both have the type
     * ArrayList<CmdTargetSpec>.
     */
    private volatile TypeAdapter<ArrayList<CmdTargetSpec>> arrayListCmdTargetSpecAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<ArrayList<UserAxMode>> arrayListUserAxModeAdapter;
    private volatile TypeAdapter<ArrayList<UserPushProfile>> arrayListUserPushProfileAdapter;

    /**
     * Performs no lookups here, so building the adapter costs nothing until read or write first
     * needs a field type.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Decodes one JSON object or a JSON null. A key that is missing, unknown or set to null leaves
     * its field at the default shown below. For example, {"room_size":4,"x":1} yields room_size 4,
     * every other int 0, every boolean false and every list or string null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public LegacyCmdSpec read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns a null LegacyCmdSpec, not an object filled with defaults.
      // The null token is consumed first so the reader stays in step for its caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws IllegalStateException if the next token is neither null nor an object start, such
      // as an array or a number.
      jsonReader.beginObject();
      // Primitive defaults. An absent key or a null key cannot be told apart from an explicit 0 or
      // false after reading.
      int room_size = 0;
      int reason = 0;
      int push_mode = 0;
      // Reference fields start null, so an absent list stays null rather than becoming an empty
      // list.
      ArrayList<CmdTargetSpec> push_targets = null;
      int play_mode = 0;
      ArrayList<CmdTargetSpec> play_targets = null;
      boolean force_start = false;
      int play_stream_mode = 0;
      String trans_seg_domain = null;
      String push_url_turnp = null;
      String cdn_play_url = null;
      int leave_origin_behavior = 0;
      int targets_filter_mode = 0;
      int scene_play_type = 0;
      int room_ax_mode = 0;
      int self_ax_mode = 0;
      int recv_self_ve_ax_mode = 0;
      ArrayList<UserAxMode> ax_modes = null;
      String self_push_profile = null;
      ArrayList<UserPushProfile> room_push_profiles = null;
      String room_default_push_profile = null;
      String play_ve_name = null;
      String play_br_name = null;
      boolean loopback = false;
      boolean clear_old_state = false;
      boolean clear_push_profiles = false;
      // Keys are handled in whatever order they appear. If a key is repeated, each copy is read
      // and the last one wins, as with {"reason":1,"reason":2} giving reason 2.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming a null value here means no adapter ever sees it. This guard is what lets the
        // int and boolean cases unbox the result without a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The match is exact and case-sensitive, so "Room_Size" falls to the default branch and is
        // skipped.
        switch (_name) {
          case "room_size": {
            // Copies the volatile field into a local once, so the null check and the use see the
            // same adapter. On a miss, the fetched adapter is stored back for later keys and
            // calls.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            // Unboxes the Integer. A number that is fractional or outside the int range makes the
            // adapter throw, and parsing stops with no result.
            room_size = intAdapter.read(jsonReader);
            // This continue resumes the enclosing while loop, not the switch, so no other case
            // runs for this key.
            continue;
          }
          case "reason": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            reason = intAdapter.read(jsonReader);
            continue;
          }
          case "push_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            push_mode = intAdapter.read(jsonReader);
            continue;
          }
          // Lists need the full parameterized type so that Gson picks an adapter that decodes
          // elements as CmdTargetSpec. Without it, the elements would come back as generic maps.
          case "push_targets": {
            TypeAdapter<ArrayList<CmdTargetSpec>> arrayListCmdTargetSpecAdapter = this.arrayListCmdTargetSpecAdapter;
            if (arrayListCmdTargetSpecAdapter == null) {
              // getParameterized returns a wildcard TypeToken, so the result must be cast. This
              // unchecked cast is why the method suppresses "unchecked".
              arrayListCmdTargetSpecAdapter = (TypeAdapter<ArrayList<CmdTargetSpec>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CmdTargetSpec.class));
              this.arrayListCmdTargetSpecAdapter = arrayListCmdTargetSpecAdapter;
            }
            // Returns a newly built ArrayList from the JSON array. Each element is decoded by
            // whatever adapter Gson has for CmdTargetSpec.
            push_targets = arrayListCmdTargetSpecAdapter.read(jsonReader);
            continue;
          }
          case "play_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            play_mode = intAdapter.read(jsonReader);
            continue;
          }
          case "play_targets": {
            TypeAdapter<ArrayList<CmdTargetSpec>> arrayListCmdTargetSpecAdapter = this.arrayListCmdTargetSpecAdapter;
            if (arrayListCmdTargetSpecAdapter == null) {
              // If push_targets appeared earlier in the same object or in an earlier call, the
              // cache is already filled and no lookup happens here.
              arrayListCmdTargetSpecAdapter = (TypeAdapter<ArrayList<CmdTargetSpec>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CmdTargetSpec.class));
              this.arrayListCmdTargetSpecAdapter = arrayListCmdTargetSpecAdapter;
            }
            play_targets = arrayListCmdTargetSpecAdapter.read(jsonReader);
            continue;
          }
          case "force_start": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // Unboxes the Boolean into the primitive local. A null cannot reach this point because
            // of the guard above the switch.
            force_start = booleanAdapter.read(jsonReader);
            continue;
          }
          case "play_stream_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            play_stream_mode = intAdapter.read(jsonReader);
            continue;
          }
          case "trans_seg_domain": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            // String fields keep null as their default when the key is absent or null. Any
            // non-null JSON string, even an empty one, is stored as read.
            trans_seg_domain = stringAdapter.read(jsonReader);
            continue;
          }
          case "push_url_turnp": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            push_url_turnp = stringAdapter.read(jsonReader);
            continue;
          }
          case "cdn_play_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            cdn_play_url = stringAdapter.read(jsonReader);
            continue;
          }
          case "leave_origin_behavior": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            leave_origin_behavior = intAdapter.read(jsonReader);
            continue;
          }
          case "targets_filter_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            targets_filter_mode = intAdapter.read(jsonReader);
            continue;
          }
          case "scene_play_type": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            scene_play_type = intAdapter.read(jsonReader);
            continue;
          }
          case "room_ax_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            room_ax_mode = intAdapter.read(jsonReader);
            continue;
          }
          case "self_ax_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            self_ax_mode = intAdapter.read(jsonReader);
            continue;
          }
          case "recv_self_ve_ax_mode": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            recv_self_ve_ax_mode = intAdapter.read(jsonReader);
            continue;
          }
          case "ax_modes": {
            TypeAdapter<ArrayList<UserAxMode>> arrayListUserAxModeAdapter = this.arrayListUserAxModeAdapter;
            if (arrayListUserAxModeAdapter == null) {
              // Uses its own cache, separate from the CmdTargetSpec list, because the element type
              // UserAxMode needs a different parameterized adapter.
              arrayListUserAxModeAdapter = (TypeAdapter<ArrayList<UserAxMode>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, UserAxMode.class));
              this.arrayListUserAxModeAdapter = arrayListUserAxModeAdapter;
            }
            ax_modes = arrayListUserAxModeAdapter.read(jsonReader);
            continue;
          }
          case "self_push_profile": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            self_push_profile = stringAdapter.read(jsonReader);
            continue;
          }
          case "room_push_profiles": {
            TypeAdapter<ArrayList<UserPushProfile>> arrayListUserPushProfileAdapter = this.arrayListUserPushProfileAdapter;
            if (arrayListUserPushProfileAdapter == null) {
              // Same pattern with UserPushProfile elements. room_push_profiles and the strings
              // self_push_profile and room_default_push_profile are decoded independently of one
              // another.
              arrayListUserPushProfileAdapter = (TypeAdapter<ArrayList<UserPushProfile>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, UserPushProfile.class));
              this.arrayListUserPushProfileAdapter = arrayListUserPushProfileAdapter;
            }
            room_push_profiles = arrayListUserPushProfileAdapter.read(jsonReader);
            continue;
          }
          case "room_default_push_profile": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            room_default_push_profile = stringAdapter.read(jsonReader);
            continue;
          }
          case "play_ve_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            play_ve_name = stringAdapter.read(jsonReader);
            continue;
          }
          case "play_br_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            play_br_name = stringAdapter.read(jsonReader);
            continue;
          }
          case "loopback": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            loopback = booleanAdapter.read(jsonReader);
            continue;
          }
          case "clear_old_state": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            clear_old_state = booleanAdapter.read(jsonReader);
            continue;
          }
          case "clear_push_profiles": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            clear_push_profiles = booleanAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are consumed whole, including nested objects or arrays, so the next
          // nextName call lands on the following key. The branch then falls to the end of the
          // switch and the loop continues.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Requires the closing brace. Reached only after hasNext reports no more keys in this
      // object.
      jsonReader.endObject();
      // Argument order mirrors the constructor. A new instance is built on every successful read,
      // even if it holds only defaults.
      return new AutoValue_LegacyCmdSpec(
          room_size,
          reason,
          push_mode,
          push_targets,
          play_mode,
          play_targets,
          force_start,
          play_stream_mode,
          trans_seg_domain,
          push_url_turnp,
          cdn_play_url,
          leave_origin_behavior,
          targets_filter_mode,
          scene_play_type,
          room_ax_mode,
          self_ax_mode,
          recv_self_ve_ax_mode,
          ax_modes,
          self_push_profile,
          room_push_profiles,
          room_default_push_profile,
          play_ve_name,
          play_br_name,
          loopback,
          clear_old_state,
          clear_push_profiles);
    }

    /**
     * Encodes a LegacyCmdSpec as one JSON object with all 26 keys in a fixed order. read accepts
     * them in any order, so the order matters only to consumers that compare raw text.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final LegacyCmdSpec object) throws IOException {
      // A null spec becomes a JSON null, which read turns back into null. This keeps null round
      // trips symmetric.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Primitive fields are always written, so a value of 0 or false appears explicitly. When
      // read back, that gives the same value as an absent key.
      jsonWriter.beginObject();
      jsonWriter.name("room_size");
      // One local is shared by all the int fields. It is refreshed from the cache before each use,
      // so the cache is consulted every time but filled only once.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      // The int is boxed to Integer for the adapter. The accessor is called again for each field
      // rather than cached.
      intAdapter.write(jsonWriter, object.room_size());
      jsonWriter.name("reason");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.reason());
      jsonWriter.name("push_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.push_mode());
      jsonWriter.name("push_targets");
      // Null lists and strings go through nullValue directly. Whether the name and null actually
      // appear depends on the writer's null-serialization setting; if they are dropped, read still
      // restores null from the missing key.
      if (object.push_targets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<CmdTargetSpec>> arrayListCmdTargetSpecAdapter = this.arrayListCmdTargetSpecAdapter;
        if (arrayListCmdTargetSpecAdapter == null) {
          arrayListCmdTargetSpecAdapter = (TypeAdapter<ArrayList<CmdTargetSpec>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CmdTargetSpec.class));
          this.arrayListCmdTargetSpecAdapter = arrayListCmdTargetSpecAdapter;
        }
        // Uses the same cached adapter as read, so elements are written with the CmdTargetSpec
        // adapter registered in the Gson instance.
        arrayListCmdTargetSpecAdapter.write(jsonWriter, object.push_targets());
      }
      jsonWriter.name("play_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.play_mode());
      jsonWriter.name("play_targets");
      if (object.play_targets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<CmdTargetSpec>> arrayListCmdTargetSpecAdapter = this.arrayListCmdTargetSpecAdapter;
        if (arrayListCmdTargetSpecAdapter == null) {
          arrayListCmdTargetSpecAdapter = (TypeAdapter<ArrayList<CmdTargetSpec>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CmdTargetSpec.class));
          this.arrayListCmdTargetSpecAdapter = arrayListCmdTargetSpecAdapter;
        }
        arrayListCmdTargetSpecAdapter.write(jsonWriter, object.play_targets());
      }
      jsonWriter.name("force_start");
      // Declared here on first use and reused for loopback, clear_old_state and
      // clear_push_profiles below, with the same refresh-then-use pattern as the int local.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.force_start());
      jsonWriter.name("play_stream_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.play_stream_mode());
      jsonWriter.name("trans_seg_domain");
      // Each nullable string gets its own fresh local inside the else branch. The cache is only
      // touched when there is a non-null value to write.
      if (object.trans_seg_domain() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.trans_seg_domain());
      }
      jsonWriter.name("push_url_turnp");
      if (object.push_url_turnp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.push_url_turnp());
      }
      jsonWriter.name("cdn_play_url");
      if (object.cdn_play_url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.cdn_play_url());
      }
      jsonWriter.name("leave_origin_behavior");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.leave_origin_behavior());
      jsonWriter.name("targets_filter_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.targets_filter_mode());
      jsonWriter.name("scene_play_type");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.scene_play_type());
      jsonWriter.name("room_ax_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.room_ax_mode());
      jsonWriter.name("self_ax_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.self_ax_mode());
      jsonWriter.name("recv_self_ve_ax_mode");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.recv_self_ve_ax_mode());
      jsonWriter.name("ax_modes");
      // A null ax_modes list never triggers the UserAxMode adapter lookup, so a Gson instance with
      // no usable UserAxMode adapter can still write specs where this list is null.
      if (object.ax_modes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<UserAxMode>> arrayListUserAxModeAdapter = this.arrayListUserAxModeAdapter;
        if (arrayListUserAxModeAdapter == null) {
          arrayListUserAxModeAdapter = (TypeAdapter<ArrayList<UserAxMode>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, UserAxMode.class));
          this.arrayListUserAxModeAdapter = arrayListUserAxModeAdapter;
        }
        arrayListUserAxModeAdapter.write(jsonWriter, object.ax_modes());
      }
      jsonWriter.name("self_push_profile");
      if (object.self_push_profile() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.self_push_profile());
      }
      jsonWriter.name("room_push_profiles");
      // Same null handling for room_push_profiles. An empty but non-null list is written as [] and
      // read back as an empty list, not as null.
      if (object.room_push_profiles() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<UserPushProfile>> arrayListUserPushProfileAdapter = this.arrayListUserPushProfileAdapter;
        if (arrayListUserPushProfileAdapter == null) {
          arrayListUserPushProfileAdapter = (TypeAdapter<ArrayList<UserPushProfile>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, UserPushProfile.class));
          this.arrayListUserPushProfileAdapter = arrayListUserPushProfileAdapter;
        }
        arrayListUserPushProfileAdapter.write(jsonWriter, object.room_push_profiles());
      }
      jsonWriter.name("room_default_push_profile");
      if (object.room_default_push_profile() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.room_default_push_profile());
      }
      jsonWriter.name("play_ve_name");
      if (object.play_ve_name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.play_ve_name());
      }
      jsonWriter.name("play_br_name");
      if (object.play_br_name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.play_br_name());
      }
      jsonWriter.name("loopback");
      // The Boolean adapter writes the boxed value. false is written explicitly, just as 0 is for
      // the int fields.
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.loopback());
      jsonWriter.name("clear_old_state");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.clear_old_state());
      jsonWriter.name("clear_push_profiles");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.clear_push_profiles());
      // Closes the object that beginObject opened. An exception from any field adapter leaves the
      // object unclosed, and the writer is not usable afterwards.
      jsonWriter.endObject();
    }
  }
}
