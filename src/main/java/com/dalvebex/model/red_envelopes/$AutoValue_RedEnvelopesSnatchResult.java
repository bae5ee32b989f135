/*
 * Adds a Gson TypeAdapter for the snatch result value, a six-field record, while the constructor
 * forwards id, uid, red_envelope_id, coin_amount, is_best and created_at to the parent unchanged.
 * The adapter gets one delegate per field from Gson when it is built. write emits a flat JSON
 * object with those six keys in a fixed order. read fills each field from its configured default,
 * replaces it when its key is present, skips any other key, and builds
 * AutoValue_RedEnvelopesSnatchResult.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_RedEnvelopesSnatchResult extends $$AutoValue_RedEnvelopesSnatchResult {

    $AutoValue_RedEnvelopesSnatchResult(
            long id,
            long uid,
            long red_envelope_id,
            int coin_amount,
            int is_best,
            ZonedDateTime created_at) {
        // The three leading longs are passed by position, so the order id, uid, red_envelope_id
        // must match the parent constructor; a swap would still compile.
        super(id, uid, red_envelope_id, coin_amount, is_best, created_at);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopesSnatchResult> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> red_envelope_idAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Integer> is_bestAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        /**
         * Defaults used by read for absent keys. created_at is the only reference among them, so
         * it is the only field that can end up null when its key is missing and no default was
         * set.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private long defaultRed_envelope_id = 0L;
        private int defaultCoin_amount = 0;
        private int defaultIs_best = 0;
        private ZonedDateTime defaultCreated_at = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.red_envelope_idAdapter = gson.getAdapter(Long.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.is_bestAdapter = gson.getAdapter(Integer.class);
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        /**
         * Like the other setters, it changes this adapter and returns it for chaining, so the new
         * default applies to every read after the call.
         */
        public GsonTypeAdapter setDefaultRed_envelope_id(long defaultRed_envelope_id) {
            this.defaultRed_envelope_id = defaultRed_envelope_id;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_best(int defaultIs_best) {
            this.defaultIs_best = defaultIs_best;
            return this;
        }

        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopesSnatchResult object) throws IOException {
            // A null result is written as a JSON null, matching the null branch in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("red_envelope_id");
            red_envelope_idAdapter.write(jsonWriter, object.red_envelope_id());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("is_best");
            is_bestAdapter.write(jsonWriter, object.is_best());
            jsonWriter.name("created_at");
            // created_at goes through whatever ZonedDateTime adapter the Gson instance holds, so
            // its text form is decided there.
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopesSnatchResult read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returned as null, leaving the reader at the next value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"coin_amount": 20, "is_best": 1, "note": "x"} gives coin_amount 20 and
            // is_best 1 and skips note. It leaves id, uid and red_envelope_id at 0 and created_at
            // null, unless defaults were set.
            long id = defaultId;
            long uid = defaultUid;
            long red_envelope_id = defaultRed_envelope_id;
            int coin_amount = defaultCoin_amount;
            int is_best = defaultIs_best;
            ZonedDateTime created_at = defaultCreated_at;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // For a JSON null under a long or int key, Gson's standard adapter returns
                        // null, and unboxing it into the primitive local throws
                        // NullPointerException.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "red_envelope_id": {
                        // When a key repeats, the later value overwrites the earlier one.
                        red_envelope_id = red_envelope_idAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "is_best": {
                        is_best = is_bestAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        created_at = created_atAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped with its entire value, so extra keys neither
                        // fail nor shift later fields.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Construction happens only after endObject, so every key present has been applied
            // first.
            return new AutoValue_RedEnvelopesSnatchResult(id, uid, red_envelope_id, coin_amount, is_best, created_at);
        }
    }
}
