/*
 * Converts group settings, two integer flags named is_recommended and need_apply, between JSON and
 * a value object. GroupApi's getGroupSetting, patchGroupRecommend and patchGroupVerify all return
 * this type. Both flags fall back to a configurable default, zero at first, when their key is
 * absent.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupSettingInfo extends $AutoValue_GroupSettingInfo {

    AutoValue_GroupSettingInfo(
            final int is_recommended,
            final int need_apply) {
        super(is_recommended, need_apply);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupSettingInfo> {
        private final TypeAdapter<Integer> is_recommendedAdapter;
        private final TypeAdapter<Integer> need_applyAdapter;
        /**
         * These mutable defaults apply to every later read on this adapter instance.
         */
        private int defaultIs_recommended = 0;
        private int defaultNeed_apply = 0;

        public GsonTypeAdapter(Gson gson) {
            this.is_recommendedAdapter = gson.getAdapter(Integer.class);
            this.need_applyAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * The setter returns this, so both defaults can be set in one chain.
         */
        public GsonTypeAdapter setDefaultIs_recommended(int defaultIs_recommended) {
            this.defaultIs_recommended = defaultIs_recommended;
            return this;
        }

        public GsonTypeAdapter setDefaultNeed_apply(int defaultNeed_apply) {
            this.defaultNeed_apply = defaultNeed_apply;
            return this;
        }

        /**
         * A null object is written as JSON null. Otherwise both keys are always written, with
         * is_recommended first.
         */
        @Override
        public void write(JsonWriter jsonWriter, GroupSettingInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_recommended");
            is_recommendedAdapter.write(jsonWriter, object.is_recommended());
            jsonWriter.name("need_apply");
            need_applyAdapter.write(jsonWriter, object.need_apply());
            jsonWriter.endObject();
        }

        @Override
        public GroupSettingInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // The reader must be at an object here, since the null case has already returned.
            jsonReader.beginObject();
            // A response such as {"need_apply":1} leaves is_recommended at its default, zero
            // unless changed.
            int is_recommended = defaultIs_recommended;
            int need_apply = defaultNeed_apply;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "is_recommended": {
                        // The Integer result is unboxed into int, so a delegate returning null for
                        // a JSON null throws NullPointerException.
                        is_recommended = is_recommendedAdapter.read(jsonReader);
                        break;
                    }
                    case "need_apply": {
                        need_apply = need_applyAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Other keys are skipped, and the last of any repeated key wins.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupSettingInfo(is_recommended, need_apply);
        }
    }

}
