/*
 * Adds Gson JSON conversion for RoomListInfo. The nested GsonTypeAdapter asks the supplied Gson
 * for one list adapter per field. It writes an instance as a JSON object with the keys
 * recommendation, list and recommend_list, and reads such an object back into a new
 * AutoValue_RoomListInfo. Defaults set on the adapter fill any key the JSON leaves out.
 */
package com.dalvebex.model.game_live.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.RoomInfo;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RoomListInfo extends $$AutoValue_RoomListInfo {

    $AutoValue_RoomListInfo(
            List<RoomInfo> recommendation,
            List<RoomSummary> list,
            List<RoomSummary> recommend_list) {
        super(recommendation, list, recommend_list);
    }

    /**
     * Keeps mutable default values, so calling a setter on an adapter shared by several readers
     * changes what every later read returns for missing keys.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RoomListInfo> {
        private final TypeAdapter<List<RoomInfo>> recommendationAdapter;
        private final TypeAdapter<List<RoomSummary>> listAdapter;
        private final TypeAdapter<List<RoomSummary>> recommend_listAdapter;
        private List<RoomInfo> defaultRecommendation = null;
        private List<RoomSummary> defaultList = null;
        private List<RoomSummary> defaultRecommend_list = null;

        public GsonTypeAdapter(Gson gson) {
            // Each field gets its adapter once here rather than on each call; the anonymous
            // TypeToken subclasses keep the generic element type, so Gson can pick an adapter for
            // List<RoomInfo> or List<RoomSummary>.
            this.recommendationAdapter = gson.getAdapter(new TypeToken<List<RoomInfo>>() { });
            this.listAdapter = gson.getAdapter(new TypeToken<List<RoomSummary>>() { });
            this.recommend_listAdapter = gson.getAdapter(new TypeToken<List<RoomSummary>>() { });
        }

        /**
         * Returns this so the three setters can be chained; the object is used as is, so every
         * read that lacks the key gets the same list instance.
         */
        public GsonTypeAdapter setDefaultRecommendation(List<RoomInfo> object) {
            this.defaultRecommendation = object;
            return this;
        }

        public GsonTypeAdapter setDefaultList(List<RoomSummary> object) {
            this.defaultList = object;
            return this;
        }

        public GsonTypeAdapter setDefaultRecommend_list(List<RoomSummary> object) {
            this.defaultRecommend_list = object;
            return this;
        }

        @Override
        public void write(JsonWriter out, RoomListInfo object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            // Always writes all three names; a null field value is handed to that field's adapter
            // unchanged.
            out.beginObject();
            out.name("recommendation");
            recommendationAdapter.write(out, object.recommendation());
            out.name("list");
            listAdapter.write(out, object.list());
            out.name("recommend_list");
            recommend_listAdapter.write(out, object.recommend_list());
            out.endObject();
        }

        @Override
        public RoomListInfo read(JsonReader in) throws IOException {
            // A JSON null yields a null RoomListInfo rather than an object with null lists.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Starts from the defaults, so a key missing from the JSON keeps its default, which is
            // null unless a setter was called; a key that appears twice keeps the later value.
            List<RoomInfo> recommendation = this.defaultRecommendation;
            List<RoomSummary> list = this.defaultList;
            List<RoomSummary> recommend_list = this.defaultRecommend_list;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "recommendation": {
                        recommendation = recommendationAdapter.read(in);
                        continue;
                    }
                    case "list": {
                        list = listAdapter.read(in);
                        continue;
                    }
                    case "recommend_list": {
                        recommend_list = recommend_listAdapter.read(in);
                        continue;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields in the JSON don't stop parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_RoomListInfo(recommendation, list, recommend_list);
        }
    }
}
