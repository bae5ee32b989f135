/*
 * Holds a source string and a list of RoomItem, and converts that pair to and from JSON with Gson.
 * The constructor only forwards its arguments to the parent class. The nested adapter writes both
 * keys and reads them in any order, using the adapter's defaults when a key is absent: source null
 * and an empty list for data, unless changed by the setters.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.types.RoomItem;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_RecommendRoomItem extends $$AutoValue_RecommendRoomItem {

    $AutoValue_RecommendRoomItem(
            String source,
            List<RoomItem> data) {
        // Forwards both arguments unchanged to the superclass, which decides how they are stored
        // and checked.
        super(
                source,
                data);
    }

    /**
     * Streams RecommendRoomItem to and from JSON. It uses a String adapter for source and a list
     * adapter for data, and the list adapter in turn uses whatever adapter Gson has for RoomItem.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RecommendRoomItem> {
        private final TypeAdapter<String> sourceAdapter;
        private final TypeAdapter<List<RoomItem>> dataAdapter;
        /**
         * defaultData starts as Collections.emptyList(), so JSON without a data key yields an
         * empty list rather than null. That shared list cannot be modified.
         */
        private String defaultSource = null;
        private List<RoomItem> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.sourceAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the generic element type RoomItem, so Gson
            // can pick a list adapter for that element type instead of a raw list.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<RoomItem>>() {});
        }

        public GsonTypeAdapter setDefaultSource(String defaultSource) {
            this.defaultSource = defaultSource;
            return this;
        }

        /**
         * Returns this for chaining. The list given here is passed as it is to every later read
         * that lacks a data key, so all those results share it.
         */
        public GsonTypeAdapter setDefaultData(List<RoomItem> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RecommendRoomItem object) throws IOException {
            // A null item is written as JSON null, mirroring how read returns null for a JSON
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Always writes source before data. Each value is handed to its delegate adapter.
            jsonWriter.beginObject();
            jsonWriter.name("source");
            sourceAdapter.write(jsonWriter, object.source());
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        public RecommendRoomItem read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and no object is built.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String source = defaultSource;
            List<RoomItem> data = defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys are matched by a string switch, so their order does not matter. For
                // example, {"data":[],"source":"s"} yields source "s" and an empty data list.
                switch (_name) {
                    case "source": {
                        source = sourceAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key has its full value skipped, so extra fields in the JSON do not
                    // break the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Builds the result from the values collected, which may still be the defaults.
            return new AutoValue_RecommendRoomItem(
                    source,
                    data);
        }
    }

}
