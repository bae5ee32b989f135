/*
 * Groups an origin and a thumb image entry with a string key, and converts the group to and from a
 * JSON object through Gson. Both image fields are written and read by the adapter that the Gson
 * instance holds for WeshineGifInfo, so their nested JSON shape is decided there; key is a plain
 * string. Each read starts from the adapter's defaults, which are all null until a setter changes
 * them.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WeshineInfo extends $AutoValue_WeshineInfo {

    AutoValue_WeshineInfo(
            final WeshineGifInfo origin,
            final WeshineGifInfo thumb,
            final String key) {
        super(origin, thumb, key);
    }
    
    public static final class GsonTypeAdapter extends TypeAdapter<WeshineInfo> {
        private final TypeAdapter<WeshineGifInfo> originAdapter;
        private final TypeAdapter<WeshineGifInfo> thumbAdapter;
        private final TypeAdapter<String> keyAdapter;
        private WeshineGifInfo defaultOrigin = null;
        private WeshineGifInfo defaultThumb = null;
        private String defaultKey = null;

        public GsonTypeAdapter(Gson gson) {
            // Each of the two same-typed fields gets its own adapter reference, one per JSON key.
            this.originAdapter = gson.getAdapter(WeshineGifInfo.class);
            this.thumbAdapter = gson.getAdapter(WeshineGifInfo.class);
            this.keyAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultOrigin(WeshineGifInfo defaultOrigin) {
            this.defaultOrigin = defaultOrigin;
            return this;
        }

        public GsonTypeAdapter setDefaultThumb(WeshineGifInfo defaultThumb) {
            this.defaultThumb = defaultThumb;
            return this;
        }

        public GsonTypeAdapter setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, WeshineInfo object) throws IOException {
            // A null WeshineInfo becomes JSON null; a non-null one always gets all three keys, and
            // null members are passed to their adapters.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("origin");
            originAdapter.write(jsonWriter, object.origin());
            jsonWriter.name("thumb");
            thumbAdapter.write(jsonWriter, object.thumb());
            jsonWriter.name("key");
            keyAdapter.write(jsonWriter, object.key());
            jsonWriter.endObject();
        }

        @Override
        public WeshineInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {"key":"k","thumb":{...}}, origin stays defaultOrigin (null unless
            // setDefaultOrigin was called), thumb comes from the nested object and key is "k".
            WeshineGifInfo origin = defaultOrigin;
            WeshineGifInfo thumb = defaultThumb;
            String key = defaultKey;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "origin":
                        origin = originAdapter.read(jsonReader);
                        break;
                    case "thumb":
                        thumb = thumbAdapter.read(jsonReader);
                        break;
                    case "key":
                        key = keyAdapter.read(jsonReader);
                        break;
                    // Other keys are skipped with their whole value, so the loop stays aligned on
                    // the next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_WeshineInfo(origin, thumb, key);
        }
    }

}
