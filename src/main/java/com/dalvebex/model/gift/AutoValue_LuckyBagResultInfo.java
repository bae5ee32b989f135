/*
 * Reads and writes LuckyBagResultInfo as a JSON object with the keys amount, icon_url and unit,
 * and builds the concrete subclass declared here. The adapter gets Integer and String adapters
 * from the Gson it is given. Each read starts from configurable defaults, replaces one only when
 * its key appears and skips every other key.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LuckyBagResultInfo extends $AutoValue_LuckyBagResultInfo {

    AutoValue_LuckyBagResultInfo(int amount, String icon_url, String unit) {
        super(amount, icon_url, unit);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LuckyBagResultInfo> {
        private final TypeAdapter<Integer> amountAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> unitAdapter;
        private int defaultAmount;
        private String defaultIcon_url;
        private String defaultUnit;

        /**
         * amount defaults to 0 and both strings to null; the setters below replace these for reads
         * made afterwards.
         */
        public GsonTypeAdapter(Gson gson) {
            this.defaultAmount = 0;
            this.defaultIcon_url = null;
            this.defaultUnit = null;
            this.amountAdapter = gson.getAdapter(Integer.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.unitAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultUnit(String defaultUnit) {
            this.defaultUnit = defaultUnit;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LuckyBagResultInfo object) throws IOException {
            // A null object becomes a JSON null; otherwise all three keys are written in the order
            // amount, icon_url, unit.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("amount");
            this.amountAdapter.write(jsonWriter, object.amount());
            jsonWriter.name("icon_url");
            this.icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("unit");
            this.unitAdapter.write(jsonWriter, object.unit());
            jsonWriter.endObject();
        }

        @Override
        public LuckyBagResultInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"unit":"x","other":[1,2]} yields amount 0 from the default, icon_url null,
            // unit "x", and the array under "other" is skipped.
            int amount = this.defaultAmount;
            String icon_url = this.defaultIcon_url;
            String unit = this.defaultUnit;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "amount": {
                        // amount is a primitive int, so a JSON null under this key cannot be
                        // unboxed and throws NullPointerException; a number is required when the
                        // key is present.
                        amount = this.amountAdapter.read(jsonReader);
                        continue;
                    }
                    case "icon_url": {
                        icon_url = this.icon_urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "unit": {
                        unit = this.unitAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped whole, so the reader stays aligned on the next
                        // name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Keys may arrive in any order, and a repeated key keeps its last value.
            return new AutoValue_LuckyBagResultInfo(amount, icon_url, unit);
        }
    }

}
