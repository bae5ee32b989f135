/*
 * Converts UserRelationInfo values to and from flat JSON objects with the keys id, with_uid, tag
 * and remain_seconds. The nested Gson adapter resolves a delegate adapter per property at
 * construction. It writes the four keys in a fixed order and, when reading, starts each property
 * at a per-instance default, replaces it from matching keys, skips others, and builds an
 * AutoValue_UserRelationInfo.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds a constructor that passes the four properties unchanged to $$AutoValue_UserRelationInfo,
 * plus the nested Gson adapter.
 */
abstract class $AutoValue_UserRelationInfo extends $$AutoValue_UserRelationInfo {

  $AutoValue_UserRelationInfo(String id, long with_uid, String tag, long remain_seconds) {
    super(id, with_uid, tag, remain_seconds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRelationInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Long> with_uidAdapter;
    private final TypeAdapter<String> tagAdapter;
    private final TypeAdapter<Long> remain_secondsAdapter;
    /**
     * Defaults for absent keys. They are null for the strings and 0 for the two long properties.
     */
    private String defaultId = null;
    private long defaultWith_uid = 0;
    private String defaultTag = null;
    private long defaultRemain_seconds = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.with_uidAdapter = gson.getAdapter(Long.class);
      this.tagAdapter = gson.getAdapter(String.class);
      this.remain_secondsAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Setters return this for chaining. Their values affect only later read calls on this
     * instance.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultWith_uid(long defaultWith_uid) {
      this.defaultWith_uid = defaultWith_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultTag(String defaultTag) {
      this.defaultTag = defaultTag;
      return this;
    }

    public GsonTypeAdapter setDefaultRemain_seconds(long defaultRemain_seconds) {
      this.defaultRemain_seconds = defaultRemain_seconds;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRelationInfo object) throws IOException {
      // A null object is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // with_uid and remain_seconds are boxed to Long, so those keys always carry numbers, while
      // null strings depend on the writer's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("with_uid");
      with_uidAdapter.write(jsonWriter, object.with_uid());
      jsonWriter.name("tag");
      tagAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("remain_seconds");
      remain_secondsAdapter.write(jsonWriter, object.remain_seconds());
      jsonWriter.endObject();
    }

    @Override
    public UserRelationInfo read(JsonReader jsonReader) throws IOException {
      // The null token is consumed and null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"with_uid":7,"tag":"t"} yields with_uid 7, tag "t", remain_seconds 0 and a
      // null id.
      String id = this.defaultId;
      long with_uid = this.defaultWith_uid;
      String tag = this.defaultTag;
      long remain_seconds = this.defaultRemain_seconds;
      // Keys may repeat, and the last value read for a key is the one kept.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "with_uid": {
            // The Long result is unboxed into a long. A JSON null here makes the unboxing throw
            // NullPointerException, and remain_seconds behaves the same way.
            with_uid = with_uidAdapter.read(jsonReader);
            break;
          }
          case "tag": {
            tag = tagAdapter.read(jsonReader);
            break;
          }
          case "remain_seconds": {
            remain_seconds = remain_secondsAdapter.read(jsonReader);
            break;
          }
          default: {
            // The entire value of an unknown key is skipped so the next iteration reads a key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserRelationInfo(id, with_uid, tag, remain_seconds);
    }
  }
}
