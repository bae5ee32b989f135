/*
 * Converts star messages between JSON and StarData objects with a Gson adapter that carries a
 * single boolean, can_broadcast. write emits one object holding that key. read walks the members
 * of an incoming object, keeps only can_broadcast and builds an AutoValue_StarData from it. The
 * adapter's default stands in for the flag whenever the key is absent, so it has to be set before
 * reading.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_StarData extends $$AutoValue_StarData {

    $AutoValue_StarData(boolean can_broadcast) {
        super(can_broadcast);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StarData> {

        private final TypeAdapter<Boolean> can_broadcastAdapter;
        /**
         * Used by read when the JSON object has no can_broadcast key; it stays false unless
         * setDefaultCan_broadcast is called first.
         */
        private boolean defaultCan_broadcast = false;

        public GsonTypeAdapter(Gson gson) {
            can_broadcastAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultCan_broadcast(boolean defaultCan_broadcast) {
            this.defaultCan_broadcast = defaultCan_broadcast;
            return this;
        }

        public void write(JsonWriter jsonWriter, StarData object) throws IOException {
            // A null message becomes a JSON null rather than an empty object, which matches how
            // read handles a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("can_broadcast");
            can_broadcastAdapter.write(jsonWriter, object.can_broadcast());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public StarData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean can_broadcast = defaultCan_broadcast;
            // Unknown members are skipped, and a repeated can_broadcast key overwrites the earlier
            // value, so the last one wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "can_broadcast": {
                        can_broadcast = can_broadcastAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_StarData(can_broadcast);
        }
    }
}
