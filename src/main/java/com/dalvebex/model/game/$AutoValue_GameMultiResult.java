/*
 * Converts GameMultiResult values to and from JSON objects holding a string id, two long ids and a
 * list of MultiResultData, and passes construction arguments unchanged to the superclass. The
 * nested adapter gets its four field adapters from Gson once and keeps fallback values that fluent
 * setters can replace. On output it writes all four keys. On input it starts from the fallbacks,
 * overwrites whatever the object contains, skips unknown keys, then builds
 * AutoValue_GameMultiResult.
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

abstract class $AutoValue_GameMultiResult extends $$AutoValue_GameMultiResult {

    $AutoValue_GameMultiResult(
            String game_id,
            long game_room_id,
            long round_id,
            List<MultiResultData> result) {
        super(game_id, game_room_id, round_id, result);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GameMultiResult> {

        private final TypeAdapter<String> game_idAdapter;
        private final TypeAdapter<Long> game_room_idAdapter;
        private final TypeAdapter<Long> round_idAdapter;
        private final TypeAdapter<List<MultiResultData>> resultAdapter;
        private String defaultGame_id = null;
        private long defaultGame_room_id = 0;
        private long defaultRound_id = 0;
        /**
         * With no "result" key, a read returns this shared immutable empty list, so a caller that
         * adds to that list gets an UnsupportedOperationException.
         */
        private List<MultiResultData> defaultResult = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            game_idAdapter = gson.getAdapter(String.class);
            game_room_idAdapter = gson.getAdapter(Long.class);
            round_idAdapter = gson.getAdapter(Long.class);
            // List<MultiResultData>.class cannot be written, so an anonymous TypeToken subclass
            // carries the full generic type, which lets Gson parse each entry as MultiResultData.
            resultAdapter = gson.getAdapter(new TypeToken<List<MultiResultData>>() {
            });
        }

        public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
            this.defaultGame_id = defaultGame_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_room_id(long defaultGame_room_id) {
            this.defaultGame_room_id = defaultGame_room_id;
            return this;
        }

        public GsonTypeAdapter setDefaultRound_id(long defaultRound_id) {
            this.defaultRound_id = defaultRound_id;
            return this;
        }

        /**
         * The given list itself is stored, so every later read that lacks a "result" key returns
         * that same instance.
         */
        public GsonTypeAdapter setDefaultResult(List<MultiResultData> defaultResult) {
            this.defaultResult = defaultResult;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, GameMultiResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All four keys are written on every call, in the same names the read switch matches,
            // so output parses back to equal values.
            jsonWriter.beginObject();
            jsonWriter.name("game_id");
            game_idAdapter.write(jsonWriter, object.game_id());
            jsonWriter.name("game_room_id");
            game_room_idAdapter.write(jsonWriter, object.game_room_id());
            jsonWriter.name("round_id");
            round_idAdapter.write(jsonWriter, object.round_id());
            jsonWriter.name("result");
            resultAdapter.write(jsonWriter, object.result());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public GameMultiResult read(JsonReader jsonReader) throws IOException {
            // A JSON null maps to a null result, and absent keys keep the fallbacks. For example,
            // {"round_id": 7} yields game_id null, game_room_id 0, round_id 7 and an empty result
            // list.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String game_id = defaultGame_id;
            long game_room_id = defaultGame_room_id;
            long round_id = defaultRound_id;
            List<MultiResultData> result = defaultResult;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "game_id": {
                        game_id = game_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_room_id": {
                        // Both ids are read as Long and unboxed into long locals; with Gson's
                        // built-in Long adapter, an explicit JSON null here throws
                        // NullPointerException.
                        game_room_id = game_room_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "round_id": {
                        round_id = round_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "result": {
                        result = resultAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Values under unrecognized names are skipped whole, so extra fields in
                        // the payload do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GameMultiResult(
                    game_id,
                    game_room_id,
                    round_id,
                    result);
        }
    }
}
