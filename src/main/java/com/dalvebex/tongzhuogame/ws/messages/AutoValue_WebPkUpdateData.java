/*
 * Holds a list of top user strings and converts it to and from a JSON object through Gson. The
 * nested adapter writes the list under the "top_users" key and reads it back, skipping any other
 * keys. If the key is absent the read yields a default list, an empty list unless
 * setDefaultTop_users changed it before reading.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_WebPkUpdateData extends $AutoValue_WebPkUpdateData {

    AutoValue_WebPkUpdateData(List<String> top_users) {
        super(top_users);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WebPkUpdateData> {

        /**
         * Fetched once from Gson in the constructor, so list encoding follows that Gson instance's
         * registered adapters.
         */
        private final TypeAdapter<List<String>> top_usersAdapter;
        /**
         * An absent "top_users" key yields this empty list rather than null.
         */
        private List<String> defaultTop_users = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.top_usersAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
        }

        @Override
        public void write(JsonWriter jsonWriter, WebPkUpdateData object) throws IOException {
            // A null record writes JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("top_users");
            top_usersAdapter.write(jsonWriter, object.top_users());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WebPkUpdateData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starts from the default so input without the key still produces a record, for
            // example {} gives an empty top_users list.
            List<String> top_users = this.defaultTop_users;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "top_users":
                        top_users = top_usersAdapter.read(jsonReader);
                        break;
                    default:
                        // The whole unknown value is consumed so the loop resumes at the next key.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_WebPkUpdateData(top_users);
        }

        /**
         * Returns this for chaining; only reads after the call see the new default.
         */
        public GsonTypeAdapter setDefaultTop_users(List<String> defaultTop_users) {
            this.defaultTop_users = defaultTop_users;
            return this;
        }

    }

}
