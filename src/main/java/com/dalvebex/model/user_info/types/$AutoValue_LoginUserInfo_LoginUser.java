/*
 * Passes id, username and avatar_url to $$AutoValue_LoginUserInfo_LoginUser and supplies a Gson
 * TypeAdapter for LoginUserInfo.LoginUser. Writing emits the three fields in a fixed order.
 * Reading seeds locals from the adapter's defaults, consumes any JSON null before dispatching on
 * its key, and builds an AutoValue_LoginUserInfo_LoginUser from the result. The setters change the
 * defaults for later reads on the same instance.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_LoginUserInfo_LoginUser extends $$AutoValue_LoginUserInfo_LoginUser {
    $AutoValue_LoginUserInfo_LoginUser(
            int id,
            String username,
            String avatar_url) {
        super(id, username, avatar_url);
    }
    public static final class GsonTypeAdapter extends TypeAdapter<LoginUserInfo.LoginUser> {
        /**
         * id goes through the Integer adapter, so the int is boxed on write and unboxed with
         * intValue on read.
         */
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        /**
         * id falls back to 0 when absent or null; the strings fall back to null.
         */
        private int defaultId = 0;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
        }
        /**
         * Chainable; the new value applies only to reads started afterwards, because read copies
         * the defaults into locals at its start.
         */
        public GsonTypeAdapter setDefaultId(int defaultId) {
            this.defaultId = defaultId;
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
        public void write(JsonWriter jsonWriter, LoginUserInfo.LoginUser object) throws IOException {
            // Null is written as JSON null, the form read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public LoginUserInfo.LoginUser read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Worked case after setDefaultAvatar_url("a.png"): {"id":3,"username":null,"extra":{}}
            // gives id 3, username from defaultUsername (null), avatar_url "a.png", and extra is
            // skipped.
            int id = defaultId;
            String username = defaultUsername;
            String avatar_url = defaultAvatar_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null keeps the field's default, as for a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null must be consumed before continue, or the reader would still sit on
                    // a value and the next nextName call would throw.
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // id is unboxed from Integer; "id": null is skipped above and, like a
                        // missing id key, keeps defaultId.
                        id = idAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "username": {
                        // For the string fields too, an explicit JSON null keeps the default.
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys with a non-null value are skipped whole; unknown keys
                        // holding null were already consumed by the check above.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, leaving the reader after this object for the
            // caller.
            jsonReader.endObject();
            return new AutoValue_LoginUserInfo_LoginUser(id, username, avatar_url);
        }
    }
}
