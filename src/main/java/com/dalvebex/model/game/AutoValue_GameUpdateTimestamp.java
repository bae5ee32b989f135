/*
 * Converts a GameUpdateTimestamp to and from a JSON object with the keys id and update_timestamp,
 * using a Gson TypeAdapter. write always emits both keys. read starts from per-adapter defaults,
 * overwrites each one whose key appears, skips unknown keys and builds the instance. Defaults are
 * set through the chained setters, and read copies them at the start of each call, so a change
 * affects only later reads.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameUpdateTimestamp extends $AutoValue_GameUpdateTimestamp {

    AutoValue_GameUpdateTimestamp(
        final String id,
        final long update_timestamp) {
        super(id, update_timestamp);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GameUpdateTimestamp> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Long> update_timestampAdapter;
        /**
         * Used when the JSON object has no id key; stays null until setDefaultId is called.
         */
        private String defaultId = null;
        /**
         * Used when update_timestamp is absent; starts at 0.
         */
        private long defaultUpdate_timestamp = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.update_timestampAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultUpdate_timestamp) {
            this.defaultUpdate_timestamp = defaultUpdate_timestamp;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GameUpdateTimestamp object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("update_timestamp");
            // The primitive long is boxed to Long to fit the Long adapter.
            update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            jsonWriter.endObject();
        }

        @Override
        public GameUpdateTimestamp read(JsonReader jsonReader) throws IOException {
            // A JSON null yields null, not an instance built from defaults. nextNull consumes the
            // token so the reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = this.defaultId;
            long update_timestamp = this.defaultUpdate_timestamp;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int c = -1;
                // The outer switch narrows the name by hashCode and equals confirms it. c stays -1
                // for any other key, even one whose hash happens to match.
                switch (_name.hashCode()) {
                    case 3355:
                        if (_name.equals("id")) {
                            c = 0;
                        }
                        break;
                    case -415976160:
                        if (_name.equals("update_timestamp")) {
                            c = 1;
                        }
                        break;
                    default:
                        break;
                }
                TypeAdapter<String> typeAdapter;
                switch (c) {
                    case 0:
                        typeAdapter = this.idAdapter;
                        id = typeAdapter.read(jsonReader);
                        continue;
                    case 1:
                        update_timestamp = this.update_timestampAdapter.read(jsonReader).longValue();
                        continue;
                    default:
                        // An unknown key's value is consumed whole, including a nested object or
                        // array, so the next nextName lines up. For example
                        // {"id":"a","x":[1],"update_timestamp":5} gives id a and timestamp 5.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_GameUpdateTimestamp(id, update_timestamp);
        }
    }
}
