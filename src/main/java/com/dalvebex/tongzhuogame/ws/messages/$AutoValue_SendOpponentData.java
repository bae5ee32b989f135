/*
 * Wraps a single opponent uid for a send-opponent message and maps it to and from a JSON object
 * with one key, opponent_uid. The constructor forwards to its superclass, and the nested Gson
 * adapter handles serialization, seeding each read from a configurable default.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SendOpponentData extends $$AutoValue_SendOpponentData {

    $AutoValue_SendOpponentData(
            Long opponent_uid) {
        super(opponent_uid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SendOpponentData> {
        private final TypeAdapter<Long> opponent_uidAdapter;
        /**
         * Used when opponent_uid is absent from the JSON; it is boxed, so null is allowed both as
         * this default and as a parsed value.
         */
        private Long defaultOpponent_uid = null;

        public GsonTypeAdapter(Gson gson) {
            this.opponent_uidAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultOpponent_uid(Long defaultOpponent_uid) {
            this.defaultOpponent_uid = defaultOpponent_uid;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SendOpponentData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("opponent_uid");
            // A null uid is passed to the Long adapter unchanged; whether the key then appears
            // depends on the writer's serializeNulls setting.
            opponent_uidAdapter.write(jsonWriter, object.opponent_uid());
            jsonWriter.endObject();
        }

        @Override
        public SendOpponentData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long opponent_uid = this.defaultOpponent_uid;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Any other key's value is skipped, and a repeated opponent_uid key leaves the
                // last value read.
                switch (_name) {
                    case "opponent_uid": {
                        opponent_uid = opponent_uidAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SendOpponentData(opponent_uid);
        }
    }
}
