/*
 * Converts SelfStateEvent values to and from JSON objects through Gson, using a package-private
 * concrete subclass and a streaming TypeAdapter. Writing emits every property in a fixed order:
 * the four nullable strings under the keys "a" to "d", then the three booleans under their own
 * names. Reading accepts members in any order and rebuilds the value through the constructor. Both
 * directions share two lazily filled delegate adapters, each obtained from the Gson instance
 * passed in.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Concrete value class the adapter instantiates on read; it adds no behaviour and forwards all
 * seven arguments, in declared order, to the superclass constructor.
 */
final class AutoValue_SelfStateEvent extends $AutoValue_SelfStateEvent {

  AutoValue_SelfStateEvent(
      @Nullable String external_data, 
      @Nullable String peer_push_state, 
      @Nullable String mic_state, 
      @Nullable String mic_control, 
      boolean pause, 
      boolean mic_permission, 
      boolean camera_permission) {
    super(external_data, peer_push_state, mic_state, mic_control, pause, mic_permission, camera_permission);
  }

  /**
   * Every value goes through an adapter fetched from the Gson passed in rather than being written
   * directly, so that Gson decides how strings and booleans are encoded.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SelfStateEvent> {

    private final Gson gson;
    /**
     * Looked up on first use and then reused by all four string properties in both directions. It
     * is volatile so a value stored by one thread is visible to others; if two threads race, each
     * may fetch an adapter and the last store wins.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Same lazy cache, shared by the three boolean properties; the primitives are boxed to Boolean
     * when written.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter jsonWriter, SelfStateEvent object) throws IOException {
      // A null event becomes a JSON null rather than an empty object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("a");
      // A null string is written as an explicit null member, so the key is always present in the
      // output; for example, mic_state null yields "c":null.
      if (object.external_data() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local costs one volatile read and keeps the adapter
        // non-null for this call even if the field is reassigned meanwhile.
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.external_data());
      }
      jsonWriter.name("b");
      if (object.peer_push_state() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.peer_push_state());
      }
      jsonWriter.name("c");
      if (object.mic_state() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.mic_state());
      }
      jsonWriter.name("d");
      if (object.mic_control() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.mic_control());
      }
      // Booleans need no null branch because they are primitives, so all three are always emitted,
      // false included.
      jsonWriter.name("pause");
      TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
      if (booleanTypeAdapter == null) {
        booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter.write(jsonWriter, object.pause());
      jsonWriter.name("mic_permission");
      TypeAdapter<Boolean> booleanTypeAdapter1 = booleanAdapter;
      if (booleanTypeAdapter1 == null) {
        booleanAdapter = booleanTypeAdapter1 = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter1.write(jsonWriter, object.mic_permission());
      jsonWriter.name("camera_permission");
      TypeAdapter<Boolean> booleanTypeAdapter2 = booleanAdapter;
      if (booleanTypeAdapter2 == null) {
        booleanAdapter = booleanTypeAdapter2 = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter2.write(jsonWriter, object.camera_permission());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SelfStateEvent read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a top-level JSON null gives a null event instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults kept for any property that is absent or null in the input: null for the strings
      // and false for the booleans.
      String external_data = null;
      String peer_push_state = null;
      String mic_state = null;
      String mic_control = null;
      boolean pause = false;
      boolean mic_permission = false;
      boolean camera_permission = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and skipped before the switch, so the property keeps its
        // default; this also stops a null Boolean from being unboxed into a primitive below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; if a key repeats, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "a": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            external_data = tmpAdapter.read(jsonReader);
            break;
          }
          case "b": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            peer_push_state = tmpAdapter.read(jsonReader);
            break;
          }
          case "c": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            mic_state = tmpAdapter.read(jsonReader);
            break;
          }
          case "d": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            mic_control = tmpAdapter.read(jsonReader);
            break;
          }
          case "pause": {
            TypeAdapter<Boolean> tmpAdapter = booleanAdapter;
            if (tmpAdapter == null) {
              booleanAdapter = tmpAdapter = gson.getAdapter(Boolean.class);
            }
            pause  = tmpAdapter.read(jsonReader);
            break;
          }
          case "mic_permission": {
            TypeAdapter<Boolean> tmpAdapter = booleanAdapter;
            if (tmpAdapter == null) {
              booleanAdapter = tmpAdapter = gson.getAdapter(Boolean.class);
            }
            mic_permission  = tmpAdapter.read(jsonReader);
            break;
          }
          case "camera_permission": {
            TypeAdapter<Boolean> tmpAdapter = booleanAdapter;
            if (tmpAdapter == null) {
              booleanAdapter = tmpAdapter = gson.getAdapter(Boolean.class);
            }
            camera_permission  = tmpAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped whole, nested objects included, so input with extra fields
          // still parses.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Worked example: {"a":"x","pause":true,"z":1,"c":null} yields external_data "x", pause
      // true, mic_state null, with "z" skipped and the other properties at their defaults.
      return new AutoValue_SelfStateEvent(
          external_data, 
          peer_push_state, 
          mic_state, 
          mic_control, 
          pause, 
          mic_permission, 
          camera_permission);
    }
  }

}
