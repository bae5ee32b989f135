/*
 * Turns an IMFightInfo into a flat JSON object and back. Each property gets one key named exactly
 * like its accessor, such as "fight_id" or "with_uid". The nested GsonTypeAdapter fetches one
 * delegate adapter per property from the Gson instance it is built with, and writes or reads every
 * property through that delegate. Reading starts each property at a per-adapter default, replaces
 * the ones whose key appears and skips unknown keys. It then builds an AutoValue_IMFightInfo from
 * the fifteen collected values. The defaults are mutable adapter state, so they are set through
 * the chained setters before reading.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete type that read instantiates; it declares no fields of its own and only forwards its
 * constructor arguments.
 */
final class AutoValue_IMFightInfo extends $AutoValue_IMFightInfo {

    /**
     * The arguments go to the superclass constructor in this exact order, which is also the order
     * read collects them in. Most of them are Strings, so swapping two still compiles but silently
     * exchanges their values.
     */
    AutoValue_IMFightInfo(String fight_msg_id, long fight_id, String fight_status, String game_id, String game_name, String game_icon_url, String game_double_url, String game_screen_orientation, String room_id, String result_type, String result_winner_avatar_url, String play_type, Boolean is_random, String server_url, Long with_uid) {
        super(fight_msg_id, fight_id, fight_status, game_id, game_name, game_icon_url, game_double_url, game_screen_orientation, room_id, result_type, result_winner_avatar_url, play_type, is_random, server_url, with_uid);
    }

    /**
     * Declared as TypeAdapter<IMFightInfo>, so Gson can use it wherever the abstract type is
     * expected, while read always produces AutoValue_IMFightInfo.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IMFightInfo> {

        /**
         * There is one delegate per property, fetched once in the constructor. Several hold the
         * same String lookup, but each property is written and read only through its own field.
         */
        private final TypeAdapter<String> fight_msg_idAdapter;
        private final TypeAdapter<Long> fight_idAdapter;
        private final TypeAdapter<String> fight_statusAdapter;
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<String> game_nameAdapter;
        private final TypeAdapter<String> game_icon_urlAdapter;
        private final TypeAdapter<String> game_double_urlAdapter;
        private final TypeAdapter<String> game_screen_orientationAdapter;
        private final TypeAdapter<String> room_idAdapter;
        private final TypeAdapter<String> result_typeAdapter;
        private final TypeAdapter<String> result_winner_avatar_urlAdapter;
        private final TypeAdapter<String> play_typeAdapter;
        private final TypeAdapter<Boolean> is_randomAdapter;
        private final TypeAdapter<String> server_urlAdapter;
        private final TypeAdapter<Long> with_uidAdapter;
        /**
         * Fallbacks that read uses for keys missing from the input. All start as null except
         * fight_id, a primitive starting at 0, so an object without "fight_id" yields a fight id
         * of 0.
         */
        private String defaultFight_msg_id = null;
        private long defaultFight_id = 0L;
        private String defaultFight_status = null;
        private String defaultGame_id = null;
        private String defaultGame_name = null;
        private String defaultGame_icon_url = null;
        private String defaultGame_double_url = null;
        private String defaultGame_screen_orientation = null;
        private String defaultRoom_id = null;
        private String defaultResult_type = null;
        private String defaultResult_winner_avatar_url = null;
        private String defaultPlay_type = null;
        private Boolean defaultIs_random = null;
        private String defaultServer_url = null;
        private Long defaultWith_uid = null;

