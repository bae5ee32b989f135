/*
 * Holds a single optional is_follower flag and converts it to and from a JSON object with Gson.
 * GsonTypeAdapter reads the object token by token, starting from a configurable default, and
 * writes the value back under the same key.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OftenOnLookResult extends $AutoValue_OftenOnLookResult {
    AutoValue_OftenOnLookResult(
        final Boolean is_follower) {
        super(is_follower);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OftenOnLookResult> {
        private final TypeAdapter<Boolean> is_followerAdapter;
        /**
         * Used when the JSON object has no is_follower key. It stays null unless
         * setDefaultIs_follower, which returns the adapter for chaining, sets another value.
         */
        private Boolean defaultIs_follower = null;

        public GsonTypeAdapter(Gson gson) {
            this.is_followerAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultIs_follower(Boolean defaultIs_follower) {
            this.defaultIs_follower = defaultIs_follower;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public OftenOnLookResult read(JsonReader jsonReader) throws IOException {
            // A JSON null produces a null result, not an instance holding a null field.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Only a missing key keeps this default, because an explicit "is_follower": null is
            // read as null. For example, {} gives the default, and {"is_follower":true,"x":1}
            // gives true.
            Boolean is_follower = defaultIs_follower;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "is_follower": {
                        is_follower = is_followerAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped together with their whole value, whether nested
                        // or not, so extra fields do not break parsing.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_OftenOnLookResult(is_follower);
        }

        @Override
        public void write(JsonWriter jsonWriter, OftenOnLookResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_follower");
            is_followerAdapter.write(jsonWriter, object.is_follower());
            jsonWriter.endObject();
        }

    }

}
