/*
 * Converts PreloadRequest values to and from JSON objects with four string keys (group_id, device,
 * client_sdk_version and uid) plus rooms, a list of lists of CmdSpec. One cached String adapter
 * serves all four string keys. A second cached adapter handles the nested list type; it is built
 * from a parameterized TypeToken, so Gson resolves the CmdSpec element adapter itself. Write emits
 * every key in a fixed order and puts JSON null for null fields. Read accepts keys in any order,
 * skips unknown ones and leaves any missing or null key as null in the object it builds.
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

final class AutoValue_PreloadRequest extends $AutoValue_PreloadRequest {

  AutoValue_PreloadRequest(
      String group_id,
      String device,
      String client_sdk_version,
      String uid,
      List<List<CmdSpec>> rooms) {
    // Any argument may be null when read is the caller, since each starts as null and is set only
    // by a matching non-null key.
    super(group_id, device, client_sdk_version, uid, rooms);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PreloadRequest> {
    private final Gson gson;
    /**
     * Shared by all four string properties; whichever of them is first written or read fills it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Lazily created the first time rooms is written or read, then reused by both directions.
     */
    private volatile TypeAdapter<List<List<CmdSpec>>> listListCmdSpecAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The suppression covers the cast of the adapter returned by gson.getAdapter, whose wildcard
     * type cannot carry the nested generic type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PreloadRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("group_id");
      // Each string key is written even when its value is null, so the output always has all five
      // keys in this order.
      if (object.group_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.group_id());
      }
      jsonWriter.name("device");
      if (object.device() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.device());
      }
      jsonWriter.name("client_sdk_version");
      if (object.client_sdk_version() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.client_sdk_version());
      }
      jsonWriter.name("uid");
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("rooms");
      if (object.rooms() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<List<CmdSpec>>> listListCmdSpecAdapter = this.listListCmdSpecAdapter;
        if (listListCmdSpecAdapter == null) {
          // Builds the type from the inside out, first List<CmdSpec> and then a List of that; for
          // example, rooms [[a,b],[c]] is written as an array of two arrays that hold two and one
          // CmdSpec.
          this.listListCmdSpecAdapter =
              listListCmdSpecAdapter =
                  (TypeAdapter<List<List<CmdSpec>>>) gson.getAdapter(
                      TypeToken.getParameterized(
                          List.class,
                          TypeToken.getParameterized(List.class, CmdSpec.class).getType()));
        }
        listListCmdSpecAdapter.write(jsonWriter, object.rooms());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PreloadRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultGroup_id = null;
      String defaultDevice = null;
      String defaultClient_sdk_version = null;
      String defaultUid = null;
      // Missing keys leave these nulls; for example, {"uid":"u1"} gives a request whose other four
      // fields are null.
      List<List<CmdSpec>> defaultRooms = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and treated the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "group_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultGroup_id = stringAdapter.read(jsonReader);
            break;
          }
          case "device": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultDevice = stringAdapter.read(jsonReader);
            break;
          }
          case "client_sdk_version": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultClient_sdk_version = stringAdapter.read(jsonReader);
            break;
          }
          case "uid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultUid = stringAdapter.read(jsonReader);
            break;
          }
          case "rooms": {
            TypeAdapter<List<List<CmdSpec>>> listListCmdSpecAdapter = this.listListCmdSpecAdapter;
            if (listListCmdSpecAdapter == null) {
              this.listListCmdSpecAdapter =
                  listListCmdSpecAdapter =
                      (TypeAdapter<List<List<CmdSpec>>>) gson.getAdapter(
                          TypeToken.getParameterized(
                              List.class,
                              TypeToken.getParameterized(List.class, CmdSpec.class).getType()));
            }
            // The nested adapter reads the whole array of arrays in one call and hands each
            // element to the CmdSpec adapter that Gson resolved.
            defaultRooms = listListCmdSpecAdapter.read(jsonReader);
            break;
          }
          // Skipping unknown keys lets the input carry extra fields without failing the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PreloadRequest(
          defaultGroup_id,
          defaultDevice,
          defaultClient_sdk_version,
          defaultUid,
          defaultRooms);
    }
  }
}
