/*
 * Converts a ten-field street-game record between JSON and StreetGameData with Gson. The nested
 * GsonTypeAdapter gets one adapter per field from Gson when it is built and writes every field
 * under its own key in a fixed order. On read, each field starts from a settable default and is
 * overwritten by any matching key in the input. Seven fields are strings defaulting to null;
 * fight_id, uid and with_uid are longs defaulting to 0 that go through Gson's Long adapter, boxed
 * on write and unboxed on read.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor passes all ten fields, in parameter order, to the superclass.
 */
final class AutoValue_StreetGameData extends $AutoValue_StreetGameData {

    AutoValue_StreetGameData(
            final String id,
            final String name,
            final String icon_url,
            final String type,
            final long fight_id,
            final long uid,
            final long with_uid,
            final String game_id,
            final String room_id,
            final String server_url) {
        super(id, name, icon_url, type, fight_id, uid, with_uid, game_id, room_id, server_url);
    }

    /**
     * The adapter's only mutable state is its ten default fields; setting a default on one
     * instance leaves other instances unchanged.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<StreetGameData> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> typeAdapter;
        /**
         * The three numeric fields use the boxed Long adapter because TypeAdapter needs a
         * reference type; values are converted to and from long where the adapter is called.
         */
        private final TypeAdapter<Long> fight_idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> with_uidAdapter;
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<String> room_idAdapter;
        private final TypeAdapter<String> server_urlAdapter;
        private String defaultId = null;
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultType = null;
        /**
         * Numeric defaults start at 0, so a message without fight_id reads back with fight_id 0
         * unless setDefaultFight_id was called.
         */
        private long defaultFight_id = 0L;
        private long defaultUid = 0L;
        private long defaultWith_uid = 0L;
        private String defaultGame_id = null;
        private String defaultRoom_id = null;
        private String defaultServer_url = null;

        /**
         * Resolving every adapter once here keeps read and write free of lookups per call: seven
         * ask for String and three for Long.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.fight_idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.with_uidAdapter = gson.getAdapter(Long.class);
            this.game_idAdapter = gson.getAdapter(String.class);
            this.room_idAdapter = gson.getAdapter(String.class);
            this.server_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores one default and returns this for chaining; e.g.
         * setDefaultId("0").setDefaultFight_id(7L) makes a message without id or fight_id read
         * back as "0" and 7.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * The fight_id, uid and with_uid setters take a primitive long, so these defaults can
         * never be null.
         */
        public GsonTypeAdapter setDefaultFight_id(long defaultFight_id) {
            this.defaultFight_id = defaultFight_id;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultWith_uid(long defaultWith_uid) {
            this.defaultWith_uid = defaultWith_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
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

        /**
         * A null object is written as JSON null; otherwise all ten keys are written in the same
         * order every time, so output key order is stable.
         */
        @Override
        public void write(JsonWriter jsonWriter, StreetGameData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("fight_id");
            // The long from fight_id() is boxed for the adapter, which writes it as a JSON number;
            // e.g. 12345 becomes "fight_id":12345.
            fight_idAdapter.write(jsonWriter, object.fight_id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("with_uid");
            with_uidAdapter.write(jsonWriter, object.with_uid());
            jsonWriter.name("game_id");
            game_idAdapter.write(jsonWriter, object.game_id());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("server_url");
            server_urlAdapter.write(jsonWriter, object.server_url());
            jsonWriter.endObject();
        }

        /**
         * A JSON null token is consumed and null is returned, so a null record inside a larger
         * message leaves the reader at the next token.
         */
        @Override
        public StreetGameData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Fields start at their defaults, and only keys present in the input replace them.
            String id = defaultId;
            String name = defaultName;
            String icon_url = defaultIcon_url;
            String type = defaultType;
            long fight_id = defaultFight_id;
            long uid = defaultUid;
            long with_uid = defaultWith_uid;
            String game_id = defaultGame_id;
            String room_id = defaultRoom_id;
            String server_url = defaultServer_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys are matched by exact string, so a key spelled "Fight_id" or "fightId" falls
                // to the default branch and is skipped, leaving fight_id at its default.
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "fight_id": {
                        // The Long from the adapter is unboxed into the primitive local; when the
                        // key is absent the local keeps its default.
                        fight_id = fight_idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "with_uid": {
                        with_uid = with_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "game_id": {
                        game_id = game_idAdapter.read(jsonReader);
                        break;
                    }
                    case "room_id": {
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    }
                    case "server_url": {
                        server_url = server_urlAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, nested objects and
                    // arrays included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // All ten values are passed by position, so swapping two of the same type, such as uid
            // and with_uid, would still compile but mix them up.
            return new AutoValue_StreetGameData(id, name, icon_url, type, fight_id, uid, with_uid, game_id, room_id, server_url);
        }
    }
}
