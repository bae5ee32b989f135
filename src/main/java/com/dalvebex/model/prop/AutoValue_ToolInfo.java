/*
 * Concrete ToolInfo plus a Gson adapter built the same way as PropInfo's. String, Integer and
 * Boolean delegates are fetched once in the constructor. write emits five keys in a fixed order,
 * and read fills locals from defaults, overrides them from known keys and skips the rest before
 * constructing. Only name is required, so input without "name" fails at construction unless a
 * default name is set; missing ints default to 0 and tips to false.
 */
package com.dalvebex.model.prop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ToolInfo extends $AutoValue_ToolInfo {

    AutoValue_ToolInfo(final String name, final int res, final boolean tips, final int vip_level, final int id) {
        super(name, res, tips, vip_level, id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ToolInfo> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> resAdapter;
        private final TypeAdapter<Boolean> tipsAdapter;
        private final TypeAdapter<Integer> vip_levelAdapter;
        private final TypeAdapter<Integer> idAdapter;
        /**
         * Fallbacks used by read for absent keys; the chained setters below change them for later
         * reads only.
         */
        private String defaultName = null;
        private int defaultRes = 0;
        private boolean defaultTips = false;
        private int defaultVip_level = 0;
        private int defaultId = 0;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.resAdapter = gson.getAdapter(Integer.class);
            this.tipsAdapter = gson.getAdapter(Boolean.class);
            this.vip_levelAdapter = gson.getAdapter(Integer.class);
            this.idAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultRes(int defaultRes) {
            this.defaultRes = defaultRes;
            return this;
        }

        public GsonTypeAdapter setDefaultTips(boolean defaultTips) {
            this.defaultTips = defaultTips;
            return this;
        }

        public GsonTypeAdapter setDefaultVip_level(int defaultVip_level) {
            this.defaultVip_level = defaultVip_level;
            return this;
        }

        public GsonTypeAdapter setDefaultId(int defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ToolInfo object) throws IOException {
            // A null ToolInfo is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("res");
            resAdapter.write(jsonWriter, object.res());
            jsonWriter.name("tips");
            // The primitive tips is boxed to Boolean to pass through the delegate adapter.
            tipsAdapter.write(jsonWriter, object.tips());
            jsonWriter.name("vip_level");
            vip_levelAdapter.write(jsonWriter, object.vip_level());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.endObject();
        }

        @Override
        public ToolInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null ToolInfo and consumes the token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, and when a key repeats, the last value read wins.
            String name = this.defaultName;
            int res = this.defaultRes;
            boolean tips = this.defaultTips;
            int vip_level = this.defaultVip_level;
            int id = this.defaultId;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "res": {
                        // res, vip_level and id are unboxed from Integer, so a JSON null in any of
                        // them throws NullPointerException; the same holds for tips below.
                        res = resAdapter.read(jsonReader);
                        break;
                    }
                    case "tips": {
                        tips = tipsAdapter.read(jsonReader);
                        break;
                    }
                    case "vip_level": {
                        vip_level = vip_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole and ignored.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example, {"name":"x","vip_level":2} gives name "x", res 0, tips false, vip_level
            // 2 and id 0 under the default settings.
            return new AutoValue_ToolInfo(name, res, tips, vip_level, id);
        }
    }
}
