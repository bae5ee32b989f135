/*
 * Concrete value class for a single int count, plus a Gson adapter that writes it as a one-key
 * JSON object and rebuilds it on read. The adapter fetches Gson's Integer adapter once, in its
 * constructor. On each read it starts from a configurable default, replaces it if the known key
 * appears, and skips every other key before constructing the value.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PayDanmuLeftCount extends $AutoValue_PayDanmuLeftCount {

    AutoValue_PayDanmuLeftCount(final int pay_danmu_left_count) {
        super(pay_danmu_left_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PayDanmuLeftCount> {
        private final TypeAdapter<Integer> pay_danmu_left_countAdapter;
        /**
         * Used when the JSON object lacks the key. It is 0 unless the chained setter below changes
         * it, and it affects reads only, never writes.
         */
        private int defaultPay_danmu_left_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.pay_danmu_left_countAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultPay_danmu_left_count(int defaultPay_danmu_left_count) {
            this.defaultPay_danmu_left_count = defaultPay_danmu_left_count;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PayDanmuLeftCount object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("pay_danmu_left_count");
            pay_danmu_left_countAdapter.write(jsonWriter, object.pay_danmu_left_count());
            jsonWriter.endObject();
        }

        @Override
        public PayDanmuLeftCount read(JsonReader jsonReader) throws IOException {
            // A JSON null becomes a null result instead of an object, and the null token is
            // consumed so the reader stays in step.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int pay_danmu_left_count = this.defaultPay_danmu_left_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "pay_danmu_left_count": {
                        // The Integer from the delegate is unboxed into the local int, so a JSON
                        // null in this field throws NullPointerException.
                        pay_danmu_left_count = pay_danmu_left_countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are consumed whole and ignored, so
                        // {"pay_danmu_left_count":3,"x":1} still yields a count of 3.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PayDanmuLeftCount(pay_danmu_left_count);
        }
    }
}
