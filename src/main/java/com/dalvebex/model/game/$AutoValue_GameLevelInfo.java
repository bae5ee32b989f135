/*
 * Converts GameLevelInfo values to and from JSON objects with six keys, and builds instances
 * through a constructor that hands its arguments to the superclass. The nested adapter asks Gson
 * for one adapter per field when it is created and keeps a fallback value per field that fluent
 * setters can change. Both are used on every write and read. Reading starts each field at its
 * fallback, overwrites the fields whose keys appear, and then constructs AutoValue_GameLevelInfo
 * from the collected values.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameLevelInfo extends $$AutoValue_GameLevelInfo {

    $AutoValue_GameLevelInfo(
            int level,
            int experience_point,
            int level_experience_point_line,
            int prev_level_experience_point_line,
            int incr_experience_point,
            boolean can_incr_game_experience_point) {
        super(level, experience_point, level_experience_point_line, prev_level_experience_point_line, incr_experience_point, can_incr_game_experience_point);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GameLevelInfo> {

        /**
         * Field adapters are fetched once in the constructor, so each write and read reuses them
         * instead of asking Gson on every call; five are for Integer and one is for Boolean.
         */
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<Integer> experience_pointAdapter;
        private final TypeAdapter<Integer> level_experience_point_lineAdapter;
        private final TypeAdapter<Integer> prev_level_experience_point_lineAdapter;
        private final TypeAdapter<Integer> incr_experience_pointAdapter;
        private final TypeAdapter<Boolean> can_incr_game_experience_pointAdapter;
        /**
         * These fallbacks are copied into locals at the start of each read, and a key missing from
         * the JSON object leaves its field at that value. For example, an object holding only
         * "level": 3 reads back with experience_point 0 and can_incr_game_experience_point false,
         * unless a setter changed those fallbacks.
         */
        private int defaultLevel = 0;
        private int defaultExperience_point = 0;
        private int defaultLevel_experience_point_line = 0;
        private int defaultPrev_level_experience_point_line = 0;
        private int defaultIncr_experience_point = 0;
        private boolean defaultCan_incr_game_experience_point = false;

        public GsonTypeAdapter(Gson gson) {
            levelAdapter = gson.getAdapter(Integer.class);
            experience_pointAdapter = gson.getAdapter(Integer.class);
            level_experience_point_lineAdapter = gson.getAdapter(Integer.class);
            prev_level_experience_point_lineAdapter = gson.getAdapter(Integer.class);
            incr_experience_pointAdapter = gson.getAdapter(Integer.class);
            can_incr_game_experience_pointAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter changes a fallback for all later reads on this adapter instance, leaves
         * write unaffected, and returns the adapter so calls can be chained after construction.
         */
        public GsonTypeAdapter setDefaultLevel(int defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultExperience_point(int defaultExperience_point) {
            this.defaultExperience_point = defaultExperience_point;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel_experience_point_line(int defaultLevel_experience_point_line) {
            this.defaultLevel_experience_point_line = defaultLevel_experience_point_line;
            return this;
        }

        public GsonTypeAdapter setDefaultPrev_level_experience_point_line(int defaultPrev_level_experience_point_line) {
            this.defaultPrev_level_experience_point_line = defaultPrev_level_experience_point_line;
            return this;
        }

        public GsonTypeAdapter setDefaultIncr_experience_point(int defaultIncr_experience_point) {
            this.defaultIncr_experience_point = defaultIncr_experience_point;
            return this;
        }

        public GsonTypeAdapter setDefaultCan_incr_game_experience_point(boolean defaultCan_incr_game_experience_point) {
            this.defaultCan_incr_game_experience_point = defaultCan_incr_game_experience_point;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, GameLevelInfo object) throws IOException {
            // A null value becomes a JSON null rather than an empty object, which matches read
            // returning null for a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All six keys are written every time in a fixed order; the key strings must stay
            // identical to the case labels in read, or written output would not parse back into
            // the same values.
            jsonWriter.beginObject();
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("experience_point");
            experience_pointAdapter.write(jsonWriter, object.experience_point());
            jsonWriter.name("level_experience_point_line");
            level_experience_point_lineAdapter.write(jsonWriter, object.level_experience_point_line());
            jsonWriter.name("prev_level_experience_point_line");
            prev_level_experience_point_lineAdapter.write(jsonWriter, object.prev_level_experience_point_line());
            jsonWriter.name("incr_experience_point");
            incr_experience_pointAdapter.write(jsonWriter, object.incr_experience_point());
            jsonWriter.name("can_incr_game_experience_point");
            can_incr_game_experience_pointAdapter.write(jsonWriter, object.can_incr_game_experience_point());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public GameLevelInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int level = defaultLevel;
            int experience_point = defaultExperience_point;
            int level_experience_point_line = defaultLevel_experience_point_line;
            int prev_level_experience_point_line = defaultPrev_level_experience_point_line;
            int incr_experience_point = defaultIncr_experience_point;
            boolean can_incr_game_experience_point = defaultCan_incr_game_experience_point;
            // Members may arrive in any order, and a key seen twice keeps its last value because
            // each case simply overwrites its local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "level": {
                        // The adapter returns an Integer that is unboxed into the int local; with
                        // Gson's built-in Integer adapter, an explicit JSON null here yields null
                        // and the unboxing throws NullPointerException, while an absent key just
                        // keeps the fallback.
                        level = levelAdapter.read(jsonReader);
                        // continue goes straight back to the hasNext check, so a matched key never
                        // reaches the default branch.
                        continue;
                    }
                    case "experience_point": {
                        experience_point = experience_pointAdapter.read(jsonReader);
                        continue;
                    }
                    case "level_experience_point_line": {
                        level_experience_point_line = level_experience_point_lineAdapter.read(jsonReader);
                        continue;
                    }
                    case "prev_level_experience_point_line": {
                        prev_level_experience_point_line = prev_level_experience_point_lineAdapter.read(jsonReader);
                        continue;
                    }
                    case "incr_experience_point": {
                        incr_experience_point = incr_experience_pointAdapter.read(jsonReader);
                        continue;
                    }
                    case "can_incr_game_experience_point": {
                        can_incr_game_experience_point = can_incr_game_experience_pointAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // An unknown key has its whole value skipped, nested objects and arrays
                        // included, so extra fields do not break parsing and the reader stays on
                        // the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the field declaration order; five of them are ints, so swapping two
            // would compile and silently exchange their values.
            return new AutoValue_GameLevelInfo(
                    level,
                    experience_point,
                    level_experience_point_line,
                    prev_level_experience_point_line,
                    incr_experience_point,
                    can_incr_game_experience_point);
        }
    }
}
