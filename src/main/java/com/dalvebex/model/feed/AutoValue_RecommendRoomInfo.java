/*
 * Converts a recommendation block, holding a position, a source string and a list of RoomInfo
 * entries, to and from JSON with Gson. The list adapter comes from a TypeToken, so Gson keeps the
 * RoomInfo element type that a plain List class lookup would lose to erasure. read starts from
 * defaults and replaces only keys found in the input. write emits position, source and data in
 * that order.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.RoomInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_RecommendRoomInfo extends $AutoValue_RecommendRoomInfo {
    AutoValue_RecommendRoomInfo(int position, String source, List<RoomInfo> data) {
        super(position, source, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RecommendRoomInfo> {
        private final TypeAdapter<Integer> positionAdapter;
        private final TypeAdapter<String> sourceAdapter;
        private final TypeAdapter<List<RoomInfo>> dataAdapter;
        private int defaultPosition = 0;
        private String defaultSource = null;
        /**
         * When the input has no data key, the result holds this shared empty list, which cannot be
         * modified; a caller that adds rooms must copy it first.
         */
        private List<RoomInfo> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.positionAdapter = gson.getAdapter(Integer.class);
            this.sourceAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass captures the full generic type List<RoomInfo>, so
            // each element is read with the RoomInfo adapter.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<RoomInfo>>() {
            });
        }

        /**
         * The list passed here is placed as-is into every result that lacks a data key, so those
         * results share one list instance.
         */
        public GsonTypeAdapter setDefaultData(List<RoomInfo> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public GsonTypeAdapter setDefaultPosition(int defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public GsonTypeAdapter setDefaultSource(String defaultSource) {
            this.defaultSource = defaultSource;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RecommendRoomInfo object) throws IOException {
            // A null object is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("position");
            positionAdapter.write(jsonWriter, object.position());
            jsonWriter.name("source");
            sourceAdapter.write(jsonWriter, object.source());
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RecommendRoomInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int position = defaultPosition;
            String source = defaultSource;
            List<RoomInfo> data = defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "position": {
                        // The Integer result is unboxed into the int, so position must be a number
                        // in the input, not null.
                        position = positionAdapter.read(jsonReader);
                        break;
                    }
                    case "source": {
                        source = sourceAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        // Whatever the list adapter returns replaces the default outright; no
                        // merging with defaultData takes place.
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value, nested arrays or
                        // objects included.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RecommendRoomInfo(position, source, data);
        }
    }
}
