/*
 * Reads and writes FightResult values as JSON objects with Gson, and supplies the concrete
 * FightResult that reading produces. When the nested GsonTypeAdapter is built, it fetches one Gson
 * adapter per property. Its write method emits the six properties under fixed snake_case keys, and
 * its read method collects them in any order before calling the constructor once. Fallbacks for
 * keys missing from the input live in the adapter's default fields, so a setDefault call takes
 * effect only for reads made after it.
 */
package com.dalvebex.model.fights;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game.GameLevelInfo;

import java.io.IOException;

/**
 * Passes all six values straight to its superclass; read below is the one place in this file that
 * constructs it.
 */
final class AutoValue_FightResult extends $AutoValue_FightResult {

    AutoValue_FightResult(String result_type, @Nullable Long result_winner_uid, int win_point_change, int opposite_win_point_change, @Nullable GameLevelInfo game_level, @Nullable String watch_video_remind) {
        super(result_type, result_winner_uid, win_point_change, opposite_win_point_change, game_level, watch_video_remind);
    }

    /**
     * Maps FightResult to and from a JSON object whose keys match the accessor names; read keeps
     * its working values in locals, so one instance can serve many reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FightResult> {
        private final TypeAdapter<String> result_typeAdapter;
        private final TypeAdapter<Long> result_winner_uidAdapter;
        private final TypeAdapter<Integer> win_point_changeAdapter;
        private final TypeAdapter<Integer> opposite_win_point_changeAdapter;
        private final TypeAdapter<GameLevelInfo> game_levelAdapter;
        private final TypeAdapter<String> watch_video_remindAdapter;
        /**
         * Fallbacks read uses for absent keys: the two int fields start at 0 and the rest at null.
         */
        private String defaultResult_type = null;
        private Long defaultResult_winner_uid = null;
        private int defaultWin_point_change = 0;
        private int defaultOpposite_win_point_change = 0;
        private GameLevelInfo defaultGame_level = null;
        private String defaultWatch_video_remind = null;

        public GsonTypeAdapter(Gson gson) {
            this.result_typeAdapter = gson.getAdapter(String.class);
            this.result_winner_uidAdapter = gson.getAdapter(Long.class);
            this.win_point_changeAdapter = gson.getAdapter(Integer.class);
            this.opposite_win_point_changeAdapter = gson.getAdapter(Integer.class);
            this.game_levelAdapter = gson.getAdapter(GameLevelInfo.class);
            this.watch_video_remindAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter changes the fallback for every later read on this adapter and returns the
         * adapter, so several setters can be chained in one expression.
         */
        public GsonTypeAdapter setDefaultResult_type(String defaultResult_type) {
            this.defaultResult_type = defaultResult_type;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_winner_uid(Long defaultResult_winner_uid) {
            this.defaultResult_winner_uid = defaultResult_winner_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultWin_point_change(int defaultWin_point_change) {
            this.defaultWin_point_change = defaultWin_point_change;
            return this;
        }

        public GsonTypeAdapter setDefaultOpposite_win_point_change(int defaultOpposite_win_point_change) {
            this.defaultOpposite_win_point_change = defaultOpposite_win_point_change;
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
        public void write(JsonWriter jsonWriter, FightResult object) throws IOException {
            // A null FightResult becomes a JSON null rather than an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All six names are handed to the writer on each call, in this fixed order, with
            // null-valued properties passed to their adapters rather than skipped.
            jsonWriter.beginObject();
            jsonWriter.name("result_type");
            result_typeAdapter.write(jsonWriter, object.result_type());
            jsonWriter.name("result_winner_uid");
            result_winner_uidAdapter.write(jsonWriter, object.result_winner_uid());
            jsonWriter.name("win_point_change");
            win_point_changeAdapter.write(jsonWriter, object.win_point_change());
            jsonWriter.name("opposite_win_point_change");
            opposite_win_point_changeAdapter.write(jsonWriter, object.opposite_win_point_change());
            jsonWriter.name("game_level");
            game_levelAdapter.write(jsonWriter, object.game_level());
            jsonWriter.name("watch_video_remind");
            watch_video_remindAdapter.write(jsonWriter, object.watch_video_remind());
            jsonWriter.endObject();
        }

        @Override
        public FightResult read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null without building a FightResult.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults so a key missing from the input keeps its
            // fallback, and a key that appears twice keeps the value read last.
            String result_type = defaultResult_type;
            Long result_winner_uid = defaultResult_winner_uid;
            int win_point_change = defaultWin_point_change;
            int opposite_win_point_change = defaultOpposite_win_point_change;
            GameLevelInfo game_level = defaultGame_level;
            String watch_video_remind = defaultWatch_video_remind;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "result_type": {
                        result_type = result_typeAdapter.read(jsonReader);
                        continue;
                    }
                    case "result_winner_uid": {
                        result_winner_uid = result_winner_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "win_point_change": {
                        // The Integer read here is unboxed into an int, so a JSON null under this
                        // key throws a NullPointerException instead of falling back to the
                        // default.
                        win_point_change = win_point_changeAdapter.read(jsonReader);
                        continue;
                    }
                    case "opposite_win_point_change": {
                        opposite_win_point_change = opposite_win_point_changeAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_level": {
                        game_level = game_levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "watch_video_remind": {
                        watch_video_remind = watch_video_remindAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys have their whole value consumed, nested objects and arrays
                        // included, so the reader stays aligned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; the result is built only after every key in the object
            // has been seen.
            jsonReader.endObject();
            return new AutoValue_FightResult(result_type, result_winner_uid, win_point_change, opposite_win_point_change, game_level, watch_video_remind);
        }
    }

}
