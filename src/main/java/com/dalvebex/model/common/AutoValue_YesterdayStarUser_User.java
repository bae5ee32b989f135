/*
 * Holds an avatar URL and a username, and converts them to and from JSON objects through Gson,
 * with a string adapter for each field. Reading fills each field from its matching key in any
 * order and falls back to the adapter's defaults, which are both null until set.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_YesterdayStarUser_User extends $AutoValue_YesterdayStarUser_User {

    AutoValue_YesterdayStarUser_User(
            final String avatar_url,
            final String username) {
        super(avatar_url, username);
    }
    
    /**
     * Declared for YesterdayStarUser.User while it builds this concrete class, so it hands User
     * values straight to callers such as the wrapper's user adapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<YesterdayStarUser.User> {
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private String defaultAvatar_url = null;
        private String defaultUsername = null;

        public GsonTypeAdapter(Gson gson) {
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, YesterdayStarUser.User object) throws IOException {
            // JSON null stands for a missing User, and read maps it back the same way, so a round
            // trip keeps null as null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.endObject();
        }

        @Override
        public YesterdayStarUser.User read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {"username":"u"}, avatar_url keeps defaultAvatar_url, so the result is (null,
            // "u") unless a default was set.
            String avatar_url = defaultAvatar_url;
            String username = defaultUsername;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "avatar_url":
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    case "username":
                        username = usernameAdapter.read(jsonReader);
                        break;
                    default:
                        // Skipping the unknown value keeps the reader positioned at the next name;
                        // without it, nextName would meet the leftover value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_YesterdayStarUser_User(avatar_url, username);
        }
    }

}
