/*
 * Converts PartyGameRoomInfo, a game_start flag plus a nested RoomInfo, to and from a JSON object
 * through Gson. Both field adapters come from the Gson passed to the constructor, so RoomInfo is
 * parsed by whatever adapter that Gson holds for it. Reading starts from the defaults, fills in
 * the keys it finds and calls the constructor only after the closing brace. Writing always emits
 * both keys, game_start first and then room_info.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartyGameRoomInfo extends $AutoValue_PartyGameRoomInfo {
    AutoValue_PartyGameRoomInfo(
        final boolean game_start,
        final RoomInfo room_info) {
        super(game_start, room_info);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PartyGameRoomInfo> {
        private final TypeAdapter<Boolean> game_startAdapter;
        private final TypeAdapter<RoomInfo> room_infoAdapter;
        /**
         * Fallbacks for keys absent from the JSON. They are false and null unless changed through
         * the chained setters below.
         */
        private boolean defaultGame_start = false;
        private RoomInfo defaultRoom_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.game_startAdapter = gson.getAdapter(Boolean.class);
            this.room_infoAdapter = gson.getAdapter(RoomInfo.class);
        }

        public GsonTypeAdapter setDefaultGame_start(boolean defaultGame_start) {
            this.defaultGame_start = defaultGame_start;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_info(RoomInfo defaultRoom_info) {
            this.defaultRoom_info = defaultRoom_info;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public PartyGameRoomInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null gives back null rather than an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean game_start = defaultGame_start;
            RoomInfo room_info = defaultRoom_info;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "game_start": {
                        // If a key appears twice, the later value wins, because each occurrence
                        // simply overwrites the local.
                        game_start = game_startAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_info": {
                        room_info = room_infoAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Any other key is skipped along with its value. For example,
                        // {"game_start":true,"extra":[1,2]} changes only game_start and leaves
                        // room_info at its default.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PartyGameRoomInfo(game_start, room_info);
        }

        @Override
        public void write(JsonWriter jsonWriter, PartyGameRoomInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("game_start");
            game_startAdapter.write(jsonWriter, object.game_start());
            jsonWriter.name("room_info");
            room_infoAdapter.write(jsonWriter, object.room_info());
            jsonWriter.endObject();
        }

    }

}
