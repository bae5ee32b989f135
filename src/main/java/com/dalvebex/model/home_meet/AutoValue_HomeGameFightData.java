/*
 * Concrete value type for HomeGameFightData, plus its Gson adapter. The constructor forwards the
 * four fields to the superclass, and both HomeGameFightData.from and the adapter's read call it.
 * The adapter writes one object with the keys id, server_url, room_id and game_id in that order.
 * It reads such an object back, and any key it does not find is filled from defaults held by that
 * adapter instance, which are set through the chained setDefault methods.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HomeGameFightData extends $AutoValue_HomeGameFightData {
    AutoValue_HomeGameFightData(
            final long id,
            @Nullable final String server_url,
            @Nullable final String room_id,
            final String game_id) {
        super(id, server_url, room_id, game_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<HomeGameFightData> {
        /**
         * The boxed Long adapter serves the primitive id: write boxes value.id(), and read unboxes
         * the result into a long.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> server_urlAdapter;
        private final TypeAdapter<String> room_idAdapter;
        private final TypeAdapter<String> game_idAdapter;
        /**
         * Defaults apply only to read, and write always takes its values from the object. Each
         * setter returns this so calls can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultId(-1L).setDefaultGame_id("g").
         */
        private long defaultId = 0L;
        private String defaultServer_url = null;
        private String defaultRoom_id = null;
        private String defaultGame_id = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.server_urlAdapter = gson.getAdapter(String.class);
            this.room_idAdapter = gson.getAdapter(String.class);
            this.game_idAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultServer_url(String defaultServer_url) {
            this.defaultServer_url = defaultServer_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
            return this;
        }

        @Override
        public void write(JsonWriter out, HomeGameFightData value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Null strings go through the String adapter's null path. Whether their key then
            // appears in the output depends on the writer's serializeNulls setting.
            out.beginObject();
            out.name("id");
            idAdapter.write(out, value.id());
            out.name("server_url");
            server_urlAdapter.write(out, value.server_url());
            out.name("room_id");
            room_idAdapter.write(out, value.room_id());
            out.name("game_id");
            game_idAdapter.write(out, value.game_id());
            out.endObject();
        }

        @Override
        public HomeGameFightData read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts at its default and is replaced only when its key is seen. For
            // example, {"id":5,"game_id":"g"} gives id 5 and game_id g, while server_url and
            // room_id stay null unless other defaults were set.
            long id = defaultId;
            String serverUrl = defaultServer_url;
            String roomId = defaultRoom_id;
            String gameId = defaultGame_id;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(in);
                        break;
                    }
                    case "server_url": {
                        serverUrl = server_urlAdapter.read(in);
                        break;
                    }
                    case "room_id": {
                        roomId = room_idAdapter.read(in);
                        break;
                    }
                    case "game_id": {
                        gameId = game_idAdapter.read(in);
                        break;
                    }
                    default: {
                        // Keys other than these four are consumed and ignored, which leaves the
                        // reader positioned at the next name.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_HomeGameFightData(
                    id,
                    serverUrl,
                    roomId,
                    gameId);
        }
    }
}
