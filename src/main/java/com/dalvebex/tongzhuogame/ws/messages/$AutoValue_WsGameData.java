/*
 * Serializes WsGameData as a JSON object with a single "game_id" string and parses it back with
 * Gson's streaming reader. The nested adapter fetches a String adapter from the supplied Gson once
 * and writes the one key. On reading it keeps the default game_id unless the key appears, then
 * builds an AutoValue_WsGameData.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WsGameData extends $$AutoValue_WsGameData {

    $AutoValue_WsGameData(final String game_id) {
        super(game_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WsGameData> {
        private final TypeAdapter<String> game_idAdapter;
        /**
         * Returned as game_id when the object lacks that key; stays null unless setDefaultGame_id
         * is called.
         */
        private String defaultGame_id = null;

        public GsonTypeAdapter(Gson gson) {
            this.game_idAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
            return this;
        }

        @Override
        public void write(JsonWriter out, WsGameData value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("game_id");
            game_idAdapter.write(out, value.game_id());
            out.endObject();
        }

        @Override
        public WsGameData read(JsonReader in) throws IOException {
            // A JSON null in place of the object is consumed and mapped to a null result, matching
            // what write emits for null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String game_id = defaultGame_id;
            while (in.hasNext()) {
                String _name = in.nextName();
                // If "game_id" appears more than once, the last occurrence wins because each one
                // overwrites the local.
                switch (_name) {
                    case "game_id": {
                        game_id = game_idAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_WsGameData(game_id);
        }
    }
}
