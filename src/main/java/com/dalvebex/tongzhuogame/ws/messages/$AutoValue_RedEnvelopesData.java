/*
 * Converts red-envelope records to and from JSON objects with Gson and supplies the constructor
 * that hands the seven field values to the $$AutoValue_RedEnvelopesData superclass. Writing emits
 * the seven keys in a fixed order, each through its own delegate adapter. Reading starts every
 * field at a configurable default, overwrites the fields whose keys appear, skips unknown keys,
 * and builds an AutoValue_RedEnvelopesData. The defaults live in the adapter instance, so any
 * reads after a setter call use the new value.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Keeps no fields of its own; the values are stored by the superclass.
 */
abstract class $AutoValue_RedEnvelopesData extends $$AutoValue_RedEnvelopesData {

    $AutoValue_RedEnvelopesData(
        final long red_envelope_id,
        final int coin_amount,
        final ZonedDateTime snatch_at,
        final BasicUser red_envelope_user,
        final int is_following,
        final int is_custom,
        final int count) {
        super(red_envelope_id, coin_amount, snatch_at, red_envelope_user, is_following, is_custom, count);
    }

    /**
     * Built from a Gson instance so the delegate adapters come from that instance's registered
     * adapters, including the one for ZonedDateTime.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopesData> {

        /**
         * Each delegate is looked up once, in the constructor, and reused on every read and write.
         * The four int fields each hold an Integer adapter.
         */
        private final TypeAdapter<Long> red_envelope_idAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<ZonedDateTime> snatch_atAdapter;
        private final TypeAdapter<BasicUser> red_envelope_userAdapter;
        private final TypeAdapter<Integer> is_followingAdapter;
        private final TypeAdapter<Integer> is_customAdapter;
        private final TypeAdapter<Integer> countAdapter;
        /**
         * These are the values a field keeps when its key is missing from the incoming object. The
         * primitives start at zero and the two object fields start at null.
         */
        private long defaultRed_envelope_id = 0L;
        private int defaultCoin_amount = 0;
        private ZonedDateTime defaultSnatch_at = null;
        private BasicUser defaultRed_envelope_user = null;
        private int defaultIs_following = 0;
        private int defaultIs_custom = 0;
        private int defaultCount = 0;

        public GsonTypeAdapter(Gson gson) {
            this.red_envelope_idAdapter = gson.getAdapter(Long.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.snatch_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.red_envelope_userAdapter = gson.getAdapter(BasicUser.class);
            this.is_followingAdapter = gson.getAdapter(Integer.class);
            this.is_customAdapter = gson.getAdapter(Integer.class);
            this.countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this so calls can be chained, and it changes the default for every
         * later read made with this adapter.
         */
        public GsonTypeAdapter setDefaultRed_envelope_id(long defaultRed_envelope_id) {
            this.defaultRed_envelope_id = defaultRed_envelope_id;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultSnatch_at(ZonedDateTime defaultSnatch_at) {
            this.defaultSnatch_at = defaultSnatch_at;
            return this;
        }

        public GsonTypeAdapter setDefaultRed_envelope_user(BasicUser defaultRed_envelope_user) {
            this.defaultRed_envelope_user = defaultRed_envelope_user;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_following(int defaultIs_following) {
            this.defaultIs_following = defaultIs_following;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_custom(int defaultIs_custom) {
            this.defaultIs_custom = defaultIs_custom;
            return this;
        }

        public GsonTypeAdapter setDefaultCount(int defaultCount) {
            this.defaultCount = defaultCount;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, RedEnvelopesData object) throws IOException {
            // A null record is written as a JSON null rather than an empty object, which read
            // turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All seven keys are always written, even when snatch_at or red_envelope_user is null;
            // how a null is written is up to the delegate adapter.
            jsonWriter.beginObject();
            jsonWriter.name("red_envelope_id");
            red_envelope_idAdapter.write(jsonWriter, object.red_envelope_id());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("snatch_at");
            snatch_atAdapter.write(jsonWriter, object.snatch_at());
            jsonWriter.name("red_envelope_user");
            red_envelope_userAdapter.write(jsonWriter, object.red_envelope_user());
            jsonWriter.name("is_following");
            is_followingAdapter.write(jsonWriter, object.is_following());
            jsonWriter.name("is_custom");
            is_customAdapter.write(jsonWriter, object.is_custom());
            jsonWriter.name("count");
            countAdapter.write(jsonWriter, object.count());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RedEnvelopesData read(JsonReader jsonReader) throws IOException {
            // The null token is consumed so the reader moves past it before null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so absent keys keep them. For example,
            // {"coin_amount":5} with no setters called yields red_envelope_id 0, coin_amount 5,
            // snatch_at null and count 0.
            long red_envelope_id = defaultRed_envelope_id;
            int coin_amount = defaultCoin_amount;
            ZonedDateTime snatch_at = defaultSnatch_at;
            BasicUser red_envelope_user = defaultRed_envelope_user;
            int is_following = defaultIs_following;
            int is_custom = defaultIs_custom;
            int count = defaultCount;
            while (jsonReader.hasNext()) {
                // A key that appears twice is read twice, and the later value replaces the earlier
                // one.
                switch (jsonReader.nextName()) {
                    case "red_envelope_id": {
                        // The delegate returns a boxed Long; if the JSON value is null, assigning
                        // it to the primitive local throws NullPointerException. The same holds
                        // for the Integer fields.
                        red_envelope_id = red_envelope_idAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "snatch_at": {
                        snatch_at = snatch_atAdapter.read(jsonReader);
                        break;
                    }
                    case "red_envelope_user": {
                        red_envelope_user = red_envelope_userAdapter.read(jsonReader);
                        break;
                    }
                    case "is_following": {
                        is_following = is_followingAdapter.read(jsonReader);
                        break;
                    }
                    case "is_custom": {
                        is_custom = is_customAdapter.read(jsonReader);
                        break;
                    }
                    case "count": {
                        count = countAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, including nested objects or
                    // arrays, so extra keys do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader is left positioned after this object.
            jsonReader.endObject();
            // Field order here must match the constructor's parameter order, because four of the
            // arguments share the int type and a swap would still compile.
            return new AutoValue_RedEnvelopesData(red_envelope_id, coin_amount, snatch_at, red_envelope_user, is_following, is_custom, count);
        }
    }
}
