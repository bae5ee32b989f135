/*
 * Converts FamilyRankUserInfo values to and from a JSON object with the keys total_score, score,
 * role and user, and supplies the concrete immutable subclass that reading builds. The nested
 * GsonTypeAdapter gets one delegate adapter per field from the Gson instance when it is
 * constructed. Writing goes through those delegates in a fixed key order. Reading starts each
 * field from a configurable default and overwrites it whenever the matching key appears.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

/**
 * The constructor only forwards the four values to the superclass constructor; read is the sole
 * caller in this code.
 */
final class AutoValue_FamilyRankUserInfo extends $AutoValue_FamilyRankUserInfo {

    AutoValue_FamilyRankUserInfo(
            final long total_score,
            final long score,
            final String role,
            final BasicUser user) {
        super(total_score, score, role, user);
    }

    /**
     * Default values live in mutable instance fields, so defaults set on one adapter apply to
     * every later read through it; write never looks at them.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FamilyRankUserInfo> {
        private final TypeAdapter<Long> total_scoreAdapter;
        private final TypeAdapter<Long> scoreAdapter;
        private final TypeAdapter<String> roleAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        /**
         * Read keeps these values when a key is absent, so primitive fields fall back to 0 and
         * reference fields to null unless a setter changed them.
         */
        private long defaultTotal_score = 0;
        private long defaultScore = 0;
        private String defaultRole = null;
        private BasicUser defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            this.total_scoreAdapter = gson.getAdapter(Long.class);
            this.scoreAdapter = gson.getAdapter(Long.class);
            this.roleAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
        }

        /**
         * Each setter returns this so calls can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultScore(5).setDefaultRole(r).
         */
        public GsonTypeAdapter setDefaultTotal_score(long defaultTotal_score) {
            this.defaultTotal_score = defaultTotal_score;
            return this;
        }

        public GsonTypeAdapter setDefaultScore(long defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public GsonTypeAdapter setDefaultRole(String defaultRole) {
            this.defaultRole = defaultRole;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FamilyRankUserInfo object) throws IOException {
            // A null model becomes a JSON null rather than an object, which matches the null check
            // at the top of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("total_score");
            // The long accessor value is boxed to Long for the delegate, and all four keys are
            // always named in this order, even when role or user is null.
            total_scoreAdapter.write(jsonWriter, object.total_score());
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("role");
            roleAdapter.write(jsonWriter, object.role());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        @Override
        public FamilyRankUserInfo read(JsonReader jsonReader) throws IOException {
            // The JSON null is consumed and null returned; without this step beginObject would
            // throw on a null token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so for {"score":7} the result has score 7 while
            // total_score, role and user keep their defaults.
            long total_score = this.defaultTotal_score;
            long score = this.defaultScore;
            String role = this.defaultRole;
            BasicUser user = this.defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key that repeats overwrites its earlier value, so the last occurrence wins.
                switch (_name) {
                    case "total_score": {
                        // If the Long adapter yields null, as Gson's built-in one does for a JSON
                        // null, unboxing into the long local throws NullPointerException.
                        total_score = total_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "score": {
                        score = scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "role": {
                        role = roleAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unrecognised key has its whole value skipped, nested objects
                        // included, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FamilyRankUserInfo(total_score, score, role, user);
        }

    }
}
