/*
 * Wraps a single nested User in a value object and maps it to and from a JSON object with one
 * "user" key through Gson. The nested object's fields are handled by the adapter the Gson instance
 * holds for YesterdayStarUser.User, so this adapter deals only with the outer wrapper.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_YesterdayStarUser extends $AutoValue_YesterdayStarUser {

    AutoValue_YesterdayStarUser(
            final YesterdayStarUser.User user) {
        super(user);
    }
    
    public static final class GsonTypeAdapter extends TypeAdapter<YesterdayStarUser> {
        private final TypeAdapter<YesterdayStarUser.User> userAdapter;
        /**
         * Used when the input has no user key; null until setDefaultUser is called.
         */
        private YesterdayStarUser.User defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            this.userAdapter = gson.getAdapter(YesterdayStarUser.User.class);
        }

        public GsonTypeAdapter setDefaultUser(YesterdayStarUser.User defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, YesterdayStarUser object) throws IOException {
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
        public YesterdayStarUser read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {} this returns a wrapper whose user is defaultUser, while for {"user":null} the
            // value comes from userAdapter instead.
            YesterdayStarUser.User user = defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    default:
                        // Keys other than user are consumed and ignored.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_YesterdayStarUser(user);
        }
    }

}
