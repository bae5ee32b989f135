/*
 * Converts PatchSeatParams, which carries a single action string, to and from a JSON object with
 * Gson. read fills action from the object and write emits it under the same key.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchSeatParams extends $AutoValue_PatchSeatParams {
    AutoValue_PatchSeatParams(
        final String action) {
        super(action);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PatchSeatParams> {
        private final TypeAdapter<String> actionAdapter;
        /**
         * Used when the object has no action key. It is null unless setDefaultAction, which
         * returns the adapter for chaining, supplies another string.
         */
        private String defaultAction = null;

        public GsonTypeAdapter(Gson gson) {
            this.actionAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultAction(String defaultAction) {
            this.defaultAction = defaultAction;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public PatchSeatParams read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null result instead of an instance with a null action.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String action = defaultAction;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "action": {
                        // For example, {"action":"x","other":5} sets action to "x" and skips
                        // other. A second action key would overwrite the first.
                        action = actionAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PatchSeatParams(action);
        }

        @Override
        public void write(JsonWriter jsonWriter, PatchSeatParams object) throws IOException {
            // A null object is written as JSON null. Any other object becomes a JSON object whose
            // only key is action.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("action");
            actionAdapter.write(jsonWriter, object.action());
            jsonWriter.endObject();
        }

    }

}
