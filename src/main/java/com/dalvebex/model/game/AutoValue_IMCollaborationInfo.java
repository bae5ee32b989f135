/*
 * Converts IMCollaborationInfo to and from a JSON object with thirteen keys, one per constructor
 * value, using a Gson TypeAdapter. The adapter fetches one delegate TypeAdapter per field from the
 * Gson instance at construction and keeps a default per field that the fluent setters can change.
 * write emits every key in constructor order, nulls included. read fills locals from the defaults,
 * replaces those whose key is present in any order, skips other keys and passes the locals to the
 * constructor in the same positional order.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IMCollaborationInfo extends $AutoValue_IMCollaborationInfo {

    AutoValue_IMCollaborationInfo(
        final String collaboration_msg_id,
        final long collaboration_id,
        final String collaboration_status,
        final String game_id,
        final String game_name,
        final String game_icon_url,
        final String game_double_url,
        final String game_screen_orientation,
        final String play_type,
        final String room_id,
        final String result_level,
        final Boolean is_random,
        final String server_url) {
        // Passes all thirteen values on by position. Eleven of them are Strings, so swapping two
        // String arguments would still compile but would mix up fields.
        super(collaboration_msg_id, collaboration_id, collaboration_status, game_id, game_name, game_icon_url, game_double_url, game_screen_orientation, play_type, room_id, result_level, is_random, server_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IMCollaborationInfo> {
        /**
         * Each field keeps its own delegate even though eleven share the String type. Reading and
         * writing go through the delegate named for that field.
         */
        private final TypeAdapter<String> collaboration_msg_idAdapter;
        /**
         * Boxed Long delegate for the primitive collaboration_id; read unboxes its result.
         */
        private final TypeAdapter<Long> collaboration_idAdapter;
        private final TypeAdapter<String> collaboration_statusAdapter;
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<String> game_nameAdapter;
        private final TypeAdapter<String> game_icon_urlAdapter;
        private final TypeAdapter<String> game_double_urlAdapter;
        private final TypeAdapter<String> game_screen_orientationAdapter;
        private final TypeAdapter<String> play_typeAdapter;
        private final TypeAdapter<String> room_idAdapter;
        private final TypeAdapter<String> result_levelAdapter;
        /**
         * A Boolean delegate, so is_random can stay null when the key is missing or the JSON value
         * is null.
         */
        private final TypeAdapter<Boolean> is_randomAdapter;
        private final TypeAdapter<String> server_urlAdapter;
        /**
         * These defaults seed read when a key is absent. All start null except collaboration_id,
         * which starts at 0.
         */
        private String defaultCollaboration_msg_id = null;
        private long defaultCollaboration_id = 0L;
        private String defaultCollaboration_status = null;
        private String defaultGame_id = null;
        private String defaultGame_name = null;
        private String defaultGame_icon_url = null;
        private String defaultGame_double_url = null;
        private String defaultGame_screen_orientation = null;
        private String defaultPlay_type = null;
        private String defaultRoom_id = null;
        private String defaultResult_level = null;
        private Boolean defaultIs_random = null;
        private String defaultServer_url = null;

        /**
         * Fetches every delegate once here, so read and write do no lookups per call. The Gson
         * passed in decides which adapter each type gets, including any registered custom ones.
         */
        public GsonTypeAdapter(Gson gson) {
            this.collaboration_msg_idAdapter = gson.getAdapter(String.class);
            this.collaboration_idAdapter = gson.getAdapter(Long.class);
            this.collaboration_statusAdapter = gson.getAdapter(String.class);
            this.game_idAdapter = gson.getAdapter(String.class);
            this.game_nameAdapter = gson.getAdapter(String.class);
            this.game_icon_urlAdapter = gson.getAdapter(String.class);
            this.game_double_urlAdapter = gson.getAdapter(String.class);
            this.game_screen_orientationAdapter = gson.getAdapter(String.class);
            this.play_typeAdapter = gson.getAdapter(String.class);
            this.room_idAdapter = gson.getAdapter(String.class);
            this.result_levelAdapter = gson.getAdapter(String.class);
            this.is_randomAdapter = gson.getAdapter(Boolean.class);
            this.server_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so defaults can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultGame_id("g").setDefaultIs_random(false). The new value
         * applies to every later read and never affects write.
         */
        public GsonTypeAdapter setDefaultCollaboration_msg_id(String defaultCollaboration_msg_id) {
            this.defaultCollaboration_msg_id = defaultCollaboration_msg_id;
            return this;
        }

        /**
         * Takes a primitive long, so collaboration_id cannot have a null default.
         */
        public GsonTypeAdapter setDefaultCollaboration_id(long defaultCollaboration_id) {
            this.defaultCollaboration_id = defaultCollaboration_id;
            return this;
        }

        public GsonTypeAdapter setDefaultCollaboration_status(String defaultCollaboration_status) {
            this.defaultCollaboration_status = defaultCollaboration_status;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_name(String defaultGame_name) {
            this.defaultGame_name = defaultGame_name;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_icon_url(String defaultGame_icon_url) {
            this.defaultGame_icon_url = defaultGame_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_double_url(String defaultGame_double_url) {
            this.defaultGame_double_url = defaultGame_double_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_screen_orientation(String defaultGame_screen_orientation) {
            this.defaultGame_screen_orientation = defaultGame_screen_orientation;
            return this;
        }

        public GsonTypeAdapter setDefaultPlay_type(String defaultPlay_type) {
            this.defaultPlay_type = defaultPlay_type;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_level(String defaultResult_level) {
            this.defaultResult_level = defaultResult_level;
            return this;
        }

        /**
         * Takes a Boolean, so null can be set again to bring back the missing-means-null
         * behaviour.
         */
        public GsonTypeAdapter setDefaultIs_random(Boolean defaultIs_random) {
            this.defaultIs_random = defaultIs_random;
            return this;
        }

        public GsonTypeAdapter setDefaultServer_url(String defaultServer_url) {
            this.defaultServer_url = defaultServer_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, IMCollaborationInfo object) throws IOException {
            // A null object becomes JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in constructor order and none is skipped here. Null values are
            // still passed to their delegate, and the JsonWriter's null setting decides how they
            // appear.
            jsonWriter.beginObject();
            jsonWriter.name("collaboration_msg_id");
            collaboration_msg_idAdapter.write(jsonWriter, object.collaboration_msg_id());
            jsonWriter.name("collaboration_id");
            // collaboration_id is boxed to Long for its delegate.
            collaboration_idAdapter.write(jsonWriter, object.collaboration_id());
            jsonWriter.name("collaboration_status");
            collaboration_statusAdapter.write(jsonWriter, object.collaboration_status());
            jsonWriter.name("game_id");
            game_idAdapter.write(jsonWriter, object.game_id());
            jsonWriter.name("game_name");
            game_nameAdapter.write(jsonWriter, object.game_name());
            jsonWriter.name("game_icon_url");
            game_icon_urlAdapter.write(jsonWriter, object.game_icon_url());
            jsonWriter.name("game_double_url");
            game_double_urlAdapter.write(jsonWriter, object.game_double_url());
            jsonWriter.name("game_screen_orientation");
            game_screen_orientationAdapter.write(jsonWriter, object.game_screen_orientation());
            jsonWriter.name("play_type");
            play_typeAdapter.write(jsonWriter, object.play_type());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("result_level");
            result_levelAdapter.write(jsonWriter, object.result_level());
            jsonWriter.name("is_random");
            is_randomAdapter.write(jsonWriter, object.is_random());
            jsonWriter.name("server_url");
            // server_url comes last, matching the order the constructor and the read index use.
            server_urlAdapter.write(jsonWriter, object.server_url());
            jsonWriter.endObject();
        }

        @Override
        public IMCollaborationInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null produces a null result, not an instance built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts from the current default, so keys missing from the JSON keep that
            // default. With no defaults set, {"game_id":"7"} yields game_id 7, collaboration_id 0
            // and every other field null.
            String collaboration_msg_id = this.defaultCollaboration_msg_id;
            long collaboration_id = this.defaultCollaboration_id;
            String collaboration_status = this.defaultCollaboration_status;
            String game_id = this.defaultGame_id;
            String game_name = this.defaultGame_name;
            String game_icon_url = this.defaultGame_icon_url;
            String game_double_url = this.defaultGame_double_url;
            String game_screen_orientation = this.defaultGame_screen_orientation;
            String play_type = this.defaultPlay_type;
            String room_id = this.defaultRoom_id;
            String result_level = this.defaultResult_level;
            Boolean is_random = this.defaultIs_random;
            String server_url = this.defaultServer_url;
            // Keys may arrive in any order. If a key appears twice, the later value wins, because
            // each case simply overwrites its local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int c;
                // Maps each known key to an index in constructor order. Matching is exact and
                // case-sensitive, and any other key gets -1.
                switch (_name) {
                    case "collaboration_msg_id":
                        c = 0;
                        break;
                    case "collaboration_id":
                        c = 1;
                        break;
                    case "collaboration_status":
                        c = 2;
                        break;
                    case "game_id":
                        c = 3;
                        break;
                    case "game_name":
                        c = 4;
                        break;
                    case "game_icon_url":
                        c = 5;
                        break;
                    case "game_double_url":
                        c = 6;
                        break;
                    case "game_screen_orientation":
                        c = 7;
                        break;
                    case "play_type":
                        c = 8;
                        break;
                    case "room_id":
                        c = 9;
                        break;
                    case "result_level":
                        c = 10;
                        break;
                    case "is_random":
                        c = 11;
                        break;
                    case "server_url":
                        c = 12;
                        break;
                    default:
                        c = -1;
                        break;
                }
                // typeAdapter holds the String delegate for the case at hand. The long and Boolean
                // cases call their own delegates directly.
                TypeAdapter<String> typeAdapter;
                // continue goes back to hasNext after a known key, so only the default branch
                // reaches skipValue.
                switch (c) {
                    case 0:
                        typeAdapter = this.collaboration_msg_idAdapter;
                        // A JSON null for any String key reads as null and replaces that field's
                        // default.
                        collaboration_msg_id = typeAdapter.read(jsonReader);
                        continue;
                    case 1:
                        // longValue unboxes the delegate's result into the primitive local.
                        collaboration_id = this.collaboration_idAdapter.read(jsonReader).longValue();
                        continue;
                    case 2:
                        typeAdapter = this.collaboration_statusAdapter;
                        collaboration_status = typeAdapter.read(jsonReader);
                        continue;
                    case 3:
                        typeAdapter = this.game_idAdapter;
                        game_id = typeAdapter.read(jsonReader);
                        continue;
                    case 4:
                        typeAdapter = this.game_nameAdapter;
                        game_name = typeAdapter.read(jsonReader);
                        continue;
                    case 5:
                        typeAdapter = this.game_icon_urlAdapter;
                        game_icon_url = typeAdapter.read(jsonReader);
                        continue;
                    case 6:
                        typeAdapter = this.game_double_urlAdapter;
                        game_double_url = typeAdapter.read(jsonReader);
                        continue;
                    case 7:
                        typeAdapter = this.game_screen_orientationAdapter;
                        game_screen_orientation = typeAdapter.read(jsonReader);
                        continue;
                    case 8:
                        typeAdapter = this.play_typeAdapter;
                        play_type = typeAdapter.read(jsonReader);
                        continue;
                    case 9:
                        typeAdapter = this.room_idAdapter;
                        room_id = typeAdapter.read(jsonReader);
                        continue;
                    case 10:
                        typeAdapter = this.result_levelAdapter;
                        result_level = typeAdapter.read(jsonReader);
                        continue;
                    case 11:
                        // The result is stored as is, so a JSON null here replaces a non-null
                        // default with null.
                        is_random = this.is_randomAdapter.read(jsonReader);
                        continue;
                    case 12:
                        typeAdapter = this.server_urlAdapter;
                        server_url = typeAdapter.read(jsonReader);
                        continue;
                    default:
                        // Skips the whole value of an unknown key, nested objects and arrays
                        // included, so the next token is a name or the end of the object.
                        jsonReader.skipValue();
                }
            }
            // endObject consumes the closing brace. The locals then go to the constructor in the
            // same order the index switch uses.
            jsonReader.endObject();
            return new AutoValue_IMCollaborationInfo(collaboration_msg_id, collaboration_id, collaboration_status, game_id, game_name, game_icon_url, game_double_url, game_screen_orientation, play_type, room_id, result_level, is_random, server_url);
        }
    }
}
