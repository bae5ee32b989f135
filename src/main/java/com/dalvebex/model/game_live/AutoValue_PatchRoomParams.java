/*
 * Serializes PatchRoomParams to and from a JSON object with Gson. It holds ten optional room
 * settings, ranging from status and mode through description and background to the among-school
 * room id and password. GsonTypeAdapter keeps one field adapter and one default per setting, and
 * its setters change defaults and return the adapter so they can be chained before use. read seeds
 * every local from its default, overwrites those whose keys appear and builds the value once the
 * object closes. write emits all ten keys in one fixed order.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchRoomParams extends $AutoValue_PatchRoomParams {

    AutoValue_PatchRoomParams(
            final Integer status,
            final String opponent_uid,
            final String latest_game_opponent_uid,
            final String latest_game_id,
            final Integer mode,
            final String room_description,
            final String room_description_url,
            final String room_background_url,
            final String game_among_school_room_id,
            final String game_among_school_room_password) {
        super(status, opponent_uid, latest_game_opponent_uid, latest_game_id, mode,
                room_description, room_description_url, room_background_url,
                game_among_school_room_id, game_among_school_room_password);
    }

    /**
     * A single adapter instance serves any number of read and write calls. Its defaults are
     * mutable state, so changing them on a shared adapter affects every later read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PatchRoomParams> {
        /**
         * status and mode use Integer adapters, and the other eight settings use String adapters.
         */
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<String> opponent_uidAdapter;
        private final TypeAdapter<String> latest_game_opponent_uidAdapter;
        private final TypeAdapter<String> latest_game_idAdapter;
        private final TypeAdapter<Integer> modeAdapter;
        private final TypeAdapter<String> room_descriptionAdapter;
        private final TypeAdapter<String> room_description_urlAdapter;
        private final TypeAdapter<String> room_background_urlAdapter;
        private final TypeAdapter<String> game_among_school_room_idAdapter;
        private final TypeAdapter<String> game_among_school_room_passwordAdapter;
        /**
         * All defaults start as null, so a key missing from the JSON leaves that setting null
         * unless a setter has supplied another value.
         */
        private Integer defaultStatus = null;
        private String defaultOpponent_uid = null;
        private String defaultLatest_game_opponent_uid = null;
        private String defaultLatest_game_id = null;
        private Integer defaultMode = null;
        private String defaultRoom_description = null;
        private String defaultRoom_description_url = null;
        private String defaultRoom_background_url = null;
        private String defaultGame_among_school_room_id = null;
        private String defaultGame_among_school_room_password = null;

        /**
         * Adapters are looked up once here and reused for every read and write, so a Gson with its
         * own String or Integer adapters changes how all ten fields are handled.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.opponent_uidAdapter = gson.getAdapter(String.class);
            this.latest_game_opponent_uidAdapter = gson.getAdapter(String.class);
            this.latest_game_idAdapter = gson.getAdapter(String.class);
            this.modeAdapter = gson.getAdapter(Integer.class);
            this.room_descriptionAdapter = gson.getAdapter(String.class);
            this.room_description_urlAdapter = gson.getAdapter(String.class);
            this.room_background_urlAdapter = gson.getAdapter(String.class);
            this.game_among_school_room_idAdapter = gson.getAdapter(String.class);
            this.game_among_school_room_passwordAdapter = gson.getAdapter(String.class);
        }

        /**
         * For example, new GsonTypeAdapter(gson).setDefaultStatus(0).setDefaultMode(1) makes {}
         * read as status 0, mode 1 and the other eight settings null.
         */
        public GsonTypeAdapter setDefaultStatus(Integer defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultOpponent_uid(String defaultOpponent_uid) {
            this.defaultOpponent_uid = defaultOpponent_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_opponent_uid(String defaultLatest_game_opponent_uid) {
            this.defaultLatest_game_opponent_uid = defaultLatest_game_opponent_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultLatest_game_id(String defaultLatest_game_id) {
            this.defaultLatest_game_id = defaultLatest_game_id;
            return this;
        }

        public GsonTypeAdapter setDefaultMode(Integer defaultMode) {
            this.defaultMode = defaultMode;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_description(String defaultRoom_description) {
            this.defaultRoom_description = defaultRoom_description;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_description_url(String defaultRoom_description_url) {
            this.defaultRoom_description_url = defaultRoom_description_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_background_url(String defaultRoom_background_url) {
            this.defaultRoom_background_url = defaultRoom_background_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_among_school_room_id(String defaultGame_among_school_room_id) {
            this.defaultGame_among_school_room_id = defaultGame_among_school_room_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_among_school_room_password(String defaultGame_among_school_room_password) {
            this.defaultGame_among_school_room_password = defaultGame_among_school_room_password;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public PatchRoomParams read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and turned into a null result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copying the defaults into locals means a key absent from the JSON keeps its default.
            // A key present with JSON null becomes null, because Gson's Integer and String
            // adapters read JSON null as null.
            Integer status = defaultStatus;
            String opponent_uid = defaultOpponent_uid;
            String latest_game_opponent_uid = defaultLatest_game_opponent_uid;
            String latest_game_id = defaultLatest_game_id;
            Integer mode = defaultMode;
            String room_description = defaultRoom_description;
            String room_description_url = defaultRoom_description_url;
            String room_background_url = defaultRoom_background_url;
            String game_among_school_room_id = defaultGame_among_school_room_id;
            String game_among_school_room_password = defaultGame_among_school_room_password;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "status": {
                        // A value that cannot be read as an int makes the adapter throw, which
                        // aborts the whole read.
                        status = statusAdapter.read(jsonReader);
                        continue;
                    }
                    case "opponent_uid": {
                        opponent_uid = opponent_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_opponent_uid": {
                        // If a key appears more than once, each occurrence overwrites the local,
                        // so the last one wins.
                        latest_game_opponent_uid = latest_game_opponent_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "latest_game_id": {
                        latest_game_id = latest_game_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "mode": {
                        mode = modeAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_description": {
                        room_description = room_descriptionAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_description_url": {
                        room_description_url = room_description_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "room_background_url": {
                        room_background_url = room_background_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_among_school_room_id": {
                        // These are read as plain strings. A JSON number here is accepted too,
                        // because Gson's String adapter returns a number as its text.
                        game_among_school_room_id = game_among_school_room_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_among_school_room_password": {
                        game_among_school_room_password = game_among_school_room_passwordAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value. For example,
                        // {"status":2,"foo":{"a":1}} gives status 2, skips foo and leaves the
                        // other nine settings at their defaults.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's parameter order. Swapping two of the
            // neighbouring String settings would still compile, so keep this list and the
            // constructor in step.
            return new AutoValue_PatchRoomParams(status, opponent_uid, latest_game_opponent_uid,
                    latest_game_id, mode, room_description, room_description_url,
                    room_background_url, game_among_school_room_id, game_among_school_room_password);
        }

        @Override
        public void write(JsonWriter jsonWriter, PatchRoomParams object) throws IOException {
            // A null object is written as JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every key is written even when its value is null. Whether that key survives in the
            // output depends on the JsonWriter's serializeNulls setting, because with it off the
            // writer drops the pending name on a null value.
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("opponent_uid");
            opponent_uidAdapter.write(jsonWriter, object.opponent_uid());
            jsonWriter.name("latest_game_opponent_uid");
            latest_game_opponent_uidAdapter.write(jsonWriter, object.latest_game_opponent_uid());
            jsonWriter.name("latest_game_id");
            latest_game_idAdapter.write(jsonWriter, object.latest_game_id());
            jsonWriter.name("mode");
            modeAdapter.write(jsonWriter, object.mode());
            jsonWriter.name("room_description");
            room_descriptionAdapter.write(jsonWriter, object.room_description());
            jsonWriter.name("room_description_url");
            room_description_urlAdapter.write(jsonWriter, object.room_description_url());
            jsonWriter.name("room_background_url");
            room_background_urlAdapter.write(jsonWriter, object.room_background_url());
            jsonWriter.name("game_among_school_room_id");
            game_among_school_room_idAdapter.write(jsonWriter, object.game_among_school_room_id());
            jsonWriter.name("game_among_school_room_password");
            game_among_school_room_passwordAdapter.write(jsonWriter, object.game_among_school_room_password());
            // Key order here only fixes the order in the JSON text. read accepts keys in any
            // order, so a round trip does not depend on it.
            jsonWriter.endObject();
        }

    }

}
