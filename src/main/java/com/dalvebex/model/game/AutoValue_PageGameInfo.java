/*
 * Converts a page of games, made of a display_count int and a list of GameInfo, to and from a JSON
 * object with Gson's streaming API. The list is handled by the Gson adapter for List<GameInfo>,
 * which in turn uses whatever adapter that Gson holds for GameInfo. Reading starts from
 * per-adapter defaults, replaces them with matching keys and skips the rest.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PageGameInfo extends $AutoValue_PageGameInfo {

    AutoValue_PageGameInfo(
            final int display_count,
            final List<GameInfo> game_list) {
        super(display_count, game_list);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PageGameInfo> {
        private final TypeAdapter<Integer> display_countAdapter;
        private final TypeAdapter<List<GameInfo>> game_listAdapter;
        private int defaultDisplay_count = 0;
        /**
         * A missing "game_list" yields this shared empty list, which cannot be modified.
         * setDefaultGame_list can replace it with another list.
         */
        private List<GameInfo> defaultGame_list = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            display_countAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the element type GameInfo, which List.class
            // alone would lose to erasure.
            game_listAdapter = gson.getAdapter(new TypeToken<List<GameInfo>>() {
            });
        }

        public GsonTypeAdapter setDefaultDisplay_count(int defaultDisplay_count) {
            this.defaultDisplay_count = defaultDisplay_count;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_list(List<GameInfo> defaultGame_list) {
            this.defaultGame_list = defaultGame_list;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PageGameInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("display_count");
            // The int is autoboxed to fit the Integer adapter.
            display_countAdapter.write(jsonWriter, object.display_count());
            jsonWriter.name("game_list");
            game_listAdapter.write(jsonWriter, object.game_list());
            jsonWriter.endObject();
        }

        @Override
        public PageGameInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int display_count = defaultDisplay_count;
            List<GameInfo> game_list = defaultGame_list;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "display_count": {
                        // The Integer from the adapter is unboxed into the primitive, so
                        // "display_count" must hold a number. A missing key keeps
                        // defaultDisplay_count, which is 0 unless changed.
                        display_count = display_countAdapter.read(jsonReader);
                        break;
                    }
                    case "game_list": {
                        // A JSON null under "game_list" gives a null list here rather than the
                        // default.
                        game_list = game_listAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the enclosing reader can continue.
            jsonReader.endObject();
            return new AutoValue_PageGameInfo(display_count, game_list);
        }
    }
}
