/*
 * Supplies the Gson TypeAdapter that maps a multi-send record of two ints, times and coin_amount,
 * to a JSON object and back. The constructor gets an Integer adapter for each field, and write
 * emits times and then coin_amount. read fills two int locals from the adapter's defaults,
 * overwrites those whose keys appear, skips any other keys and builds the concrete instance.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MultiSend extends $$AutoValue_MultiSend {

    /**
     * Values go straight to the superclass without any checks.
     */
    $AutoValue_MultiSend(
            int times,
            int coin_amount) {
        super(times, coin_amount);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MultiSend> {

        private final TypeAdapter<Integer> timesAdapter;

        private final TypeAdapter<Integer> coin_amountAdapter;
        /**
         * Both defaults start at 0, so an empty JSON object reads as times 0 and coin_amount 0
         * unless the setters have changed them.
         */
        private int defaultTimes = 0;
        private int defaultCoin_amount = 0;

        public GsonTypeAdapter(Gson gson) {

            this.timesAdapter = gson.getAdapter(Integer.class);

            this.coin_amountAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this for chaining, and affects only reads begun after the call.
         */
        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultTimes(int defaultTimes) {
            this.defaultTimes = defaultTimes;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MultiSend object) throws IOException {
            // A null record is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();

            jsonWriter.name("times");

            this.timesAdapter.write(jsonWriter, object.times());

            jsonWriter.name("coin_amount");

            this.coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.endObject();
        }

        @Override
        public MultiSend read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int read_times = defaultTimes;
            int read_coin_amount = defaultCoin_amount;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Dispatches on the name's hash and confirms the match with equals. A matched key
                // uses continue to bypass skipValue. Any other key, including one whose hash
                // collides with a known key, reaches skipValue.
                switch (_name.hashCode()) {

                    case 110364486: {
                        if (_name.equals("times")) {
                            // A JSON null for either key makes the Integer adapter return null,
                            // which throws NullPointerException when unboxed into the int local.
                            read_times = this.timesAdapter.read(jsonReader);
                            continue;
                        }
                        break;
                    }

                    case 1078348230: {
                        if (_name.equals("coin_amount")) {
                            read_coin_amount = this.coin_amountAdapter.read(jsonReader);
                            continue;
                        }
                        break;
                    }

                }
                // Skips the unrecognised key's value so that the next hasNext sees the following
                // name.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_MultiSend(read_times, read_coin_amount);
        }
    }

}
