/*
 * Holds the Gson adapter that turns a JSON object with a "reason" string into a LeaveData value
 * and back, while the class itself only forwards its reason to its superclass constructor. Reading
 * starts from a configurable default, replaces it with the "reason" value when that key appears,
 * skips every other key and builds an AutoValue_LeaveData. Writing emits an object holding just
 * the "reason" key.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LeaveData extends $$AutoValue_LeaveData {
    $AutoValue_LeaveData(String reason) {
        super(reason);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LeaveData> {
        private final TypeAdapter<String> reasonAdapter;
        /**
         * Used as the reason when the JSON has no "reason" key; null unless setDefaultReason has
         * been called.
         */
        private String defaultReason = null;

        public GsonTypeAdapter(Gson gson) {
            this.reasonAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so calls can be chained; the new default applies to every later read by
         * this adapter.
         */
        public GsonTypeAdapter setDefaultReason(String defaultReason) {
            this.defaultReason = defaultReason;
            return this;
        }

        @Override
        public LeaveData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and mapped to a null LeaveData rather than an
            // object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The local starts from the default on each read, so a missing key gives the default
            // and a repeated key keeps its last value; e.g. {"reason":"a","x":1} gives "a" and x
            // is skipped.
            String defaultReason = this.defaultReason;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "reason": {
                        defaultReason = reasonAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LeaveData(defaultReason);
        }

        @Override
        public void write(JsonWriter jsonWriter, LeaveData object) throws IOException {
            // A null LeaveData is written as JSON null, mirroring how read maps JSON null back to
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("reason");
            reasonAdapter.write(jsonWriter, object.reason());
            jsonWriter.endObject();
        }
    }
}
