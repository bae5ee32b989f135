/*
 * Converts PkInfo to and from a JSON object with the keys title, end_seconds and rank_list.
 * GsonTypeAdapter builds three field adapters from a Gson instance, and the list adapter uses a
 * TypeToken so the element type PkRankData is kept at runtime. write emits the three keys in
 * order. read starts each value from a default and replaces it when its key appears.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_PkInfo extends $$AutoValue_PkInfo {

    $AutoValue_PkInfo(
            String title,
            int end_seconds,
            List<PkRankData> rank_list) {
        super(title, end_seconds, rank_list);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PkInfo> {
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Integer> end_secondsAdapter;
        private final TypeAdapter<List<PkRankData>> rank_listAdapter;
        private String defaultTitle = null;
        private int defaultEnd_seconds = 0;
        /**
         * When rank_list is absent, read gives an empty list rather than null; every PkInfo built
         * this way shares the same Collections.emptyList object, which rejects additions.
         */
        private List<PkRankData> defaultRank_list = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.end_secondsAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass captures List<PkRankData> as a full generic type; a
            // raw List.class would lose the element type, and elements would not be read as
            // PkRankData.
            this.rank_listAdapter = gson.getAdapter(new TypeToken<List<PkRankData>>() {
            });
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultEnd_seconds(int defaultEnd_seconds) {
            this.defaultEnd_seconds = defaultEnd_seconds;
            return this;
        }

        public GsonTypeAdapter setDefaultRank_list(List<PkRankData> defaultRank_list) {
            this.defaultRank_list = defaultRank_list;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, PkInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("end_seconds");
            // end_seconds is boxed to Integer for the adapter, so it is always written as a number
            // and never as null.
            end_secondsAdapter.write(jsonWriter, object.end_seconds());
            jsonWriter.name("rank_list");
            rank_listAdapter.write(jsonWriter, object.rank_list());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public PkInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String title = defaultTitle;
            // end_seconds defaults to 0 unless changed; e.g. {"title":"A"} gives title A,
            // end_seconds 0 and an empty rank_list.
            int end_seconds = defaultEnd_seconds;
            List<PkRankData> rank_list = defaultRank_list;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "title":
                        title = titleAdapter.read(jsonReader);
                        break;
                    case "end_seconds":
                        end_seconds = end_secondsAdapter.read(jsonReader);
                        break;
                    case "rank_list":
                        rank_list = rank_listAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their whole value, and a repeated key lets
                        // its later value win.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_PkInfo(title, end_seconds, rank_list);
        }

    }
}
