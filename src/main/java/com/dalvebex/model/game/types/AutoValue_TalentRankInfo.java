/*
 * Converts a ranking page of six values (two time strings, a unit, a page number, a list of
 * RankItemData entries and a score type) to and from JSON with Gson's streaming API. The
 * constructor only forwards the values to $AutoValue_TalentRankInfo, and the nested
 * GsonTypeAdapter does the conversion. The adapter resolves one delegate adapter per field once,
 * from the Gson it is built with. It keeps per-field fallbacks that the fluent setters can change,
 * and read uses them for keys the input lacks. write emits all six keys in a fixed order, while
 * read accepts them in any order.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_TalentRankInfo extends $AutoValue_TalentRankInfo {

    /**
     * Package-private; in the code shown, only the adapter's read calls it, with values in the
     * order the superclass call expects.
     */
    AutoValue_TalentRankInfo(
        final String end_at,
        final String start_at,
        final String unit,
        final int page,
        final List<RankItemData> rank,
        final int score_type) {
        super(end_at, start_at, unit, page, rank, score_type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TalentRankInfo> {
        private final TypeAdapter<String> end_atAdapter;
        private final TypeAdapter<String> start_atAdapter;
        private final TypeAdapter<String> unitAdapter;
        private final TypeAdapter<Integer> pageAdapter;
        private final TypeAdapter<List<RankItemData>> rankAdapter;
        private final TypeAdapter<Integer> score_typeAdapter;
        /**
         * Fallbacks are per-adapter instance state. A setter call changes every later read through
         * this adapter, but write never looks at them.
         */
        private String defaultEnd_at = null;
        private String defaultStart_at = null;
        private String defaultUnit = null;
        private int defaultPage = 0;
        /**
         * If the rank key is absent, the result gets this shared empty list, which
         * Collections.emptyList makes immutable, instead of null.
         */
        private List<RankItemData> defaultRank = Collections.emptyList();
        private int defaultScore_type = 0;

        public GsonTypeAdapter(final Gson gson) {
            end_atAdapter = gson.getAdapter(String.class);
            start_atAdapter = gson.getAdapter(String.class);
            unitAdapter = gson.getAdapter(String.class);
            pageAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the element type RankItemData at runtime, so
            // Gson builds RankItemData elements instead of working from an erased List.
            rankAdapter = gson.getAdapter(new TypeToken<List<RankItemData>>() {
            });
            score_typeAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this so they chain after construction, e.g. new
         * GsonTypeAdapter(gson).setDefaultPage(1).setDefaultUnit(u).
         */
        public GsonTypeAdapter setDefaultEnd_at(final String defaultEnd_at) {
            this.defaultEnd_at = defaultEnd_at;
            return this;
        }

        public GsonTypeAdapter setDefaultPage(final int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(final List<RankItemData> defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultScore_type(final int defaultScore_type) {
            this.defaultScore_type = defaultScore_type;
            return this;
        }

        public GsonTypeAdapter setDefaultStart_at(final String defaultStart_at) {
            this.defaultStart_at = defaultStart_at;
            return this;
        }

        public GsonTypeAdapter setDefaultUnit(final String defaultUnit) {
            this.defaultUnit = defaultUnit;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final TalentRankInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("end_at");
            end_atAdapter.write(jsonWriter, object.end_at());
            jsonWriter.name("start_at");
            start_atAdapter.write(jsonWriter, object.start_at());
            jsonWriter.name("unit");
            unitAdapter.write(jsonWriter, object.unit());
            jsonWriter.name("page");
            // The int from page() is boxed for the Integer delegate. A null string from the three
            // string accessors reaches the writer as JSON null, and the writer's serializeNulls
            // setting decides whether that key is kept.
            pageAdapter.write(jsonWriter, object.page());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("score_type");
            score_typeAdapter.write(jsonWriter, object.score_type());
            jsonWriter.endObject();
        }

        @Override
        public TalentRankInfo read(final JsonReader jsonReader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and the result is a null
            // TalentRankInfo.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its fallback. For input {"page":3} the result has page 3, the
            // empty rank list, score_type 0 and null strings.
            String _end_at = this.defaultEnd_at;
            String _start_at = this.defaultStart_at;
            String _unit = this.defaultUnit;
            int _page = this.defaultPage;
            List<RankItemData> _rank = this.defaultRank;
            int _score_type = this.defaultScore_type;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (_name) {
                    case "end_at": {
                        _end_at = end_atAdapter.read(jsonReader);
                        break;
                    }
                    case "start_at": {
                        _start_at = start_atAdapter.read(jsonReader);
                        break;
                    }
                    case "unit": {
                        _unit = unitAdapter.read(jsonReader);
                        break;
                    }
                    case "page": {
                        // The Integer result is unboxed into the int local, so a JSON null for
                        // page or score_type throws NullPointerException here.
                        _page = pageAdapter.read(jsonReader);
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
                        // The whole value of an unknown key is skipped, nested objects and arrays
                        // included, so the next nextName call lands on a name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TalentRankInfo(
                _end_at,
                _start_at,
                _unit,
                _page,
                _rank,
                _score_type);
        }
    }
}
