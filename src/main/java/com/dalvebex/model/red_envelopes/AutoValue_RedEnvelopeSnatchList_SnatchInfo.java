/*
 * Holds three integer counters (count, coin_amount and total_count) and converts them to and from
 * a JSON object with the nested Gson adapter. All three fields use the Integer delegate type, and
 * each keeps its own reference fetched from Gson at construction. Reads begin from per-adapter
 * defaults of 0, overwrite the fields whose keys appear and then build a new instance. Writes emit
 * all three keys in a fixed order.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor adds no checks of its own and passes the three counters to
 * $AutoValue_RedEnvelopeSnatchList_SnatchInfo in parameter order.
 */
final class AutoValue_RedEnvelopeSnatchList_SnatchInfo extends $AutoValue_RedEnvelopeSnatchList_SnatchInfo {
    AutoValue_RedEnvelopeSnatchList_SnatchInfo(
            final int count,
            final int coin_amount,
            final int total_count
    ) {
        super(
                count,
                coin_amount,
                total_count
        );
    }

    /**
     * Serves as the adapter for RedEnvelopeSnatchList.SnatchInfo. Its keys are the literal strings
     * count, coin_amount and total_count.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopeSnatchList.SnatchInfo> {
        private final TypeAdapter<Integer> countAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Integer> total_countAdapter;
        /**
         * A missing key reads as 0 unless a setter changed the default, so an absent field and an
         * explicit 0 give the same result.
         */
        private int defaultCount = 0;
        private int defaultCoin_amount = 0;
        private int defaultTotal_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.countAdapter = gson.getAdapter(Integer.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.total_countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so default setters can be chained. A changed default affects only reads
         * made afterwards.
         */
        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultCount(int defaultCount) {
            this.defaultCount = defaultCount;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_count(int defaultTotal_count) {
            this.defaultTotal_count = defaultTotal_count;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopeSnatchList.SnatchInfo object) throws IOException {
            // A null summary is written as a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // No relation between count and total_count is enforced in either direction. The
            // values go out exactly as stored.
            jsonWriter.beginObject();
            jsonWriter.name("count");
            countAdapter.write(jsonWriter, object.count());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("total_count");
            total_countAdapter.write(jsonWriter, object.total_count());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopeSnatchList.SnatchInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and yields a null summary.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"count":2,"total_count":5} yields count 2, coin_amount 0 and
            // total_count 5.
            int count0 = defaultCount;
            int coin_amount1 = defaultCoin_amount;
            int total_count2 = defaultTotal_count;
            // Keys may arrive in any order. If one repeats, its last value is kept.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int index = -1;
                // The hash selects a candidate name and equals confirms it, so an unrelated key
                // with the same hash stays at index -1.
                switch (_name.hashCode()) {
                    case 94851343: {
                        if (_name.equals("count")) { index = 0; }
                        break;
                    }
                    case -407761836: {
                        if (_name.equals("total_count")) { index = 2; }
                        break;
                    }
                    case 1078348230: {
                        if (_name.equals("coin_amount")) { index = 1; }
                        break;
                    }
                }
                switch (index) {
                    case 0: {
                        // The Integer result is unboxed into an int, so a JSON null for any of the
                        // three keys throws a NullPointerException instead of keeping the default.
                        count0 = countAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        coin_amount1 = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        total_count2 = total_countAdapter.read(jsonReader);
                        break;
                    }
                    // The value of any unrecognised key is skipped in full, nested content
                    // included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Closes the object so an enclosing reader resumes after it.
            jsonReader.endObject();
            return new AutoValue_RedEnvelopeSnatchList_SnatchInfo(
                    count0,
                    coin_amount1,
                    total_count2
            );
        }
    }
}
