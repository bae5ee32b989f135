/*
 * Concrete holder for two long values, with a Gson TypeAdapter that maps it to and from a JSON
 * object with keys "uid" and "room_id". read starts from defaults held by the adapter, 0 unless
 * set, replaces them with the keys found and ignores others. write always outputs both keys in
 * that order.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LiveCheckResult extends $AutoValue_LiveCheckResult {

    AutoValue_LiveCheckResult(
            final long uid,
            final long room_id) {
        super(uid, room_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LiveCheckResult> {

        /**
         * Both adapters come from the given Gson through Long.class, so a Long adapter registered
         * there governs parsing and printing.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> room_idAdapter;
        /**
         * These values fill in a key missing from the JSON; both start at 0.
         */
        private long defaultUid = 0;
        private long defaultRoom_id = 0;

        public GsonTypeAdapter(Gson gson) {
            uidAdapter = gson.getAdapter(Long.class);
            room_idAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Returns the adapter for chaining; the new default is used only by later read calls.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(long defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LiveCheckResult object) throws IOException {
            // A null result is written as a JSON null, mirroring read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.endObject();
        }

        @Override
        public LiveCheckResult read(JsonReader jsonReader) throws IOException {
            // The null token is consumed before null is returned, so the reader advances past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With the defaults at 0, {"room_id":5,"x":1} gives uid 0 and room_id 5, and "x" is
            // skipped. A JSON null for either key unboxes into a long and throws a
            // NullPointerException.
            long uid = defaultUid;
            long room_id = defaultRoom_id;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // If a key repeats, the last value read is kept.
                switch (_name) {
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LiveCheckResult(
                    uid,
                    room_id);
        }
    }
}
