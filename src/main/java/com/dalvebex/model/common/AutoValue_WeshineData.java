/*
 * Wraps a list of WeshineInfo entries in a value object and maps it to and from a JSON object of
 * the form {"data": [...]} through Gson. Each list element goes to whatever adapter the Gson
 * instance holds for WeshineInfo, so the element format is decided there, not here.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_WeshineData extends $AutoValue_WeshineData {

    AutoValue_WeshineData(
            final List<WeshineInfo> data) {
        super(data);
    }
    
    public static final class GsonTypeAdapter extends TypeAdapter<WeshineData> {
        private final TypeAdapter<List<WeshineInfo>> dataAdapter;
        /**
         * Starts as an immutable empty list, so input without a data key yields an empty list
         * instead of null; an explicit "data": null goes to the list adapter and not to this
         * default.
         */
        private List<WeshineInfo> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson picks a
            // list adapter that reads each element as WeshineInfo.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<WeshineInfo>>() {});
        }

        /**
         * Setting null here makes a missing data key read as null.
         */
        public GsonTypeAdapter setDefaultData(List<WeshineInfo> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, WeshineData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        public WeshineData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<WeshineInfo> data = defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "data":
                        // Only this key is read; every other key is skipped below with its whole
                        // value.
                        data = dataAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_WeshineData(data);
        }
    }

}
