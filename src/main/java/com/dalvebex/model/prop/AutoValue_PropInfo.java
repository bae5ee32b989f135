/*
 * Concrete PropInfo plus its Gson adapter; the constructor forwards to the base class, where the
 * null checks run. The adapter fetches one delegate adapter per field from Gson at construction.
 * write emits all nine keys in a fixed order. read starts each local from a per-field default,
 * overwrites it from matching keys in any order, skips unknown keys, then builds through the
 * constructor. The five required strings default to null, so a JSON object missing any of them
 * makes read throw NullPointerException unless a non-null default was set first.
 */
package com.dalvebex.model.prop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PropInfo extends $AutoValue_PropInfo {

    AutoValue_PropInfo(String id, String name, String type, String icon_png_url, String icon_url, int duration,
                       List<String> icon_rank, String result_url, String seat_id) {
        super(id, name, type, icon_png_url, icon_url, duration, icon_rank, result_url, seat_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PropInfo> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> icon_png_urlAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<Integer> durationAdapter;
        /**
         * The anonymous TypeToken subclass keeps the List<String> type argument at runtime, so
         * Gson returns an adapter for a list of strings rather than a raw List.
         */
        private final TypeAdapter<List<String>> icon_rankAdapter;
        private final TypeAdapter<String> result_urlAdapter;
        private final TypeAdapter<String> seat_idAdapter;
        /**
         * These defaults are used when a key is absent from the input; the setters below return
         * this for chaining and change only later reads.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultType = null;
        private String defaultIcon_png_url = null;
        private String defaultIcon_url = null;
        private int defaultDuration = 0;
        private List<String> defaultIcon_rank = null;
        private String defaultResult_url = null;
        private String defaultSeat_id = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.icon_png_urlAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.durationAdapter = gson.getAdapter(Integer.class);
            this.icon_rankAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.result_urlAdapter = gson.getAdapter(String.class);
            this.seat_idAdapter = gson.getAdapter(String.class);
        }

        /**
         * A non-null default id lets read accept objects with no "id" key instead of failing in
         * the base constructor.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_png_url(String defaultIcon_png_url) {
            this.defaultIcon_png_url = defaultIcon_png_url;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(int defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_rank(List<String> defaultIcon_rank) {
            this.defaultIcon_rank = defaultIcon_rank;
            return this;
        }

        public GsonTypeAdapter setDefaultResult_url(String defaultResult_url) {
            this.defaultResult_url = defaultResult_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSeat_id(String defaultSeat_id) {
            this.defaultSeat_id = defaultSeat_id;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PropInfo object) throws IOException {
            // A null PropInfo is written as a JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("icon_png_url");
            icon_png_urlAdapter.write(jsonWriter, object.icon_png_url());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, object.duration());
            // Nullable fields go through their adapters even when null; whether the key then
            // appears with null or is dropped follows the JsonWriter's serializeNulls setting.
            jsonWriter.name("icon_rank");
            icon_rankAdapter.write(jsonWriter, object.icon_rank());
            jsonWriter.name("result_url");
            result_urlAdapter.write(jsonWriter, object.result_url());
            jsonWriter.name("seat_id");
            seat_idAdapter.write(jsonWriter, object.seat_id());
            jsonWriter.endObject();
        }

        @Override
        public PropInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so absent keys keep them; if a key repeats within the
            // object, the last value read wins.
            String id = this.defaultId;
            String name = this.defaultName;
            String type = this.defaultType;
            String icon_png_url = this.defaultIcon_png_url;
            String icon_url = this.defaultIcon_url;
            int duration = this.defaultDuration;
            List<String> icon_rank = this.defaultIcon_rank;
            String result_url = this.defaultResult_url;
            String seat_id = this.defaultSeat_id;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    // Key names must match exactly, since switch on String is case-sensitive.
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_png_url": {
                        icon_png_url = icon_png_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "duration": {
                        // The Integer from the delegate is unboxed, so "duration": null throws
                        // NullPointerException.
                        duration = durationAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_rank": {
                        icon_rank = icon_rankAdapter.read(jsonReader);
                        break;
                    }
                    case "result_url": {
                        result_url = result_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "seat_id": {
                        seat_id = seat_idAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognized keys are skipped whole, including nested objects or arrays,
                        // so extra server fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Validation happens here: {"id":"a","name":"b"} with the other required strings
            // absent throws NullPointerException("Null type") when defaultType is still null.
            return new AutoValue_PropInfo(id, name, type, icon_png_url, icon_url, duration, icon_rank, result_url, seat_id);
        }
    }
}
