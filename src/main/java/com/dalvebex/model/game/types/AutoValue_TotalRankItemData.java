/*
 * Converts one total-ranking entry to and from JSON: a BasicUser, a long uid, start and end
 * strings, an int win_point, a float score, a period string and an int level. The nested
 * GsonTypeAdapter gets one delegate per field from the Gson it receives, and nested user objects
 * go to whatever adapter Gson gives for BasicUser. write always emits the eight keys in a fixed
 * order. read accepts them in any order and falls back to adapter-held defaults, changeable
 * through chained setters, for absent keys.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_TotalRankItemData extends $AutoValue_TotalRankItemData {

    /**
     * Package-private; in the code shown, only read builds instances, passing the eight values in
     * the order super expects.
     */
    AutoValue_TotalRankItemData(
        final BasicUser user,
        final long uid,
        final String start_at,
        final String end_at,
        final int win_point,
        final float score,
        final String period,
        final int level) {
        super(user, uid, start_at, end_at, win_point, score, period, level);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TotalRankItemData> {
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> start_atAdapter;
        private final TypeAdapter<String> end_atAdapter;
        private final TypeAdapter<Integer> win_pointAdapter;
        private final TypeAdapter<Float> scoreAdapter;
        private final TypeAdapter<String> periodAdapter;
        private final TypeAdapter<Integer> levelAdapter;
        /**
         * Fallbacks for read only. They are plain instance fields, so after setDefaultLevel(2)
         * every later read that lacks a level key yields 2.
         */
        private BasicUser defaultUser = null;
        /**
         * Starts at 0L, so an entry read without a uid key reports uid 0.
         */
        private long defaultUid = 0L;
        private String defaultStart_at = null;
        private String defaultEnd_at = null;
        private int defaultWin_point = 0;
        private float defaultScore = 0.0f;
        private String defaultPeriod = null;
        private int defaultLevel = 0;

        public GsonTypeAdapter(final Gson gson) {
            // The user value is handed to Gson's adapter for BasicUser as a whole nested object;
            // this class does not inspect its contents.
            userAdapter = gson.getAdapter(BasicUser.class);
            uidAdapter = gson.getAdapter(Long.class);
            start_atAdapter = gson.getAdapter(String.class);
            end_atAdapter = gson.getAdapter(String.class);
            win_pointAdapter = gson.getAdapter(Integer.class);
            // A Float delegate means JSON numbers are narrowed to float precision, about seven
            // significant decimal digits, so long decimals may read back slightly changed.
            scoreAdapter = gson.getAdapter(Float.class);
            periodAdapter = gson.getAdapter(String.class);
            levelAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultEnd_at(final String defaultEnd_at) {
            this.defaultEnd_at = defaultEnd_at;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(final int defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultPeriod(final String defaultPeriod) {
            this.defaultPeriod = defaultPeriod;
            return this;
        }

        public GsonTypeAdapter setDefaultScore(final float defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public GsonTypeAdapter setDefaultStart_at(final String defaultStart_at) {
            this.defaultStart_at = defaultStart_at;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(final long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        /**
         * A fallback user set here is the same object placed into every later result that lacks a
         * user key.
         */
        public GsonTypeAdapter setDefaultUser(final BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_point(final int defaultWin_point) {
            this.defaultWin_point = defaultWin_point;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final TotalRankItemData object) throws IOException {
            // Null writes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("uid");
            // uid(), win_point(), score() and level() are primitives boxed for their delegates, so
            // these four keys are always written with a numeric value.
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("start_at");
            start_atAdapter.write(jsonWriter, object.start_at());
            jsonWriter.name("end_at");
            end_atAdapter.write(jsonWriter, object.end_at());
            jsonWriter.name("win_point");
            win_pointAdapter.write(jsonWriter, object.win_point());
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("period");
            periodAdapter.write(jsonWriter, object.period());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.endObject();
        }

        @Override
        public TotalRankItemData read(final JsonReader jsonReader) throws IOException {
            // The JSON null is consumed before returning null, leaving the reader past the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every local starts at its fallback. For {"uid":7,"score":2.5} the result has uid 7,
            // score 2.5f, null user and strings, and 0 for win_point and level.
            BasicUser _user = this.defaultUser;
            long _uid = this.defaultUid;
            String _start_at = this.defaultStart_at;
            String _end_at = this.defaultEnd_at;
            int _win_point = this.defaultWin_point;
            float _score = this.defaultScore;
            String _period = this.defaultPeriod;
            int _level = this.defaultLevel;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "user": {
                        _user = userAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        // The Long result is unboxed into the long local, so a JSON null for uid
                        // throws NullPointerException; the int and float keys below behave the
                        // same way.
                        _uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "start_at": {
                        _start_at = start_atAdapter.read(jsonReader);
                        break;
                    }
                    case "end_at": {
                        _end_at = end_atAdapter.read(jsonReader);
                        break;
                    }
                    case "win_point": {
                        _win_point = win_pointAdapter.read(jsonReader);
                        break;
                    }
                    case "score": {
                        _score = scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "period": {
                        _period = periodAdapter.read(jsonReader);
                        break;
                    }
                    case "level": {
                        _level = levelAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including any nested structure, so later
                        // keys still parse.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If a key appears twice, the last value read is the one passed here.
            return new AutoValue_TotalRankItemData(
                _user,
                _uid,
                _start_at,
                _end_at,
                _win_point,
                _score,
                _period,
                _level);
        }
    }
}
