/*
 * Reads and writes, via Gson, a JSON object holding a list of avatar URL strings. The adapter gets
 * a List<String> delegate through a TypeToken and writes the list under avatar_urls. On read it
 * starts from a default empty list, so a missing key gives an empty list rather than null.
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

final class AutoValue_MatchFakeData extends $AutoValue_MatchFakeData {

    AutoValue_MatchFakeData(final List<String> avatar_urls) {
        super(avatar_urls);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MatchFakeData> {
        private final TypeAdapter<List<String>> avatar_urlsAdapter;
        /**
         * This default is shared by every read; the setter can replace it, even with null.
         */
        private List<String> defaultAvatar_urls = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the String element type that List.class would
            // lose to erasure, so Gson picks an adapter that reads string elements.
            this.avatar_urlsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        /**
         * Returns this for chaining; it affects only reads made after the call.
         */
        public GsonTypeAdapter setDefaultAvatar_urls(List<String> defaultAvatar_urls) {
            this.defaultAvatar_urls = defaultAvatar_urls;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchFakeData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("avatar_urls");
            avatar_urlsAdapter.write(jsonWriter, object.avatar_urls());
            jsonWriter.endObject();
        }

        @Override
        public MatchFakeData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {} keeps the default empty list, while {"avatar_urls":["a","b"]} replaces
            // it with the two-element list read by the delegate. Any other key is skipped.
            List<String> avatar_urls = defaultAvatar_urls;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case "avatar_urls":
                        avatar_urls = avatar_urlsAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Objects built without the key all share the same immutable default list instance.
            return new AutoValue_MatchFakeData(avatar_urls);
        }
    }
}
