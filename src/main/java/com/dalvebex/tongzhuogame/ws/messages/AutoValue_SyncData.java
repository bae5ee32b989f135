/*
 * Holds an online user count and a star count and converts them to and from a JSON object through
 * Gson. The nested adapter writes both counts under fixed keys and reads them back in any order,
 * skipping unknown keys. Counts absent from the input take per-adapter defaults, which start at 0
 * and can be changed with chained setters before reading.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncData extends $AutoValue_SyncData {

    AutoValue_SyncData(int online_user_count, int star_count) {
        super(online_user_count, star_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SyncData> {

        private final TypeAdapter<Integer> online_user_countAdapter;
        private final TypeAdapter<Integer> star_countAdapter;
        /**
         * Both defaults are primitive zeros, so {} reads as a record with 0 online users and 0
         * stars.
         */
        private int defaultOnline_user_count = 0;
        private int defaultStar_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.online_user_countAdapter = gson.getAdapter(Integer.class);
            this.star_countAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SyncData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("online_user_count");
            // The int accessor is boxed to Integer so it can go through the Integer adapter taken
            // from Gson.
            online_user_countAdapter.write(jsonWriter, object.online_user_count());
            jsonWriter.name("star_count");
            star_countAdapter.write(jsonWriter, object.star_count());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public SyncData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int online_user_count = this.defaultOnline_user_count;
            int star_count = this.defaultStar_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "online_user_count":
                        // The adapter returns an Integer, which is unboxed into the local int on
                        // assignment.
                        online_user_count = online_user_countAdapter.read(jsonReader);
                        break;
                    case "star_count":
                        star_count = star_countAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Locals that no key assigned still hold the defaults copied before the loop.
            return new AutoValue_SyncData(online_user_count, star_count);
        }

        public GsonTypeAdapter setDefaultOnline_user_count(int defaultOnline_user_count) {
            this.defaultOnline_user_count = defaultOnline_user_count;
            return this;
        }

        /**
         * Like the other setter, this affects only reads made after it, and returns this for
         * chaining.
         */
        public GsonTypeAdapter setDefaultStar_count(int defaultStar_count) {
            this.defaultStar_count = defaultStar_count;
            return this;
        }

    }

}
