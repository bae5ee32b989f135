/*
 * Converts DanmuUser values to and from JSON objects with Gson, producing AutoValue_DanmuUser
 * instances. The type adapter fetches one delegate per property from Gson at construction and uses
 * it in both directions. read starts from defaults that the chained setters may change beforehand,
 * while write emits all five keys. uid, is_vip and gender are primitives, so their defaults are 0,
 * false and 0 rather than null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DanmuUser extends $AutoValue_DanmuUser {

  AutoValue_DanmuUser(long uid, String username, String avatar_url, boolean is_vip, int gender) {
    super(uid, username, avatar_url, is_vip, gender);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DanmuUser> {

    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<Boolean> is_vipAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    /**
     * These defaults apply when a key is absent: {"username":"x"} reads as uid 0, a null
     * avatar_url, is_vip false and gender 0.
     */
    private long defaultUid = 0;
    private String defaultUsername = null;
    private String defaultAvatar_url = null;
    private boolean defaultIs_vip = false;
    private int defaultGender = 0;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.is_vipAdapter = gson.getAdapter(Boolean.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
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

    public GsonTypeAdapter setDefaultIs_vip(boolean defaultIs_vip) {
      this.defaultIs_vip = defaultIs_vip;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DanmuUser object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // The primitives are boxed to Long, Boolean and Integer to pass through their delegates, so
      // these three keys always get a concrete value.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("avatar_url");
      avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      jsonWriter.name("is_vip");
      is_vipAdapter.write(jsonWriter, object.is_vip());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.endObject();
    }

    @Override
    public DanmuUser read(JsonReader jsonReader) throws IOException {
      // A JSON null becomes a null user, and the token is consumed so the reader stays aligned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = this.defaultUid;
      String username = this.defaultUsername;
      String avatar_url = this.defaultAvatar_url;
      boolean is_vip = this.defaultIs_vip;
      int gender = this.defaultGender;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            // The Long from the delegate is unboxed into the primitive, so an explicit JSON null
            // for uid throws NullPointerException instead of keeping the default; is_vip and
            // gender behave the same way.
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
          case "is_vip": {
            is_vip = is_vipAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped with their whole value, and a repeated key keeps its
          // last value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DanmuUser(uid, username, avatar_url, is_vip, gender);
    }
  }

}
