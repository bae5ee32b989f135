/*
 * Concrete value type for MeetInfo, plus the Gson adapter that MeetInfo.typeAdapter returns. The
 * constructor only forwards the five fields. write emits game_url, game_zip_url, update_timestamp,
 * meet_rank_score and scene as one JSON object. read walks the object key by key, keeps the
 * adapter's defaults for absent keys, and then builds an AutoValue_MeetInfo.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MeetInfo extends $AutoValue_MeetInfo {
    AutoValue_MeetInfo(
            @Nullable final String game_url,
            @Nullable final String game_zip_url,
            final long update_timestamp,
            final long meet_rank_score,
            @Nullable final String scene) {
        super(game_url, game_zip_url, update_timestamp, meet_rank_score, scene);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MeetInfo> {
        private final TypeAdapter<String> game_urlAdapter;
        private final TypeAdapter<String> game_zip_urlAdapter;
        /**
         * The two long fields share the boxed Long adapter type, and read unboxes each result into
         * a primitive local.
         */
        private final TypeAdapter<Long> update_timestampAdapter;
        private final TypeAdapter<Long> meet_rank_scoreAdapter;
        private final TypeAdapter<String> sceneAdapter;
        private String defaultGame_url = null;
        private String defaultGame_zip_url = null;
        /**
         * Numeric defaults start at 0, so an object without update_timestamp or meet_rank_score
         * reads as 0 for them unless a setter changed the default.
         */
        private long defaultUpdate_timestamp = 0L;
        private long defaultMeet_rank_score = 0L;
        private String defaultScene = null;

        public GsonTypeAdapter(Gson gson) {
            this.game_urlAdapter = gson.getAdapter(String.class);
            this.game_zip_urlAdapter = gson.getAdapter(String.class);
            this.update_timestampAdapter = gson.getAdapter(Long.class);
            this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
            this.sceneAdapter = gson.getAdapter(String.class);
        }

        /**
         * The setters change state held by this adapter instance and only affect later read calls.
         * Each returns this so calls can be chained.
         */
        public GsonTypeAdapter setDefaultGame_url(String defaultGame_url) {
            this.defaultGame_url = defaultGame_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_zip_url(String defaultGame_zip_url) {
            this.defaultGame_zip_url = defaultGame_zip_url;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultUpdate_timestamp) {
            this.defaultUpdate_timestamp = defaultUpdate_timestamp;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_rank_score(long defaultMeet_rank_score) {
            this.defaultMeet_rank_score = defaultMeet_rank_score;
            return this;
        }

        public GsonTypeAdapter setDefaultScene(String defaultScene) {
            this.defaultScene = defaultScene;
            return this;
        }

        @Override
        public void write(JsonWriter out, MeetInfo value) throws IOException {
            // A null MeetInfo becomes JSON null rather than an empty object, and read turns JSON
            // null back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are written in a fixed order, but read does not depend on that order because it
            // matches each name on its own.
            out.beginObject();
            out.name("game_url");
            game_urlAdapter.write(out, value.game_url());
            out.name("game_zip_url");
            game_zip_urlAdapter.write(out, value.game_zip_url());
            out.name("update_timestamp");
            update_timestampAdapter.write(out, value.update_timestamp());
            out.name("meet_rank_score");
            meet_rank_scoreAdapter.write(out, value.meet_rank_score());
            out.name("scene");
            sceneAdapter.write(out, value.scene());
            out.endObject();
        }

        @Override
        public MeetInfo read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Example: {"game_url":"a","scene":"s","x":[1]} leaves gameZipUrl null and both longs
            // at 0 when the defaults are untouched. It skips x and returns a MeetInfo with
            // game_url a and scene s.
            String gameUrl = defaultGame_url;
            String gameZipUrl = defaultGame_zip_url;
            long updateTimestamp = defaultUpdate_timestamp;
            long meetRankScore = defaultMeet_rank_score;
            String scene = defaultScene;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "game_url": {
                        gameUrl = game_urlAdapter.read(in);
                        break;
                    }
                    case "game_zip_url": {
                        gameZipUrl = game_zip_urlAdapter.read(in);
                        break;
                    }
                    case "update_timestamp": {
                        // A key that repeats is read each time, and the last value wins.
                        updateTimestamp = update_timestampAdapter.read(in);
                        break;
                    }
                    case "meet_rank_score": {
                        meetRankScore = meet_rank_scoreAdapter.read(in);
                        break;
                    }
                    case "scene": {
                        scene = sceneAdapter.read(in);
                        break;
                    }
                    default: {
                        // skipValue consumes a whole nested value, so unknown arrays or objects do
                        // not break the loop.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_MeetInfo(
                    gameUrl,
                    gameZipUrl,
                    updateTimestamp,
                    meetRankScore,
                    scene);
        }
    }
}
