/*
 * Converts AchievementScore to and from a JSON object with keys win_count, king_count and level,
 * building read results through the final subclass below. The adapter takes its per-field adapters
 * from the supplied Gson. Its chainable setDefault setters change what read uses for keys missing
 * from the input, so they must be called before read to have effect. A JSON null maps to a null
 * score in both directions, and unknown keys are skipped.
 */
package com.dalvebex.model.achievement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AchievementScore extends $AutoValue_AchievementScore {

    AutoValue_AchievementScore(
            final int win_count,
            final int king_count,
            final String level
    ) {
        super(win_count, king_count, level);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AchievementScore> {
        private final TypeAdapter<Integer> win_countAdapter;
        private final TypeAdapter<Integer> king_countAdapter;
        private final TypeAdapter<String> levelAdapter;
        /**
         * Fallbacks that read uses when a key is absent; a new adapter starts at 0, 0 and null.
         */
        private int defaultWin_count = 0;
        private int defaultKing_count = 0;
        private String defaultLevel = null;

        public GsonTypeAdapter(final Gson gson) {
            // Both int fields share the boxed Integer adapter, so values are boxed on write.
            this.win_countAdapter = gson.getAdapter(Integer.class);
            this.king_countAdapter = gson.getAdapter(Integer.class);
            this.levelAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so setters can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultWin_count(1).setDefaultLevel("x").
         */
        public GsonTypeAdapter setDefaultWin_count(int defaultValue) {
            this.defaultWin_count = defaultValue;
            return this;
        }

        public GsonTypeAdapter setDefaultKing_count(int defaultValue) {
            this.defaultKing_count = defaultValue;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final AchievementScore object) throws IOException {
            // A null score becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                // Output key order is fixed: win_count, king_count, level.
                jsonWriter.beginObject();
                jsonWriter.name("win_count");
                win_countAdapter.write(jsonWriter, object.win_count());
                jsonWriter.name("king_count");
                king_countAdapter.write(jsonWriter, object.king_count());
                jsonWriter.name("level");
                levelAdapter.write(jsonWriter, object.level());
                jsonWriter.endObject();
            }
        }

        @Override
        public AchievementScore read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults and are overwritten only by keys that are
            // present, so {"win_count":3} yields 3, the default king count and the default level.
            int defaultWin_count = this.defaultWin_count;
            int defaultKing_count = this.defaultKing_count;
            String defaultLevel = this.defaultLevel;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "win_count":
                        defaultWin_count = win_countAdapter.read(jsonReader);
                        break;
                    case "king_count":
                        defaultKing_count = king_countAdapter.read(jsonReader);
                        break;
                    case "level":
                        defaultLevel = levelAdapter.read(jsonReader);
                        break;
                    default:
                        // An unrecognised key has its whole value skipped, nested objects
                        // included, which keeps the reader aligned on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AchievementScore(
                    defaultWin_count,
                    defaultKing_count,
                    defaultLevel
            );
        }
    }

}
