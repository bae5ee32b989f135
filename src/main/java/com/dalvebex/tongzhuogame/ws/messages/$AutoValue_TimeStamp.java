/*
 * Converts timestamp messages between JSON and TimeStamp objects with a Gson adapter for one long
 * member, start_timestamp. write emits an object with that single key. read scans the incoming
 * object, takes start_timestamp when present and otherwise uses the adapter's default, then builds
 * an AutoValue_TimeStamp.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TimeStamp extends $$AutoValue_TimeStamp {

    $AutoValue_TimeStamp(long start_timestamp) {
        super(start_timestamp);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TimeStamp> {

        private final TypeAdapter<Long> start_timestampAdapter;
        /**
         * Returned by read when start_timestamp is absent; it is 0 unless changed through
         * setDefaultStart_timestamp before reading.
         */
        private long defaultStart_timestamp = 0;

        public GsonTypeAdapter(Gson gson) {
            // Reads the value as a boxed Long, which the assignment in read then unboxes into the
            // primitive local.
            start_timestampAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultStart_timestamp(long defaultStart_timestamp) {
            this.defaultStart_timestamp = defaultStart_timestamp;
            return this;
        }

        public void write(JsonWriter jsonWriter, TimeStamp object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("start_timestamp");
            start_timestampAdapter.write(jsonWriter, object.start_timestamp());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TimeStamp read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long start_timestamp = defaultStart_timestamp;
            // Any other key is skipped so extra members do not fail the parse, and a repeated
            // start_timestamp keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "start_timestamp": {
                        start_timestamp = start_timestampAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TimeStamp(start_timestamp);
        }
    }
}
