/*
 * Converts a record of three ints (score, rank and score_type) to and from JSON through the nested
 * GsonTypeAdapter. Each field gets its own Integer delegate from the Gson instance. write always
 * emits the three keys in a fixed order. read starts each field from a per-adapter fallback,
 * initially 0 and changeable through chained setters, and overwrites it only when the key is
 * present.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserTalent extends $AutoValue_UserTalent {

    /**
     * Package-private; in the code shown, only read constructs it.
     */
    AutoValue_UserTalent(
        final int score,
        final int rank,
        final int score_type) {
        super(score, rank, score_type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserTalent> {
        private final TypeAdapter<Integer> scoreAdapter;
        private final TypeAdapter<Integer> rankAdapter;
        private final TypeAdapter<Integer> score_typeAdapter;
        /**
         * Fallbacks for read only. Because they are instance fields, setDefaultRank(-1) makes
         * every later read without a rank key return rank -1.
         */
        private int defaultScore = 0;
        private int defaultRank = 0;
        private int defaultScore_type = 0;

        public GsonTypeAdapter(final Gson gson) {
            scoreAdapter = gson.getAdapter(Integer.class);
            rankAdapter = gson.getAdapter(Integer.class);
            score_typeAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultRank(final int defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultScore(final int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public GsonTypeAdapter setDefaultScore_type(final int defaultScore_type) {
            this.defaultScore_type = defaultScore_type;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UserTalent object) throws IOException {
            // Null writes JSON null, and read maps that back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("score_type");
            score_typeAdapter.write(jsonWriter, object.score_type());
            jsonWriter.endObject();
        }

        @Override
        public UserTalent read(final JsonReader jsonReader) throws IOException {
            // Consuming the null token keeps the reader positioned after the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {"rank":5,"extra":{}} the result is score 0, rank 5 and score_type 0, and extra
            // is skipped by the default branch.
            int _score = this.defaultScore;
            int _rank = this.defaultRank;
            int _score_type = this.defaultScore_type;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "score": {
                        // Each Integer result is unboxed into an int local, so a JSON null for any
                        // of the three keys throws NullPointerException.
                        _score = scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "rank": {
                        _rank = rankAdapter.read(jsonReader);
                        break;
                    }
                    case "score_type": {
                        _score_type = score_typeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skipping consumes the whole value of an unknown key. A repeated known
                        // key keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserTalent(
                _score,
                _rank,
                _score_type);
        }
    }
}
