/*
 * Reads and writes SongRecognizeResult values as JSON objects with the keys score, slogan and
 * user. The nested GsonTypeAdapter asks the Gson instance for one delegate adapter per field, so a
 * BasicUser is encoded by whatever adapter that Gson has for it. Optional setDefault calls on the
 * adapter supply the values used when a key is absent on read, and they take effect only for reads
 * made after them.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_SongRecognizeResult extends $AutoValue_SongRecognizeResult {

    AutoValue_SongRecognizeResult(int score, String slogan, BasicUser user) {
        super(score, slogan, user);
    }

    /**
     * Keeps the per-field defaults as mutable state, so one adapter instance configured through
     * the setters affects every later read made through it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SongRecognizeResult> {

        private final TypeAdapter<Integer> scoreAdapter;
        private final TypeAdapter<String> sloganAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        private int defaultScore = 0;
        private String defaultSlogan = null;
        private BasicUser defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            this.scoreAdapter = gson.getAdapter(Integer.class);
            this.sloganAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
        }

        /**
         * Returns this so the defaults can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultScore(5).setDefaultSlogan("x"); with no setter calls a
         * missing score reads as 0.
         */
        public GsonTypeAdapter setDefaultScore(int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public GsonTypeAdapter setDefaultSlogan(String defaultSlogan) {
            this.defaultSlogan = defaultSlogan;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SongRecognizeResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order, but read does not depend on that order.
            jsonWriter.beginObject();
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("slogan");
            sloganAdapter.write(jsonWriter, object.slogan());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        @Override
        public SongRecognizeResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults, so an object like {"slogan":"hi"} yields score 0 (or
            // the configured default), slogan "hi" and the default user.
            int score = defaultScore;
            String slogan = defaultSlogan;
            BasicUser user = defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "score":
                        score = scoreAdapter.read(jsonReader);
                        break;
                    case "slogan":
                        slogan = sloganAdapter.read(jsonReader);
                        break;
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_SongRecognizeResult(score, slogan, user);
        }
    }
}
