/*
 * Converts a user record made of a long uid and two strings to and from a JSON object with the
 * keys uid, username and avatar_url. The nested adapter gets its delegates from the supplied Gson
 * once, in its constructor. Its chainable setters may install fallbacks before reading. read
 * starts from those fallbacks, takes any matching keys from the input and discards all other keys.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IMDoudizhuUser extends $$AutoValue_IMDoudizhuUser {

  $AutoValue_IMDoudizhuUser(
      long uid,
      String username,
      String avatar_url) {
    super(uid, username, avatar_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IMDoudizhuUser> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    /**
     * Used only when uid is missing; a present uid whose value is JSON null does not fall back to
     * this but fails on unboxing.
     */
    private long defaultUid = 0L;
    private String defaultUsername = null;
    private String defaultAvatar_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
      this.defaultAvatar_url = defaultAvatar_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, IMDoudizhuUser object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.endObject();
    }

    @Override
    public IMDoudizhuUser read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null user, so a null element inside a list is read as a null entry.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = defaultUid;
      String username = defaultUsername;
      String avatar_url = defaultAvatar_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            // Unboxing the Long into a long means "uid": null throws NullPointerException; a
            // duplicated key keeps the last value.
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping unknown keys keeps the reader aligned so that endObject below finds the
            // closing brace.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"uid":42,"level":3} with no setters called gives uid 42, a null username and a
      // null avatar_url, and level is skipped.
      return new AutoValue_IMDoudizhuUser(
          uid,
          username,
          avatar_url);
    }
  }

}
