/*
 * Converts an object holding two strings and an int count to and from JSON under the keys
 * "icon_url", "name" and "count". The nested adapter fetches its three delegates from the Gson
 * instance once. read starts from settable defaults (null, null, 0), overwrites them from the keys
 * present and skips any other key. write passes the properties in the same fixed order.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedGift extends $AutoValue_FeedGift {

    AutoValue_FeedGift(String icon_url, String name, int count) {
        super(icon_url, name, count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedGift> {

        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> countAdapter;
        private String defaultIcon_url = null;
        private String defaultName = null;
        /**
         * Read fallbacks for absent keys: {"name":"n"} reads with icon_url null and count 0.
         */
        private int defaultCount = 0;

        public GsonTypeAdapter(Gson gson) {
            icon_urlAdapter = gson.getAdapter(String.class);
            nameAdapter = gson.getAdapter(String.class);
            countAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        /**
         * Like the other setters, this returns this for chaining and affects only later read
         * calls.
         */
        public GsonTypeAdapter setDefaultCount(int defaultCount) {
            this.defaultCount = defaultCount;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedGift object) throws IOException {
            // A null gift becomes a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("count");
            // The int count is boxed to Integer here to fit the delegate's type.
            countAdapter.write(jsonWriter, object.count());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public FeedGift read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returns null rather than a gift built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String icon_url = defaultIcon_url;
            String name = defaultName;
            int count = defaultCount;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "count": {
                        // An explicit null count unboxes to a NullPointerException instead of
                        // keeping the default.
                        count = countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, so extra fields in the JSON are ignored.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires the closing brace next and leaves the reader just past this
            // object.
            jsonReader.endObject();
            return new AutoValue_FeedGift(icon_url, name, count);
        }
    }
}
