/*
 * Serializes GroupApplyInnerUserInfo to and from a JSON object with the keys "uid", "avatar_url"
 * and "username" through the nested Gson adapter, whose read builds the concrete subclass defined
 * here. The adapter fetches one delegate per field from the Gson it is given, so each field's JSON
 * form follows whatever that Gson uses for Long and String. Chainable setters change the value a
 * field keeps when its key is absent, and they affect only reads started after the call.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupApplyInnerUserInfo extends $AutoValue_GroupApplyInnerUserInfo {

    /**
     * Package-private, so instances come from the adapter's read or from other code in this
     * package; the values pass to the superclass unchanged.
     */
    AutoValue_GroupApplyInnerUserInfo(
        final long uid,
        final String avatar_url,
        final String username) {
        super(uid, avatar_url, username);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupApplyInnerUserInfo> {

      private final TypeAdapter<Long> uidAdapter;
      private final TypeAdapter<String> avatar_urlAdapter;
      private final TypeAdapter<String> usernameAdapter;
      /**
       * Copied into locals at the start of each read, so with no setter called an object lacking
       * "uid" gets 0 and one lacking either string gets null.
       */
      private long defaultUid = 0L;
      private String defaultAvatar_url = null;
      private String defaultUsername = null;

      public GsonTypeAdapter(Gson gson) {
        uidAdapter = gson.getAdapter(Long.class);
        avatar_urlAdapter = gson.getAdapter(String.class);
        usernameAdapter = gson.getAdapter(String.class);
      }

      public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
        this.defaultAvatar_url = defaultAvatar_url;
        return this;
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
      public void write(JsonWriter jsonWriter, GroupApplyInnerUserInfo object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("uid");
        uidAdapter.write(jsonWriter, object.uid());
        jsonWriter.name("avatar_url");
        avatar_urlAdapter.write(jsonWriter, object.avatar_url());
        jsonWriter.name("username");
        usernameAdapter.write(jsonWriter, object.username());
        jsonWriter.endObject();
      }

      @Override
      public GroupApplyInnerUserInfo read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        long uid = defaultUid;
        String avatar_url = defaultAvatar_url;
        String username = defaultUsername;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // The hash switch only narrows the name and the equals test confirms it, so a key that
          // shares a case's hash code is skipped like an unknown key.
          switch (_name.hashCode()) {
            case 115792:
              if (_name.equals("uid")) {
                // A repeated key overwrites the earlier value, so the last one wins; if the Long
                // delegate returns null, unboxing into the primitive uid throws
                // NullPointerException.
                uid = uidAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            case -402824823:
              if (_name.equals("avatar_url")) {
                avatar_url = avatar_urlAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            case -265713450:
              if (_name.equals("username")) {
                username = usernameAdapter.read(jsonReader);
              } else {
                jsonReader.skipValue();
              }
              continue;
            default:
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_GroupApplyInnerUserInfo(
            uid,
            avatar_url,
            username
        );
      }
    }
}
