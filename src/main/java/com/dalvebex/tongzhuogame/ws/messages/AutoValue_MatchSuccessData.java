/*
 * Maps a JSON object with one user field to a MatchSuccessData and back using Gson. The nested
 * user object is handed to whatever adapter Gson resolves for MatchUser. Reads start from a
 * default user, null unless set, which stays in place when the key is absent.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchSuccessData extends $AutoValue_MatchSuccessData {

    AutoValue_MatchSuccessData(final MatchUser user) {
        super(user);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MatchSuccessData> {
        private final TypeAdapter<MatchUser> userAdapter;
        private MatchUser defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            // The MatchUser adapter is resolved once here and reused for every read and write.
            this.userAdapter = gson.getAdapter(MatchUser.class);
        }

        /**
         * Returns this for chaining; the new default applies to every later read through this
         * instance.
         */
        public GsonTypeAdapter setDefaultUser(MatchUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchSuccessData object) throws IOException {
            // A null object is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        @Override
        public MatchSuccessData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"user":{...}} gives the user parsed by the delegate, while {"other":1}
            // skips that value and returns an object whose user is the default.
            MatchUser user = defaultUser;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_MatchSuccessData(user);
        }
    }
}
