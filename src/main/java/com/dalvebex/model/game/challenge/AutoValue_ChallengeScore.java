package com.dalvebex.model.game.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChallengeScore extends $AutoValue_ChallengeScore {
    AutoValue_ChallengeScore(final int score, final int rank, final int best_score) {
        super(score, rank, best_score);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ChallengeScore> {
        private final TypeAdapter<Integer> scoreAdapter;
        private final TypeAdapter<Integer> rankAdapter;
        private final TypeAdapter<Integer> best_scoreAdapter;
        private int defaultScore;
        private int defaultRank;
        private int defaultBest_score;

        public GsonTypeAdapter(final Gson gson) {
            this.scoreAdapter = gson.getAdapter(Integer.class);
            this.rankAdapter = gson.getAdapter(Integer.class);
            this.best_scoreAdapter = gson.getAdapter(Integer.class);
            this.defaultScore = 0;
            this.defaultRank = 0;
            this.defaultBest_score = 0;
        }

        public GsonTypeAdapter setDefaultScore(final int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(final int defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultBest_score(final int defaultBest_score) {
            this.defaultBest_score = defaultBest_score;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ChallengeScore object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("score");
            this.scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("rank");
            this.rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("best_score");
            this.best_scoreAdapter.write(jsonWriter, object.best_score());
            jsonWriter.endObject();
        }

        @Override
        public ChallengeScore read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int score = this.defaultScore;
            int rank = this.defaultRank;
            int best_score = this.defaultBest_score;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                char c = '\uffff';
                switch (nextName.hashCode()) {
                    case 109264530: {
                        if (nextName.equals("score")) {
                            c = '\0';
                            break;
                        }
                        break;
                    }
                    case 3492908: {
                        if (nextName.equals("rank")) {
                            c = '\u0001';
                            break;
                        }
                        break;
                    }
                    case 1312210039: {
                        if (nextName.equals("best_score")) {
                            c = '\u0002';
                            break;
                        }
                        break;
                    }
                }
                switch (c) {
                    case 0: {
                        score = this.scoreAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        rank = this.rankAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        best_score = this.best_scoreAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ChallengeScore(score, rank, best_score);
        }
    }
}
