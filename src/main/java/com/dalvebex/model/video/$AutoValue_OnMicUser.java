/*
 * Reads and writes OnMicUser values as JSON objects whose only key is avatar_url, and builds
 * AutoValue_OnMicUser instances on read. The outer abstract class just passes its constructor
 * argument to its superclass. The nested adapter holds all of the JSON logic and keeps an optional
 * default URL that it uses when the key is absent.
 */
package com.dalvebex.model.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_OnMicUser extends $$AutoValue_OnMicUser {

  $AutoValue_OnMicUser(
      final String avatar_url) {
    super(avatar_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OnMicUser> {
    private final TypeAdapter<String> avatar_urlAdapter;
    /**
     * Used when an object has no avatar_url key, and stays null unless setDefaultAvatar_url is
     * called before reading.
     */
    private String defaultAvatar_url = null;

    public GsonTypeAdapter(Gson gson) {
      avatar_urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    @Override
    public OnMicUser read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null OnMicUser, not an object with a null URL.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String avatar_url = defaultAvatar_url;
      // Unknown keys are skipped, and a repeated avatar_url keeps the later value, so
      // {"id":5,"avatar_url":"a"} gives avatar_url "a".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_OnMicUser(avatar_url);
    }

    @Override
    public void write(JsonWriter jsonWriter, OnMicUser object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.endObject();
    }
  }
}
