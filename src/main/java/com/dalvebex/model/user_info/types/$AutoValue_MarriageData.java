/*
 * Passes using and a list of MarriageInfo to $$AutoValue_MarriageData and supplies a Gson
 * TypeAdapter for MarriageData. Writing emits using and then list. Reading starts from the
 * defaults, 0 and an empty list, replaces them from matching keys, skips others and builds an
 * AutoValue_MarriageData. Each list element is converted by the adapter that Gson resolves for
 * MarriageInfo.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_MarriageData extends $$AutoValue_MarriageData {
    $AutoValue_MarriageData(
            int using,
            List<MarriageInfo> list) {
        super(using, list);
    }
    public static final class GsonTypeAdapter extends TypeAdapter<MarriageData> {
        private final TypeAdapter<Integer> usingAdapter;
        private final TypeAdapter<List<MarriageInfo>> listAdapter;
        private int defaultUsing = 0;
        /**
         * Collections.emptyList() is immutable and shared, so a read without a list key passes an
         * immutable empty list to the constructor.
         */
        private List<MarriageInfo> defaultList = Collections.emptyList();
        public GsonTypeAdapter(Gson gson) {
            this.usingAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the element type that erasure would drop, so
            // Gson supplies an adapter for List<MarriageInfo> rather than for a raw List.
            this.listAdapter = gson.getAdapter(new TypeToken<List<MarriageInfo>>() { });
        }
        public GsonTypeAdapter setDefaultUsing(int defaultUsing) {
            this.defaultUsing = defaultUsing;
            return this;
        }
        public GsonTypeAdapter setDefaultList(List<MarriageInfo> defaultList) {
            this.defaultList = defaultList;
            return this;
        }
        @Override
        public void write(JsonWriter jsonWriter, MarriageData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("using");
            usingAdapter.write(jsonWriter, object.using());
            jsonWriter.name("list");
            listAdapter.write(jsonWriter, object.list());
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public MarriageData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int using = defaultUsing;
            // For {"using":2} the result has using 2 and the default empty list; for {"list":[]}
            // using stays 0 and list is the parsed empty array.
            List<MarriageInfo> list = defaultList;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "using": {
                        using = usingAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "list": {
                        list = listAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MarriageData(using, list);
        }
    }
}
