/*
 * Passes id and desc to $$AutoValue_MarriageInfo and supplies a Gson TypeAdapter for MarriageInfo,
 * the element type MarriageData holds in its list. Writing emits id and then desc. Reading fills
 * an int id and a String desc from matching keys, keeps the defaults, 0 and null, for missing
 * ones, skips unknown keys and builds an AutoValue_MarriageInfo.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_MarriageInfo extends $$AutoValue_MarriageInfo {
    $AutoValue_MarriageInfo(
            int id,
            String desc) {
        super(id, desc);
    }
    /**
     * Each instance keeps its own defaults, so two adapters made from one Gson can read the same
     * JSON differently after setDefault calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MarriageInfo> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> descAdapter;
        private int defaultId = 0;
        private String defaultDesc = null;
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.descAdapter = gson.getAdapter(String.class);
        }
        public GsonTypeAdapter setDefaultId(int defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
            this.defaultDesc = defaultDesc;
            return this;
        }
        @Override
        public void write(JsonWriter jsonWriter, MarriageInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("desc");
            descAdapter.write(jsonWriter, object.desc());
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public MarriageInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Key order does not matter: {"desc":"x","id":4} gives id 4 and desc "x", while {}
            // leaves both at their defaults.
            int id = defaultId;
            String desc = defaultDesc;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "desc": {
                        // Unlike the LoginUser adapter, no null check precedes the switch, so an
                        // explicit "desc": null replaces defaultDesc with what the String adapter
                        // returns for null; Gson's built-in one returns null.
                        desc = descAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MarriageInfo(id, desc);
        }
    }
}
