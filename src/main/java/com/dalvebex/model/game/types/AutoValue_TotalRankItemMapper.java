/*
 * Converts a four-value record to and from JSON: int type, int spanSize, a nested
 * TotalRankItemData and a unit string. Its nested GsonTypeAdapter resolves a delegate for each
 * field from the Gson instance once. It passes the nested data object to the TotalRankItemData
 * adapter that Gson provides. write always emits type, spanSize, data and unit in that order. read
 * fills absent keys from fallbacks held in the adapter, which chained setters can change.
 */
package com.dalvebex.model.game.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TotalRankItemMapper extends $AutoValue_TotalRankItemMapper {

    /**
     * Package-private; in the code shown, read is its only caller.
     */
    AutoValue_TotalRankItemMapper(
        final int type,
        final int spanSize,
        final TotalRankItemData data,
        final String unit) {
        super(type, spanSize, data, unit);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TotalRankItemMapper> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Integer> spanSizeAdapter;
        private final TypeAdapter<TotalRankItemData> dataAdapter;
        private final TypeAdapter<String> unitAdapter;
        /**
         * Fallbacks for read only; setters change them for every later read on this instance. type
         * and spanSize start at 0, data and unit at null.
         */
        private int defaultType = 0;
        private int defaultSpanSize = 0;
        private TotalRankItemData defaultData = null;
        private String defaultUnit = null;

        public GsonTypeAdapter(final Gson gson) {
            typeAdapter = gson.getAdapter(Integer.class);
            spanSizeAdapter = gson.getAdapter(Integer.class);
            // The nested object is read and written entirely by Gson's adapter for
            // TotalRankItemData, so its JSON shape is set there, not here.
            dataAdapter = gson.getAdapter(TotalRankItemData.class);
            unitAdapter = gson.getAdapter(String.class);
        }

        /**
         * The fallback object set here is the same object shared by every later result that has no
         * data key.
         */
        public GsonTypeAdapter setDefaultData(final TotalRankItemData defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public GsonTypeAdapter setDefaultSpanSize(final int defaultSpanSize) {
            this.defaultSpanSize = defaultSpanSize;
            return this;
        }

        public GsonTypeAdapter setDefaultType(final int defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultUnit(final String defaultUnit) {
            this.defaultUnit = defaultUnit;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final TotalRankItemMapper object) throws IOException {
            // A null mapper becomes JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            // type() and spanSize() are ints boxed for their delegates, so these keys always carry
            // numbers; a null data or unit is written as JSON null.
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("spanSize");
            spanSizeAdapter.write(jsonWriter, object.spanSize());
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.name("unit");
            unitAdapter.write(jsonWriter, object.unit());
            jsonWriter.endObject();
        }

        @Override
        public TotalRankItemMapper read(final JsonReader jsonReader) throws IOException {
            // The null token is consumed before returning, so the reader is left past the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {"type":2,"data":{...}} the result has type 2, spanSize 0, the parsed data and a
            // null unit.
            int _type = this.defaultType;
            int _spanSize = this.defaultSpanSize;
            TotalRankItemData _data = this.defaultData;
            String _unit = this.defaultUnit;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "type": {
                        // The Integer result is unboxed into the int local, so a JSON null for
                        // type or spanSize throws NullPointerException.
                        _type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "spanSize": {
                        _spanSize = spanSizeAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        _data = dataAdapter.read(jsonReader);
                        break;
                    }
                    case "unit": {
                        _unit = unitAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key's value is skipped whole, and a repeated key overwrites
                        // its earlier value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TotalRankItemMapper(
                _type,
                _spanSize,
                _data,
                _unit);
        }
    }
}
