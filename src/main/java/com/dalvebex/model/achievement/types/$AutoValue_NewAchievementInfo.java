/*
 * Converts a record holding a list of AchievementInfo values, a has_new flag and a long
 * update_timestamp to and from a flat JSON object through Gson. The nested adapter resolves one
 * delegate per property from its Gson and writes all three keys in a fixed order. On reading it
 * starts from per-instance defaults, overwrites them with matching keys, skips unknown keys and
 * builds the concrete value.
 */
package com.dalvebex.model.achievement.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

abstract class $AutoValue_NewAchievementInfo extends $$AutoValue_NewAchievementInfo {

    $AutoValue_NewAchievementInfo(
        final ArrayList<AchievementInfo> list,
        final boolean has_new,
        final long update_timestamp) {
        super(
            list, has_new, update_timestamp);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<NewAchievementInfo> {

        /**
         * Handles the whole JSON array, with each element converted by the adapter Gson resolves
         * for AchievementInfo.
         */
        private final TypeAdapter<ArrayList<AchievementInfo>> listAdapter;
        private final TypeAdapter<Boolean> has_newAdapter;
        private final TypeAdapter<Long> update_timestampAdapter;
        /**
         * Null by default, so an object without a "list" key yields a null list rather than an
         * empty one, unless setDefaultList supplies one.
         */
        private ArrayList<AchievementInfo> defaultList = null;
        private boolean defaultHas_new = false;
        private long defaultUpdate_timestamp = 0L;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds an adapter for ArrayList<AchievementInfo> rather than a list of untyped
            // elements.
            this.listAdapter = gson.getAdapter(new TypeToken<ArrayList<AchievementInfo>>() {});
            this.has_newAdapter = gson.getAdapter(Boolean.class);
            this.update_timestampAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Stores the reference as given; it is not copied here.
         */
        public GsonTypeAdapter setDefaultList(ArrayList<AchievementInfo> defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        public GsonTypeAdapter setDefaultHas_new(boolean defaultHas_new) {
            this.defaultHas_new = defaultHas_new;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultUpdate_timestamp) {
            this.defaultUpdate_timestamp = defaultUpdate_timestamp;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, NewAchievementInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("list");
            // The collection delegate writes a JSON array and passes each element to the
            // AchievementInfo adapter.
            this.listAdapter.write(jsonWriter, object.list());
            jsonWriter.name("has_new");
            this.has_newAdapter.write(jsonWriter, object.has_new());
            jsonWriter.name("update_timestamp");
            this.update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            jsonWriter.endObject();
        }

        @Override
        public NewAchievementInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals, so parsing leaves the adapter's fields
            // untouched.
            ArrayList<AchievementInfo> defaultList = this.defaultList;
            boolean defaultHas_new = this.defaultHas_new;
            long defaultUpdate_timestamp = this.defaultUpdate_timestamp;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "list": {
                        // Replaces the default outright; an empty JSON array gives an empty list,
                        // not the default.
                        defaultList = this.listAdapter.read(jsonReader);
                        continue;
                    }
                    case "has_new": {
                        // Unboxed into boolean and long, so a JSON null for has_new or
                        // update_timestamp throws NullPointerException.
                        defaultHas_new = this.has_newAdapter.read(jsonReader);
                        continue;
                    }
                    case "update_timestamp": {
                        defaultUpdate_timestamp = this.update_timestampAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"has_new":false,"update_timestamp":5} with no defaults set gives a null
            // list, has_new false and update_timestamp 5.
            return new AutoValue_NewAchievementInfo(defaultList, defaultHas_new, defaultUpdate_timestamp);
        }

    }

}
