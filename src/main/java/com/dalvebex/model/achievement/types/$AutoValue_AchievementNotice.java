/*
 * Converts the five notice properties (has_new, update_timestamp, notice_txt, info_icon_url,
 * info_icon_height) to and from a flat JSON object through Gson. The nested adapter takes one
 * delegate per property from its Gson and writes every key in a fixed order. On reading it starts
 * from per-instance defaults, overwrites them with matching keys, ignores unknown keys and builds
 * the concrete value.
 */
package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AchievementNotice extends $$AutoValue_AchievementNotice {

    /**
     * Forwards the five values unchanged to the parent constructor, with no checks of its own.
     */
    $AutoValue_AchievementNotice(final boolean has_new,
                                 final long update_timestamp,
                                 final String notice_txt,
                                 final String info_icon_url,
                                 final int info_icon_height) {
        super(has_new, update_timestamp, notice_txt, info_icon_url,
              info_icon_height);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<AchievementNotice> {

        private final TypeAdapter<Boolean> has_newAdapter;
        /**
         * Values are read as long, so a number such as 1600000000000, which is beyond the int
         * range, is accepted.
         */
        private final TypeAdapter<Long> update_timestampAdapter;
        private final TypeAdapter<String> notice_txtAdapter;
        private final TypeAdapter<String> info_icon_urlAdapter;
        private final TypeAdapter<Integer> info_icon_heightAdapter;
        /**
         * Fallbacks for keys absent from the JSON; they change only through the setters below.
         */
        private boolean defaultHas_new = false;
        private long defaultUpdate_timestamp = 0L;
        private String defaultNotice_txt = null;
        private String defaultInfo_icon_url = null;
        private int defaultInfo_icon_height = 0;

        public GsonTypeAdapter(Gson gson) {
            this.has_newAdapter = gson.getAdapter(Boolean.class);
            this.update_timestampAdapter = gson.getAdapter(Long.class);
            this.notice_txtAdapter = gson.getAdapter(String.class);
            this.info_icon_urlAdapter = gson.getAdapter(String.class);
            this.info_icon_heightAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this for chaining, and each change applies to every later read on this
         * adapter instance.
         */
        public GsonTypeAdapter setDefaultHas_new(boolean defaultHas_new) {
            this.defaultHas_new = defaultHas_new;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultUpdate_timestamp) {
            this.defaultUpdate_timestamp = defaultUpdate_timestamp;
            return this;
        }

        public GsonTypeAdapter setDefaultNotice_txt(String defaultNotice_txt) {
            this.defaultNotice_txt = defaultNotice_txt;
            return this;
        }

        public GsonTypeAdapter setDefaultInfo_icon_url(String defaultInfo_icon_url) {
            this.defaultInfo_icon_url = defaultInfo_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultInfo_icon_height(int defaultInfo_icon_height) {
            this.defaultInfo_icon_height = defaultInfo_icon_height;
            return this;
        }

        /**
         * Always emits all five keys in declaration order; a null notice_txt or info_icon_url is
         * passed to the String delegate, and the writer's serializeNulls setting decides whether
         * that key appears.
         */
        @Override
        public void write(JsonWriter jsonWriter, AchievementNotice object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("has_new");
            this.has_newAdapter.write(jsonWriter, object.has_new());
            jsonWriter.name("update_timestamp");
            this.update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            jsonWriter.name("notice_txt");
            this.notice_txtAdapter.write(jsonWriter, object.notice_txt());
            jsonWriter.name("info_icon_url");
            this.info_icon_urlAdapter.write(jsonWriter, object.info_icon_url());
            jsonWriter.name("info_icon_height");
            this.info_icon_heightAdapter.write(jsonWriter, object.info_icon_height());
            jsonWriter.endObject();
        }

        /**
         * Accepts JSON null or an object; for null it returns null and never substitutes an object
         * built from defaults.
         */
        @Override
        public AchievementNotice read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals, so parsing leaves the adapter's fields
            // untouched and no parse state is shared between reads.
            boolean defaultHas_new = this.defaultHas_new;
            long defaultUpdate_timestamp = this.defaultUpdate_timestamp;
            String defaultNotice_txt = this.defaultNotice_txt;
            String defaultInfo_icon_url = this.defaultInfo_icon_url;
            int defaultInfo_icon_height = this.defaultInfo_icon_height;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "has_new": {
                        // Unboxed into boolean, so a JSON null under has_new throws
                        // NullPointerException, as does a null for update_timestamp or
                        // info_icon_height.
                        defaultHas_new = this.has_newAdapter.read(jsonReader);
                        continue;
                    }
                    case "update_timestamp": {
                        defaultUpdate_timestamp = this.update_timestampAdapter.read(jsonReader);
                        continue;
                    }
                    case "notice_txt": {
                        defaultNotice_txt = this.notice_txtAdapter.read(jsonReader);
                        continue;
                    }
                    case "info_icon_url": {
                        defaultInfo_icon_url = this.info_icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "info_icon_height": {
                        defaultInfo_icon_height = this.info_icon_heightAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped together with their whole value, so extra keys in
                    // the JSON are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"has_new":true,"extra":[1,2]} with no defaults set gives has_new true,
            // update_timestamp 0, both strings null and info_icon_height 0.
            return new AutoValue_AchievementNotice(defaultHas_new, defaultUpdate_timestamp, defaultNotice_txt,
                                                   defaultInfo_icon_url, defaultInfo_icon_height);
        }

    }

}
