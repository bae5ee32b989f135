/*
 * Converts a game level of three ints, level, experience_point and level_experience_point_line, to
 * and from JSON with Gson. GsonTypeAdapter.write emits all three under fixed keys. read walks the
 * object's keys and starts each field from a default held by the adapter, which the chainable
 * setters change. The defaults affect only reading, and a setter changes every later read made by
 * that adapter instance.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameLevel extends $AutoValue_GameLevel {

    AutoValue_GameLevel(
            int level,
            int experience_point,
            int level_experience_point_line) {
        super(
                level,
                experience_point,
                level_experience_point_line);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GameLevel> {
        /**
         * Each field has its own Integer adapter taken from the same Gson, so each value follows
         * that Gson's Integer handling.
         */
        private final TypeAdapter<Integer> levelAdapter;
        private final TypeAdapter<Integer> experience_pointAdapter;
        private final TypeAdapter<Integer> level_experience_point_lineAdapter;
        /**
         * These are the fallbacks for keys missing from the input. They start at 0 and belong to
         * this adapter instance.
         */
        private int defaultLevel = 0;
        private int defaultExperience_point = 0;
        private int defaultLevel_experience_point_line = 0;

        public GsonTypeAdapter(Gson gson) {
            this.levelAdapter = gson.getAdapter(Integer.class);
            this.experience_pointAdapter = gson.getAdapter(Integer.class);
            this.level_experience_point_lineAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so the setters chain. For example, after setDefaultLevel(1), an input with
         * no level key reads as level 1.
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

        @Override
        public void write(JsonWriter jsonWriter, GameLevel object) throws IOException {
            // A null object becomes JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("experience_point");
            experience_pointAdapter.write(jsonWriter, object.experience_point());
            jsonWriter.name("level_experience_point_line");
            level_experience_point_lineAdapter.write(jsonWriter, object.level_experience_point_line());
            jsonWriter.endObject();
        }

        @Override
        public GameLevel read(JsonReader jsonReader) throws IOException {
            // JSON null yields a null GameLevel. nextNull consumes the token so the reader stays
            // correctly positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int level = defaultLevel;
            int experience_point = defaultExperience_point;
            int level_experience_point_line = defaultLevel_experience_point_line;
            // A later key overwrites an earlier one, so a duplicated key keeps its last value.
            // With all defaults 0, {"level":3,"extra":true} gives level 3, experience_point 0 and
            // level_experience_point_line 0. A present key must hold a number, because its value
            // is unboxed into an int.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "level": {
                        level = levelAdapter.read(jsonReader);
                        break;
                    }
                    case "experience_point": {
                        experience_point = experience_pointAdapter.read(jsonReader);
                        break;
                    }
                    case "level_experience_point_line": {
                        level_experience_point_line = level_experience_point_lineAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GameLevel(
                    level,
                    experience_point,
                    level_experience_point_line);
        }
    }

}