        /**
         * Lookups happen once here and are reused by every later write and read call, rather than
         * being repeated per value.
         */
        public GsonTypeAdapter(Gson gson) {
            this.fight_msg_idAdapter = gson.getAdapter(String.class);
            this.fight_idAdapter = gson.getAdapter(Long.class);
            this.fight_statusAdapter = gson.getAdapter(String.class);
            this.game_idAdapter = gson.getAdapter(String.class);
            this.game_nameAdapter = gson.getAdapter(String.class);
            this.game_icon_urlAdapter = gson.getAdapter(String.class);
            this.game_double_urlAdapter = gson.getAdapter(String.class);
            this.game_screen_orientationAdapter = gson.getAdapter(String.class);
            this.room_idAdapter = gson.getAdapter(String.class);
            this.result_typeAdapter = gson.getAdapter(String.class);
            this.result_winner_avatar_urlAdapter = gson.getAdapter(String.class);
            this.play_typeAdapter = gson.getAdapter(String.class);
            this.is_randomAdapter = gson.getAdapter(Boolean.class);
            this.server_urlAdapter = gson.getAdapter(String.class);
            this.with_uidAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Each setter replaces one default and returns this, so calls chain, as in new
         * GsonTypeAdapter(gson).setDefaultFight_id(-1L).setDefaultPlay_type("x"). A change only
         * affects reads that start afterwards, because read copies the defaults into locals at its
         * beginning.
         */
        public GsonTypeAdapter setDefaultFight_msg_id(String defaultFight_msg_id) {
            this.defaultFight_msg_id = defaultFight_msg_id;
            return this;
        }

        /**
         * Takes a primitive, so the fight_id fallback can never be null, unlike every other
         * default here.
         */
        public GsonTypeAdapter setDefaultFight_id(long defaultFight_id) {
            this.defaultFight_id = defaultFight_id;
            return this;
        }

        public GsonTypeAdapter setDefaultFight_status(String defaultFight_status) {
            this.defaultFight_status = defaultFight_status;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_double_url(String defaultGame_double_url) {
            this.defaultGame_double_url = defaultGame_double_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_icon_url(String defaultGame_icon_url) {
            this.defaultGame_icon_url = defaultGame_icon_url;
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

        public GsonTypeAdapter setDefaultGame_screen_orientation(String defaultGame_screen_orientation) {
            this.defaultGame_screen_orientation = defaultGame_screen_orientation;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_random(Boolean defaultIs_random) {
            this.defaultIs_random = defaultIs_random;
            return this;
        }

        public GsonTypeAdapter setDefaultPlay_type(String defaultPlay_type) {
            this.defaultPlay_type = defaultPlay_type;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_type(String defaultResult_type) {
            this.defaultResult_type = defaultResult_type;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_winner_avatar_url(String defaultResult_winner_avatar_url) {
            this.defaultResult_winner_avatar_url = defaultResult_winner_avatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultServer_url(String defaultServer_url) {
            this.defaultServer_url = defaultServer_url;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_uid(Long defaultWith_uid) {
            this.defaultWith_uid = defaultWith_uid;
            return this;
        }

        /**
         * A null object becomes a single JSON null, so the surrounding document stays well-formed.
         * Otherwise all fifteen keys are written in a fixed order. A null property goes to its
         * delegate, which writes a JSON null; the JsonWriter then either keeps the key with null
         * or drops the pair, depending on its serializeNulls setting.
         */
        @Override
        public void write(JsonWriter jsonWriter, IMFightInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("fight_msg_id");
            fight_msg_idAdapter.write(jsonWriter, object.fight_msg_id());
            jsonWriter.name("fight_id");
            // The primitive fight_id is boxed to Long for the Long delegate and is never null, so
            // this key always carries a number.
            fight_idAdapter.write(jsonWriter, object.fight_id());
            jsonWriter.name("fight_status");
            fight_statusAdapter.write(jsonWriter, object.fight_status());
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
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("result_type");
            result_typeAdapter.write(jsonWriter, object.result_type());
            jsonWriter.name("result_winner_avatar_url");
            result_winner_avatar_urlAdapter.write(jsonWriter, object.result_winner_avatar_url());
            jsonWriter.name("play_type");
            play_typeAdapter.write(jsonWriter, object.play_type());
            jsonWriter.name("is_random");
            is_randomAdapter.write(jsonWriter, object.is_random());
            jsonWriter.name("server_url");
            server_urlAdapter.write(jsonWriter, object.server_url());
            jsonWriter.name("with_uid");
            with_uidAdapter.write(jsonWriter, object.with_uid());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public IMFightInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed with nextNull before returning null, so the reader moves
            // past that token and the caller can continue with the next value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws IllegalStateException when the next token is anything other than
            // an object start, such as an array or a string.
            jsonReader.beginObject();
            // Each local starts at the current default. A key that appears replaces it, and for
            // these String, Long and Boolean fields an explicit JSON null replaces the default
            // with null.
            String fight_msg_id = this.defaultFight_msg_id;
            long fight_id = this.defaultFight_id;
            String fight_status = this.defaultFight_status;
            String game_id = this.defaultGame_id;
            String game_name = this.defaultGame_name;
            String game_icon_url = this.defaultGame_icon_url;
            String game_double_url = this.defaultGame_double_url;
            String game_screen_orientation = this.defaultGame_screen_orientation;
            String room_id = this.defaultRoom_id;
            String result_type = this.defaultResult_type;
            String result_winner_avatar_url = this.defaultResult_winner_avatar_url;
            String play_type = this.defaultPlay_type;
            Boolean is_random = this.defaultIs_random;
            String server_url = this.defaultServer_url;
            Long with_uid = this.defaultWith_uid;
            // Keys may arrive in any order, and a repeated key keeps its last value because each
            // case just reassigns. For {"game_id":"g1","fight_id":7,"extra":[1,2]}, game_id
            // becomes "g1" and fight_id becomes 7. The whole array under "extra" is skipped, and
            // the other thirteen properties keep their defaults.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "fight_msg_id": {
                        fight_msg_id = fight_msg_idAdapter.read(jsonReader);
                        break;
                    }
                    // The value under "fight_id" must be a JSON number. The Long result is unboxed
                    // into the primitive local, so an explicit null throws NullPointerException
                    // instead of keeping the default.
                    case "fight_id": {
                        fight_id = fight_idAdapter.read(jsonReader);
                        break;
                    }
                    case "fight_status": {
                        fight_status = fight_statusAdapter.read(jsonReader);
                        break;
                    }
                    case "game_id": {
                        game_id = game_idAdapter.read(jsonReader);
                        break;
                    }
                    case "game_name": {
                        game_name = game_nameAdapter.read(jsonReader);
                        break;
                    }
                    case "game_icon_url": {
                        game_icon_url = game_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "game_double_url": {
                        game_double_url = game_double_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "game_screen_orientation": {
                        game_screen_orientation = game_screen_orientationAdapter.read(jsonReader);
                        break;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    }
                    case "result_type": {
                        result_type = result_typeAdapter.read(jsonReader);
                        break;
                    }
                    case "result_winner_avatar_url": {
                        result_winner_avatar_url = result_winner_avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "play_type": {
                        play_type = play_typeAdapter.read(jsonReader);
                        break;
                    }
                    case "is_random": {
                        is_random = is_randomAdapter.read(jsonReader);
                        break;
                    }
                    case "server_url": {
                        server_url = server_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "with_uid": {
                        with_uid = with_uidAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the entire value, including nested objects or arrays, so
                    // an unknown key never leaves the reader in the middle of a value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, so the caller's reader is positioned after
            // this object before the collected values are handed to the constructor.
            jsonReader.endObject();
            return new AutoValue_IMFightInfo(fight_msg_id, fight_id, fight_status, game_id, game_name, game_icon_url, game_double_url, game_screen_orientation, room_id, result_type, result_winner_avatar_url, play_type, is_random, server_url, with_uid);
        }
    }
}
