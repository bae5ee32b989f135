/*
 * Converts UserRelationData values to and from JSON objects with Gson. The nested adapter takes
 * one Gson adapter per property at construction and writes id, remain_seconds, with_user, tag and
 * ai_info under those keys. Reading fills each property from its key, uses a per-instance default
 * for any absent key, skips unknown keys, and then builds an AutoValue_UserRelationData.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

/**
 * Adds a constructor that passes the five properties unchanged to $$AutoValue_UserRelationData,
 * plus the nested Gson adapter.
 */
abstract class $AutoValue_UserRelationData extends $$AutoValue_UserRelationData {

  $AutoValue_UserRelationData(String id, long remain_seconds, BasicUser with_user, String tag, AiUserInfo ai_info) {
    super(id, remain_seconds, with_user, tag, ai_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRelationData> {
    private final TypeAdapter<String> idAdapter;
    /**
     * remain_seconds is a primitive long, so it is handled through the boxed Long adapter.
     */
    private final TypeAdapter<Long> remain_secondsAdapter;
    private final TypeAdapter<BasicUser> with_userAdapter;
    private final TypeAdapter<String> tagAdapter;
    private final TypeAdapter<AiUserInfo> ai_infoAdapter;
    /**
     * Defaults for absent keys. They are null for object properties and 0 for remain_seconds.
     */
    private String defaultId = null;
    private long defaultRemain_seconds = 0;
    private BasicUser defaultWith_user = null;
    private String defaultTag = null;
    private AiUserInfo defaultAi_info = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.remain_secondsAdapter = gson.getAdapter(Long.class);
      this.with_userAdapter = gson.getAdapter(BasicUser.class);
      this.tagAdapter = gson.getAdapter(String.class);
      this.ai_infoAdapter = gson.getAdapter(AiUserInfo.class);
    }

    /**
     * Setters return this for chaining and change only what later read calls on this instance fall
     * back to.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultRemain_seconds(long defaultRemain_seconds) {
      this.defaultRemain_seconds = defaultRemain_seconds;
      return this;
    }

    public GsonTypeAdapter setDefaultWith_user(BasicUser defaultWith_user) {
      this.defaultWith_user = defaultWith_user;
      return this;
    }

    public GsonTypeAdapter setDefaultTag(String defaultTag) {
      this.defaultTag = defaultTag;
      return this;
    }

    public GsonTypeAdapter setDefaultAi_info(AiUserInfo defaultAi_info) {
      this.defaultAi_info = defaultAi_info;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRelationData object) throws IOException {
      // A null object is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order. How null with_user, tag or ai_info values appear
      // depends on the writer's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("remain_seconds");
      remain_secondsAdapter.write(jsonWriter, object.remain_seconds());
      jsonWriter.name("with_user");
      with_userAdapter.write(jsonWriter, object.with_user());
      jsonWriter.name("tag");
      tagAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("ai_info");
      ai_infoAdapter.write(jsonWriter, object.ai_info());
      jsonWriter.endObject();
    }

    @Override
    public UserRelationData read(JsonReader jsonReader) throws IOException {
      // The null token is consumed and null is returned in place of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"remain_seconds":30,"x":{}} yields remain_seconds 30, skips "x", and keeps
      // the defaults for id, with_user, tag and ai_info.
      String id = this.defaultId;
      long remain_seconds = this.defaultRemain_seconds;
      BasicUser with_user = this.defaultWith_user;
      String tag = this.defaultTag;
      AiUserInfo ai_info = this.defaultAi_info;
      // A repeated key overwrites its earlier value, so the last occurrence is kept.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "remain_seconds": {
            // The Long from the adapter is unboxed. A JSON null here makes the unboxing throw
            // NullPointerException.
            remain_seconds = remain_secondsAdapter.read(jsonReader);
            break;
          }
          case "with_user": {
            with_user = with_userAdapter.read(jsonReader);
            break;
          }
          case "tag": {
            tag = tagAdapter.read(jsonReader);
            break;
          }
          case "ai_info": {
            ai_info = ai_infoAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue drops the entire value of an unrecognised key so that parsing resumes at
            // the next key.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader positioned after this object.
      jsonReader.endObject();
      return new AutoValue_UserRelationData(id, remain_seconds, with_user, tag, ai_info);
    }
  }
}
