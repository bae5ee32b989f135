/*
 * Converts rank entries, each a user plus an integer score, to and from JSON with Gson. Each field
 * goes through the adapter Gson supplies for its type. Writing emits the keys user and score in
 * that order. Reading accepts the keys in any order, skips unknown ones and falls back to
 * configurable defaults for absent ones.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_PkRankData extends $AutoValue_PkRankData {

    AutoValue_PkRankData(final BasicUser user, final int score) {
        super(user, score);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PkRankData> {
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<Integer> scoreAdapter;
        /**
         * Defaults apply only to keys missing from the JSON object; the setters return this so
         * they can be chained after construction, and they must run before read to take effect.
         */
        private BasicUser defaultUser = null;
        private int defaultScore = 0;

        public GsonTypeAdapter(Gson gson) {
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.scoreAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultScore(int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PkRankData object) throws IOException {
            // A null entry is written as JSON null rather than as an empty object, and read turns
            // that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.endObject();
        }

        @Override
        public PkRankData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            BasicUser user = defaultUser;
            int score = defaultScore;
            // Example: {"score":7,"rank":2} leaves user at defaultUser, sets score to 7 and skips
            // the rank value, so the reader stays aligned on the next name.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        continue;
                    }
                    case "score": {
                        score = scoreAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PkRankData(user, score);
        }
    }

}
