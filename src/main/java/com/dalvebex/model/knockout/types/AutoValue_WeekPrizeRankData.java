/*
 * Holds one page of ranking entries together with its page number, and converts it to a JSON
 * object with the keys rank and page. The rank list is read and written by a list adapter from the
 * Gson instance. That adapter hands each element to whatever adapter Gson gives for PrizeRankData.
 * When keys are missing, read uses the defaults set on the adapter, which start as an empty list
 * and page 0.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_WeekPrizeRankData extends $AutoValue_WeekPrizeRankData {

    AutoValue_WeekPrizeRankData(final List<PrizeRankData> rank, final int page) {
        super(rank, page);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WeekPrizeRankData> {

        private final TypeAdapter<List<PrizeRankData>> rankAdapter;
        private final TypeAdapter<Integer> pageAdapter;

        /**
         * Collections.emptyList() is one shared immutable list, so code that adds to a rank read
         * from JSON without a rank key gets UnsupportedOperationException.
         */
        private List<PrizeRankData> defaultRank = Collections.emptyList();
        private int defaultPage = 0;

        public GsonTypeAdapter(final Gson gson) {
            // The anonymous TypeToken subclass keeps the generic type List<PrizeRankData>, so Gson
            // builds a list adapter whose elements are parsed as PrizeRankData rather than as raw
            // maps.
            rankAdapter = gson.getAdapter(new TypeToken<List<PrizeRankData>>() {});
            pageAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The list is stored as given, and that same instance goes into every object that read
         * builds without a rank key.
         */
        public GsonTypeAdapter setDefaultRank(List<PrizeRankData> defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final WeekPrizeRankData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.name("page");
            pageAdapter.write(jsonWriter, object.page());
            jsonWriter.endObject();
        }

        @Override
        public WeekPrizeRankData read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<PrizeRankData> rank = defaultRank;
            int page = defaultPage;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "rank": {
                        // The whole JSON array is parsed here into a new list. An empty array
                        // gives an empty list, not the default.
                        rank = rankAdapter.read(jsonReader);
                        break;
                    }
                    case "page": {
                        page = pageAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_WeekPrizeRankData(rank, page);
        }
    }

}
