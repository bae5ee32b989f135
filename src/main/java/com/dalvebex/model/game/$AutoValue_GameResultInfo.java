/*
 * Converts GameResultInfo values to and from JSON objects with ten keys, one of which nests a
 * GameLevelInfo. The constructor hands all values unchanged to the superclass. The nested adapter
 * looks up one Gson adapter per field when it is created, keeps fallback values that fluent
 * setters can replace, and writes every key on output. On input it starts each field at its
 * fallback, overwrites the keys present, skips unknown ones, and builds AutoValue_GameResultInfo.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GameResultInfo extends $$AutoValue_GameResultInfo {

    /**
     * All ten values go to the superclass in this order, with watch_video_remind placed last,
     * after game_level.
     */
    $AutoValue_GameResultInfo(
            float score,
            String unit,
            boolean new_record,
            boolean is_best,
            String level,
            float best_score,
            float current_score,
            int rank,
            GameLevelInfo game_level, String watch_video_remind) {
        super(score, unit, new_record, is_best, level, best_score, current_score, rank, game_level, watch_video_remind);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GameResultInfo> {

        /**
         * There is one adapter per field, looked up once at construction; game_level uses whatever
         * adapter this Gson instance returns for GameLevelInfo, both when writing and when
         * reading.
         */
        private final TypeAdapter<Float> scoreAdapter;
        private final TypeAdapter<String> unitAdapter;
        private final TypeAdapter<Boolean> new_recordAdapter;
        private final TypeAdapter<Boolean> is_bestAdapter;
        private final TypeAdapter<String> levelAdapter;
        private final TypeAdapter<Float> best_scoreAdapter;
        private final TypeAdapter<Float> current_scoreAdapter;
        private final TypeAdapter<Integer> rankAdapter;
        private final TypeAdapter<GameLevelInfo> game_levelAdapter;
        private final TypeAdapter<String> watch_video_remindAdapter;
        /**
         * These are the fallbacks for keys missing from the input: zero for numbers, false for
         * flags, and null for strings and game_level. For example, {"score": 12.5, "unit": "m"}
         * reads back with rank 0, is_best false and game_level null.
         */
        private float defaultScore = 0f;
        private String defaultUnit = null;
        private boolean defaultNew_record = false;
        private boolean defaultIs_best = false;
        private String defaultLevel = null;
        private float defaultBest_score = 0f;
        private float defaultCurrent_score = 0f;
        private int defaultRank = 0;
        private GameLevelInfo defaultGame_level = null;
        private String defaultWatch_video_remind = null;

        public GsonTypeAdapter(Gson gson) {
            scoreAdapter = gson.getAdapter(Float.class);
            unitAdapter = gson.getAdapter(String.class);
            new_recordAdapter = gson.getAdapter(Boolean.class);
            is_bestAdapter = gson.getAdapter(Boolean.class);
            levelAdapter = gson.getAdapter(String.class);
            best_scoreAdapter = gson.getAdapter(Float.class);
            current_scoreAdapter = gson.getAdapter(Float.class);
            rankAdapter = gson.getAdapter(Integer.class);
            game_levelAdapter = gson.getAdapter(GameLevelInfo.class);
            watch_video_remindAdapter = gson.getAdapter(String.class);
        }

        /**
         * Setters replace a fallback for all later reads on this adapter, have no effect on write,
         * and return the adapter for chaining.
         */
        public GsonTypeAdapter setDefaultScore(float defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
            this.defaultUnit = defaultUnit;
            return this;
        }

        public GsonTypeAdapter setDefaultNew_record(boolean defaultNew_record) {
            this.defaultNew_record = defaultNew_record;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_best(boolean defaultIs_best) {
            this.defaultIs_best = defaultIs_best;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultBest_score(float defaultBest_score) {
            this.defaultBest_score = defaultBest_score;
            return this;
        }

        public GsonTypeAdapter setDefaultCurrent_score(float defaultCurrent_score) {
            this.defaultCurrent_score = defaultCurrent_score;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(int defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_level(GameLevelInfo defaultGame_level) {
            this.defaultGame_level = defaultGame_level;
            return this;
        }

        public GsonTypeAdapter setDefaultWatch_video_remind(String defaultWatch_video_remind) {
            this.defaultWatch_video_remind = defaultWatch_video_remind;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, GameResultInfo object) throws IOException {
            // Null is written as JSON null, which matches read's handling of a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All ten keys are always written in declaration order; the names must stay identical
            // to the case labels in read so that output parses back to equal values.
            jsonWriter.beginObject();
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("unit");
            unitAdapter.write(jsonWriter, object.unit());
            jsonWriter.name("new_record");
            new_recordAdapter.write(jsonWriter, object.new_record());
            jsonWriter.name("is_best");
            is_bestAdapter.write(jsonWriter, object.is_best());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("best_score");
            best_scoreAdapter.write(jsonWriter, object.best_score());
            jsonWriter.name("current_score");
            current_scoreAdapter.write(jsonWriter, object.current_score());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("game_level");
            // The nested value is delegated to the GameLevelInfo adapter, which writes into the
            // same stream, so its output lands under the game_level key.
            game_levelAdapter.write(jsonWriter, object.game_level());
            jsonWriter.name("watch_video_remind");
            watch_video_remindAdapter.write(jsonWriter, object.watch_video_remind());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public GameResultInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its fallback; the loop then overwrites only the fields whose
            // keys appear, and a repeated key keeps its last value.
            float score = defaultScore;
            String unit = defaultUnit;
            boolean new_record = defaultNew_record;
            boolean is_best = defaultIs_best;
            String level = defaultLevel;
            float best_score = defaultBest_score;
            float current_score = defaultCurrent_score;
            int rank = defaultRank;
            GameLevelInfo game_level = defaultGame_level;
            String watch_video_remind = defaultWatch_video_remind;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "score": {
                        // Float, Boolean and Integer results are unboxed into primitive locals.
                        // With Gson's built-in adapters, an explicit JSON null under score,
                        // new_record, is_best, best_score, current_score or rank therefore throws
                        // NullPointerException. The string fields and game_level are references
                        // and take whatever their adapters return.
                        score = scoreAdapter.read(jsonReader);
                        continue;
                    }
                    case "unit": {
                        unit = unitAdapter.read(jsonReader);
                        continue;
                    }
                    case "new_record": {
                        new_record = new_recordAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_best": {
                        is_best = is_bestAdapter.read(jsonReader);
                        continue;
                    }
                    case "level": {
                        level = levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "best_score": {
                        best_score = best_scoreAdapter.read(jsonReader);
                        continue;
                    }
                    case "current_score": {
                        current_score = current_scoreAdapter.read(jsonReader);
                        continue;
                    }
                    case "rank": {
                        rank = rankAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_level": {
                        // The GameLevelInfo adapter consumes the entire inner value before the
                        // loop moves on to the next key.
                        game_level = game_levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "watch_video_remind": {
                        watch_video_remind = watch_video_remindAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // An unrecognized key has its value skipped whole, nested structures
                        // included, so the reader stays aligned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // Closing the object here leaves the reader after this value, which matters when this
            // object is nested inside a larger document.
            jsonReader.endObject();
            // Arguments follow declaration order; score, best_score and current_score are all
            // floats, so a misordered call would compile and silently swap them.
            return new AutoValue_GameResultInfo(
                    score,
                    unit,
                    new_record,
                    is_best,
                    level,
                    best_score,
                    current_score,
                    rank,
                    game_level, watch_video_remind);
        }
    }
}
