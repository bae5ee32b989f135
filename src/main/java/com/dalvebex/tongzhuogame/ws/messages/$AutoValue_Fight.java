/*
 * Converts Fight values to and from JSON objects with the keys id, game_id, room_id and
 * server_url. GsonTypeAdapter looks up one delegate adapter per property when it is built. Its
 * write method emits all four properties in a fixed order. Its read method starts from per-adapter
 * defaults and overwrites each one whose key appears in the input. The default setters change
 * state that every later read on that adapter instance sees, so call them before the adapter is
 * used.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Fight extends $$AutoValue_Fight {

    /**
     * Hands all four values to the superclass constructor and performs no checks of its own.
     */
    $AutoValue_Fight(
            final long id,
            final String game_id,
            final String room_id,
            final String server_url) {
        super(id, game_id, room_id, server_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Fight> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<String> room_idAdapter;
        private final TypeAdapter<String> server_urlAdapter;
        /**
         * Used as id whenever the input object has no "id" key; it is 0 unless setDefaultId
         * changes it.
         */
        private long defaultId = 0l;
        private String defaultGame_id = null;
        private String defaultRoom_id = null;
        private String defaultServer_url = null;

        /**
         * Delegates are resolved once here and reused by every read and write; each of the three
         * String properties gets the adapter Gson returns for String.class.
         */
        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Long.class);
            game_idAdapter = gson.getAdapter(String.class);
            room_idAdapter = gson.getAdapter(String.class);
            server_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so several defaults can be set in one chained expression on a new adapter.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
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

        @Override
        public void write(JsonWriter jsonWriter, Fight object) throws IOException {
            // A null Fight is written as JSON null rather than as an empty object, matching the
            // null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The primitive id is boxed to Long for the delegate.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("game_id");
            game_idAdapter.write(jsonWriter, object.game_id());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("server_url");
            server_urlAdapter.write(jsonWriter, object.server_url());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Fight read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null Fight; nextNull consumes the token so an enclosing reader
            // resumes at the following element.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Properties whose keys never appear keep these starting values; for example, {"id":5}
            // gives id 5 and leaves the three strings at their defaults, which are null unless
            // set.
            long id = defaultId;
            String game_id = defaultGame_id;
            String room_id = defaultRoom_id;
            String server_url = defaultServer_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int c = -1;
                // Names are matched by String.hashCode and then confirmed with equals, so a
                // different name with the same hash leaves c at -1. Each case constant has to
                // equal the hash of its name, as 3355 does for "id" (105 * 31 + 100).
                switch (_name.hashCode()) {
                    case 3355: {
                        if (_name.equals("id")) {
                            c = 0;
                        }
                        break;
                    }
                    case -195606392: {
                        if (_name.equals("game_id")) {
                            c = 1;
                        }
                        break;
                    }
                    case 1379892991: {
                        if (_name.equals("room_id")) {
                            c = 2;
                        }
                        break;
                    }
                    case -1825584525: {
                        if (_name.equals("server_url")) {
                            c = 3;
                        }
                        break;
                    }
                }
                // Each case overwrites its local, so if a key repeats, the last value read is the
                // one kept.
                switch (c) {
                    case 0: {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        game_id = game_idAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    }
                    case 3: {
                        server_url = server_urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value, including nested objects or arrays,
                        // so the loop lands on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, leaving the reader just past this object for any
            // enclosing parser.
            jsonReader.endObject();
            return new AutoValue_Fight(id, game_id, room_id, server_url);
        }
    }
}
