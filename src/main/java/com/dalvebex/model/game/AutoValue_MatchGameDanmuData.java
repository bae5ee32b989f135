/*
 * Converts a MatchGameDanmuData to and from a JSON object with the keys "type", "user",
 * "game_info", "room_id", "room_game_name", "data", "cp_user" and "ring_info". Plain values go
 * through Gson's String and Long adapters. The nested objects go to whatever adapters Gson
 * resolves for DanmuUser, DanmuGame, DanmuStyleInfo and RingGift, so their JSON shape is decided
 * there. On reading, each property starts at a settable default, present keys replace it and
 * unknown keys are skipped. The eight values then build an AutoValue_MatchGameDanmuData.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.gift.RingGift;

import java.io.IOException;

final class AutoValue_MatchGameDanmuData extends $AutoValue_MatchGameDanmuData {

    /**
     * The arguments reach the superclass in this exact order. user and cp_user share the type
     * DanmuUser, so swapping them would compile unnoticed.
     */
    AutoValue_MatchGameDanmuData(String type, DanmuUser user, DanmuGame game_info, Long room_id, String room_game_name, DanmuStyleInfo data, DanmuUser cp_user, RingGift ring_info) {
        super(type, user, game_info, room_id, room_game_name, data, cp_user, ring_info);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MatchGameDanmuData> {

        private final TypeAdapter<String> typeAdapter;
        /**
         * user and cp_user each keep their own field, though both come from a lookup of the same
         * DanmuUser type.
         */
        private final TypeAdapter<DanmuUser> userAdapter;
        private final TypeAdapter<DanmuGame> game_infoAdapter;
        private final TypeAdapter<Long> room_idAdapter;
        private final TypeAdapter<String> room_game_nameAdapter;
        private final TypeAdapter<DanmuStyleInfo> dataAdapter;
        private final TypeAdapter<DanmuUser> cp_userAdapter;
        private final TypeAdapter<RingGift> ring_infoAdapter;
        /**
         * Every default starts as null, including the boxed room_id, so a key absent from the
         * input leaves that property null unless a setter changed it.
         */
        private String defaultType = null;
        private DanmuUser defaultUser = null;
        private DanmuGame defaultGame_info = null;
        private Long defaultRoom_id = null;
        private String defaultRoom_game_name = null;
        private DanmuStyleInfo defaultData = null;
        private DanmuUser defaultCp_user = null;
        private RingGift defaultRing_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(DanmuUser.class);
            this.game_infoAdapter = gson.getAdapter(DanmuGame.class);
            this.room_idAdapter = gson.getAdapter(Long.class);
            this.room_game_nameAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(DanmuStyleInfo.class);
            this.cp_userAdapter = gson.getAdapter(DanmuUser.class);
            this.ring_infoAdapter = gson.getAdapter(RingGift.class);
        }

        /**
         * Setters chain by returning this and apply to reads that start later. A default object is
         * placed by reference into every result that lacks its key, so many results can share that
         * one instance.
         */
        public GsonTypeAdapter setDefaultCp_user(DanmuUser defaultCp_user) {
            this.defaultCp_user = defaultCp_user;
            return this;
        }

        public GsonTypeAdapter setDefaultData(DanmuStyleInfo defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_info(DanmuGame defaultGame_info) {
            this.defaultGame_info = defaultGame_info;
            return this;
        }

        public GsonTypeAdapter setDefaultRing_info(RingGift defaultRing_info) {
            this.defaultRing_info = defaultRing_info;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_game_name(String defaultRoom_game_name) {
            this.defaultRoom_game_name = defaultRoom_game_name;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(Long defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(DanmuUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        /**
         * A null object becomes a JSON null. Otherwise each nested value is written right after
         * its name by its delegate, which must emit exactly one complete JSON value for the object
         * to stay valid.
         */
        @Override
        public void write(JsonWriter jsonWriter, MatchGameDanmuData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("game_info");
            game_infoAdapter.write(jsonWriter, object.game_info());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("room_game_name");
            room_game_nameAdapter.write(jsonWriter, object.room_game_name());
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.name("cp_user");
            cp_userAdapter.write(jsonWriter, object.cp_user());
            jsonWriter.name("ring_info");
            ring_infoAdapter.write(jsonWriter, object.ring_info());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public MatchGameDanmuData read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed before returning null, so the reader has moved past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String type = this.defaultType;
            DanmuUser user = this.defaultUser;
            DanmuGame game_info = this.defaultGame_info;
            Long room_id = this.defaultRoom_id;
            String room_game_name = this.defaultRoom_game_name;
            DanmuStyleInfo data = this.defaultData;
            DanmuUser cp_user = this.defaultCp_user;
            RingGift ring_info = this.defaultRing_info;
            // For {"type":"t","room_id":12,"user":{...},"foo":true}, type becomes "t" and room_id
            // becomes 12. user is whatever the DanmuUser adapter builds, "foo" is skipped, and the
            // other five properties keep their defaults. A repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    case "game_info": {
                        game_info = game_infoAdapter.read(jsonReader);
                        break;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    }
                    case "room_game_name": {
                        room_game_name = room_game_nameAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    case "cp_user": {
                        cp_user = cp_userAdapter.read(jsonReader);
                        break;
                    }
                    case "ring_info": {
                        ring_info = ring_infoAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are consumed whole, nested content included, so the loop always
                    // resumes at the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader continues after this object.
            jsonReader.endObject();
            return new AutoValue_MatchGameDanmuData(type, user, game_info, room_id, room_game_name, data, cp_user, ring_info);
        }
    }
}
