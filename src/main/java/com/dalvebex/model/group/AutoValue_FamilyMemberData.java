/*
 * Converts `FamilyMemberData` to and from JSON objects with the keys "list", "my_score" and
 * "end_date". The adapter looks up one delegate adapter per field from a `Gson` instance, and each
 * field's JSON value is handed to its delegate. Reading starts from configurable default values,
 * so keys missing from the JSON keep those defaults. Unknown keys are skipped. The result goes to
 * this class's constructor.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_FamilyMemberData extends $AutoValue_FamilyMemberData {

    /**
     * Only forwards its arguments to the superclass constructor, in the same order.
     */
    AutoValue_FamilyMemberData(
            List<FamilyRankUserInfo> list,
            long my_score,
            ZonedDateTime end_date) {
        super(list, my_score, end_date);
    }

    /**
     * Holds per-field delegate adapters and default values. Setting defaults before reading
     * changes what absent keys produce.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FamilyMemberData> {

        private final TypeAdapter<List<FamilyRankUserInfo>> listAdapter;
        private final TypeAdapter<Long> my_scoreAdapter;
        private final TypeAdapter<ZonedDateTime> end_dateAdapter;
        /**
         * The defaults start as null, 0 and null. They apply only to keys absent from the JSON
         * being read.
         */
        private List<FamilyRankUserInfo> defaultList = null;
        private long defaultMy_score = 0L;
        private ZonedDateTime defaultEnd_date = null;

        public GsonTypeAdapter(Gson gson) {
            // An anonymous `TypeToken` subclass keeps the full generic type
            // `List<FamilyRankUserInfo>`, which a plain class literal would lose. Gson can then
            // pick an adapter that builds `FamilyRankUserInfo` elements.
            this.listAdapter = gson.getAdapter(new TypeToken<List<FamilyRankUserInfo>>() {
            });
            this.my_scoreAdapter = gson.getAdapter(Long.class);
            this.end_dateAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Returns the adapter itself so the default setters can be chained. Changes affect only
         * reads made afterwards.
         */
        public GsonTypeAdapter setDefaultList(List<FamilyRankUserInfo> defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        public GsonTypeAdapter setDefaultMy_score(long defaultMy_score) {
            this.defaultMy_score = defaultMy_score;
            return this;
        }

        public GsonTypeAdapter setDefaultEnd_date(ZonedDateTime defaultEnd_date) {
            this.defaultEnd_date = defaultEnd_date;
            return this;
        }

        /**
         * A null object is written as a JSON null. Otherwise the three keys are always written in
         * the fixed order list, my_score, end_date.
         */
        @Override
        public void write(JsonWriter jsonWriter, FamilyMemberData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("list");
            listAdapter.write(jsonWriter, object.list());
            jsonWriter.name("my_score");
            // The primitive long is autoboxed to match the `Long` adapter.
            my_scoreAdapter.write(jsonWriter, object.my_score());
            jsonWriter.name("end_date");
            end_dateAdapter.write(jsonWriter, object.end_date());
            jsonWriter.endObject();
        }

        @Override
        public FamilyMemberData read(JsonReader jsonReader) throws IOException {
            // A JSON null produces a null `FamilyMemberData` instead of an object built from the
            // defaults. `nextNull` consumes the token so the reader stays in step.
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default and is overwritten only if its key appears.
            // Example: {"my_score":7,"extra":1} gives `list` = defaultList, `my_score` = 7,
            // `end_date` = defaultEnd_date, and "extra" is skipped.
            List<FamilyRankUserInfo> list = defaultList;
            long my_score = defaultMy_score;
            ZonedDateTime end_date = defaultEnd_date;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "list": {
                        list = listAdapter.read(jsonReader);
                        break;
                    }
                    case "my_score": {
                        my_score = my_scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "end_date": {
                        end_date = end_dateAdapter.read(jsonReader);
                        break;
                    }
                    // Skipping the value of an unrecognised key keeps the reader positioned on the
                    // next name, so unknown fields never break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader is left just past this object.
            jsonReader.endObject();
            return new AutoValue_FamilyMemberData(list, my_score, end_date);
        }
    }

}
