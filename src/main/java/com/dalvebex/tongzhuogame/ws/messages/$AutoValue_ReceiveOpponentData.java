/*
 * Holds the Gson adapter that converts between ReceiveOpponentData and a JSON object with one key,
 * "opponent_user_info", whose value is handled by the SenderInfo adapter taken from the Gson
 * instance. read starts from a configurable default, replaces it when the key is present, ignores
 * other keys and constructs AutoValue_ReceiveOpponentData. write always emits that single key. The
 * class itself only forwards its argument to its superclass constructor.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ReceiveOpponentData extends $$AutoValue_ReceiveOpponentData {
    $AutoValue_ReceiveOpponentData(SenderInfo opponent_user_info) {
        super(opponent_user_info);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ReceiveOpponentData> {
        private final TypeAdapter<SenderInfo> opponent_user_infoAdapter;
        /**
         * Used when the JSON lacks the key; null until setDefaultOpponent_user_info is called, and
         * shared by every later read of this adapter.
         */
        private SenderInfo defaultOpponent_user_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.opponent_user_infoAdapter = gson.getAdapter(SenderInfo.class);
        }

        public GsonTypeAdapter setDefaultOpponent_user_info(SenderInfo defaultOpponent_user_info) {
            this.defaultOpponent_user_info = defaultOpponent_user_info;
            return this;
        }

        @Override
        public ReceiveOpponentData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copied per read, so {} yields the default and a repeated key keeps its last value.
            SenderInfo defaultOpponent_user_info = this.defaultOpponent_user_info;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "opponent_user_info": {
                        defaultOpponent_user_info = opponent_user_infoAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value, nested or not, which keeps the
                        // reader positioned at the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ReceiveOpponentData(defaultOpponent_user_info);
        }

        @Override
        public void write(JsonWriter jsonWriter, ReceiveOpponentData object) throws IOException {
            // A null ReceiveOpponentData becomes JSON null, mirroring read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("opponent_user_info");
            // The nested info is written by the SenderInfo adapter, so its JSON shape depends on
            // that adapter.
            opponent_user_infoAdapter.write(jsonWriter, object.opponent_user_info());
            jsonWriter.endObject();
        }
    }
}
