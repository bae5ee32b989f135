/*
 * Holds one snatch event (a message id, envelope id, user id, name, coin amount and an end flag)
 * and converts it to and from a JSON object via the nested Gson adapter. The adapter takes one
 * delegate per field from a Gson instance at construction and writes all six keys in a fixed
 * order. On read it starts from its default values, replaces those whose keys appear and builds a
 * new instance from the six locals. Defaults live in the adapter and change through chained
 * setters, which must run before the reads they should affect.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor adds no checks of its own and passes the six values straight to
 * $AutoValue_RedEnvelopeSnatchIMInfo in parameter order.
 */
final class AutoValue_RedEnvelopeSnatchIMInfo extends $AutoValue_RedEnvelopeSnatchIMInfo {
    AutoValue_RedEnvelopeSnatchIMInfo(
            final String message_id,
            final long red_envelope_id,
            final long uid,
            final String name,
            final int coin_amount,
            final boolean is_end
    ) {
        super(
                message_id,
                red_envelope_id,
                uid,
                name,
                coin_amount,
                is_end
        );
    }

    /**
     * Uses the JSON keys message_id, red_envelope_id, uid, name, coin_amount and is_end. These
     * come from the literal strings in write and read, not from accessor names.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopeSnatchIMInfo> {
        private final TypeAdapter<String> message_idAdapter;
        /**
         * red_envelope_id and uid each keep their own delegate reference, although both are
         * fetched for Long.
         */
        private final TypeAdapter<Long> red_envelope_idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Boolean> is_endAdapter;
        /**
         * These are the defaults for absent keys: null for the two strings, zero for the numbers
         * and false for is_end, until a setter changes them.
         */
        private String defaultMessage_id = null;
        private long defaultRed_envelope_id = 0L;
        private long defaultUid = 0L;
        private String defaultName = null;
        private int defaultCoin_amount = 0;
        private boolean defaultIs_end = false;

        public GsonTypeAdapter(Gson gson) {
            this.message_idAdapter = gson.getAdapter(String.class);
            this.red_envelope_idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.is_endAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter returns the adapter itself, so defaults can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultCoin_amount(1).setDefaultIs_end(true).
         */
        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_end(boolean defaultIs_end) {
            this.defaultIs_end = defaultIs_end;
            return this;
        }

        public GsonTypeAdapter setDefaultMessage_id(String defaultMessage_id) {
            this.defaultMessage_id = defaultMessage_id;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultRed_envelope_id(long defaultRed_envelope_id) {
            this.defaultRed_envelope_id = defaultRed_envelope_id;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopeSnatchIMInfo object) throws IOException {
            // A null object becomes a JSON null, the same token that read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // The primitive fields are boxed for their delegates. The two strings may be null and
            // are handed over as they are.
            jsonWriter.beginObject();
            jsonWriter.name("message_id");
            message_idAdapter.write(jsonWriter, object.message_id());
            jsonWriter.name("red_envelope_id");
            red_envelope_idAdapter.write(jsonWriter, object.red_envelope_id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("is_end");
            is_endAdapter.write(jsonWriter, object.is_end());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopeSnatchIMInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and yields a null object instead of an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals begin at the defaults. For example, {"uid":7,"is_end":true} yields
            // message_id null, red_envelope_id 0, uid 7, name null, coin_amount 0 and is_end true.
            String message_id0 = defaultMessage_id;
            long red_envelope_id1 = defaultRed_envelope_id;
            long uid2 = defaultUid;
            String name3 = defaultName;
            int coin_amount4 = defaultCoin_amount;
            boolean is_end5 = defaultIs_end;
            // Key order is free. If a key repeats, its later value overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Matching is exact and case-sensitive, so a key such as "Uid" falls to the
                // default branch and is skipped.
                switch (_name) {
                    case "message_id": {
                        message_id0 = message_idAdapter.read(jsonReader);
                        break;
                    }
                    case "red_envelope_id": {
                        // Each boxed result here and for uid, coin_amount and is_end is unboxed. A
                        // JSON null for any of them therefore throws a NullPointerException rather
                        // than leaving the default.
                        red_envelope_id1 = red_envelope_idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid2 = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name3 = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount4 = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "is_end": {
                        is_end5 = is_endAdapter.read(jsonReader);
                        break;
                    }
                    // For any other key the full value is skipped, nested structures included, so
                    // extra fields are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Closes the object so an enclosing reader resumes after it.
            jsonReader.endObject();
            return new AutoValue_RedEnvelopeSnatchIMInfo(
                    message_id0,
                    red_envelope_id1,
                    uid2,
                    name3,
                    coin_amount4,
                    is_end5
            );
        }
    }
}
