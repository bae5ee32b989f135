/*
 * Reads and writes the uid and username pair of a push payload user as a JSON object through Gson,
 * and the concrete class only passes its two arguments on to the value class. The nested adapter
 * works like the payload adapter: delegates are fetched once, per-field defaults are set by
 * chained setters, unknown keys are skipped and missing keys stay at their defaults.
 */
package com.dalvebex.tongzhuogame.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPushContent_PushUserInfo extends $AutoValue_CustomPushContent_PushUserInfo {

  AutoValue_CustomPushContent_PushUserInfo(
      long uid,
      String username) {
    super(uid, username);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomPushContent.PushUserInfo> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private long defaultUid = 0L;
    /**
     * defaultUsername starts null, so an object without a username key throws NullPointerException
     * in the constructor unless setDefaultUsername was called first.
     */
    private String defaultUsername = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomPushContent.PushUserInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.endObject();
    }

    @Override
    public CustomPushContent.PushUserInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = defaultUid;
      String username = defaultUsername;
      // With input {"username":"x","age":3} and no defaults changed, age is skipped, uid stays 0
      // and the result holds uid 0 and username x.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            continue;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CustomPushContent_PushUserInfo(
          uid,
          username);
    }
  }
}
