/*
 * Final AllImSkinInfo subclass whose nested GsonTypeAdapter converts the update_timestamp and list
 * keys. The adapter gets a Long adapter and a generic list adapter from Gson and keeps defaults of
 * 0 and an empty list. read starts from these defaults and overwrites whichever keys are present,
 * while write always emits both keys.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_AllImSkinInfo extends $AutoValue_AllImSkinInfo {

    AutoValue_AllImSkinInfo(
            long update_timestamp,
            List<ImSkinInfo> list) {
        super(
                update_timestamp,
                list);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AllImSkinInfo> {

        private final TypeAdapter<Long> update_timestampAdapter;
        private final TypeAdapter<List<ImSkinInfo>> listAdapter;

        /**
         * Unlike the other adapters here, list defaults to Collections.emptyList(), so {} reads to
         * an empty list rather than null; that list is immutable and shared by every such read.
         */
        private long defaultUpdate_timestamp = 0L;
        private List<ImSkinInfo> defaultList = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.update_timestampAdapter = gson.getAdapter(Long.class);
            // The TypeToken keeps the ImSkinInfo element type, so Gson reads each element with its
            // adapter for that type.
            this.listAdapter = gson.getAdapter(new TypeToken<List<ImSkinInfo>>() {});
        }

        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultUpdate_timestamp) {
            this.defaultUpdate_timestamp = defaultUpdate_timestamp;
            return this;
        }

        public GsonTypeAdapter setDefaultList(List<ImSkinInfo> defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        @Override
        public AllImSkinInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long update_timestamp = defaultUpdate_timestamp;
            // The default list reference itself is stored, not a copy, so a list passed to
            // setDefaultList is shared by every object read without a "list" key.
            List<ImSkinInfo> list = defaultList;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "update_timestamp": {
                        // The boxed Long is unboxed into the primitive local, so
                        // {"update_timestamp":42} sets it to 42L.
                        update_timestamp = update_timestampAdapter.read(jsonReader);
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
            return new AutoValue_AllImSkinInfo(
                    update_timestamp,
                    list);
        }

        @Override
        public void write(JsonWriter jsonWriter, AllImSkinInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("update_timestamp");
            update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            jsonWriter.name("list");
            listAdapter.write(jsonWriter, object.list());
            jsonWriter.endObject();
        }

    }

}
