/*
 * Turns a three-value ranking summary (unit string, int score type, list of TotalRankItemData)
 * into JSON and back through the nested GsonTypeAdapter. That adapter takes one delegate per field
 * from the Gson passed to it. write always emits unit, score_type and rank in that order. read
 * fills any key the input omits from mutable fallbacks, which the chained setters can change
 * before or between reads.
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

final class AutoValue_TotalRankInfo extends $AutoValue_TotalRankInfo {

    /**
     * Package-private; in the code shown, read is its only caller.
     */
    AutoValue_TotalRankInfo(
        final String unit,
        final int score_type,
        final List<TotalRankItemData> rank) {
        super(unit, score_type, rank);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TotalRankInfo> {
        private final TypeAdapter<String> unitAdapter;
        private final TypeAdapter<Integer> score_typeAdapter;
        private final TypeAdapter<List<TotalRankItemData>> rankAdapter;
        /**
         * Used only by read, for keys missing from the input. A setter call affects every later
         * read on this adapter instance.
         */
        private String defaultUnit = null;
        private int defaultScore_type = 0;
        /**
         * Without a rank key, read returns this immutable shared empty list rather than null.
         */
        private List<TotalRankItemData> defaultRank = Collections.emptyList();

        public GsonTypeAdapter(final Gson gson) {
            unitAdapter = gson.getAdapter(String.class);
            score_typeAdapter = gson.getAdapter(Integer.class);
            // The TypeToken subclass preserves List<TotalRankItemData> at runtime, so each array
            // element is built by the TotalRankItemData adapter Gson supplies.
            rankAdapter = gson.getAdapter(new TypeToken<List<TotalRankItemData>>() {
            });
        }

        public GsonTypeAdapter setDefaultRank(final List<TotalRankItemData> defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        public GsonTypeAdapter setDefaultScore_type(final int defaultScore_type) {
            this.defaultScore_type = defaultScore_type;
            return this;
        }

        public GsonTypeAdapter setDefaultUnit(final String defaultUnit) {
            this.defaultUnit = defaultUnit;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final TotalRankInfo object) throws IOException {
            // Null writes a JSON null in place of an object, matching read, which maps JSON null
            // back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("unit");
            unitAdapter.write(jsonWriter, object.unit());
            jsonWriter.name("score_type");
            score_typeAdapter.write(jsonWriter, object.score_type());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.endObject();
        }

        @Override
        public TotalRankInfo read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {"unit":"pt","extra":[1,2]} the result has unit "pt", score_type 0 and the empty
            // rank list, and extra is skipped.
            String _unit = this.defaultUnit;
            int _score_type = this.defaultScore_type;
            List<TotalRankItemData> _rank = this.defaultRank;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "unit": {
                        _unit = unitAdapter.read(jsonReader);
                        break;
                    }
                    case "score_type": {
                        // The Integer result is unboxed into the int local; a JSON null for
                        // score_type throws NullPointerException.
                        _score_type = score_typeAdapter.read(jsonReader);
                        break;
                    }
                    case "rank": {
                        _rank = rankAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skipping consumes the whole unknown value, so the loop stays aligned on
                        // member names.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TotalRankInfo(
                _unit,
                _score_type,
                _rank);
        }
    }
}
