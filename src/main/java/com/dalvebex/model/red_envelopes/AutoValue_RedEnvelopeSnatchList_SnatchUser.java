/*
 * Holds one entry of a snatch list (a user id, a coin amount, an integer best flag, a BasicUser
 * and a ZonedDateTime timestamp) and converts it to and from a JSON object through the nested Gson
 * adapter. The adapter's constructor takes a delegate per field from Gson. The JSON form of user
 * and created_at is therefore set by whatever adapters that Gson instance supplies for BasicUser
 * and ZonedDateTime. Reads start from per-adapter defaults, replace fields whose keys appear and
 * build a new instance. Writes always emit all five keys in a fixed order.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * The constructor adds no checks of its own and passes all five values to
 * $AutoValue_RedEnvelopeSnatchList_SnatchUser in parameter order.
 */
final class AutoValue_RedEnvelopeSnatchList_SnatchUser extends $AutoValue_RedEnvelopeSnatchList_SnatchUser {
    AutoValue_RedEnvelopeSnatchList_SnatchUser(
            final long uid,
            final int coin_amount,
            final int is_best,
            final BasicUser user,
            final ZonedDateTime created_at
    ) {
        super(
                uid,
                coin_amount,
                is_best,
                user,
                created_at
        );
    }

    /**
     * Serves as the adapter for RedEnvelopeSnatchList.SnatchUser, with the literal keys uid,
     * coin_amount, is_best, user and created_at.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopeSnatchList.SnatchUser> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<Integer> is_bestAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private long defaultUid = 0L;
        private int defaultCoin_amount = 0;
        /**
         * is_best is an int, not a boolean. It is read and written through the Integer delegate as
         * a JSON number.
         */
        private int defaultIs_best = 0;
        /**
         * user and created_at default to null, so an entry without those keys is built with null
         * values for them.
         */
        private BasicUser defaultUser = null;
        private ZonedDateTime defaultCreated_at = null;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.is_bestAdapter = gson.getAdapter(Integer.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
            // The ZonedDateTime here is the org.threeten.bp type. The adapter Gson returns for it
            // alone decides the text format of created_at.
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        /**
         * Setters store the value as given and return this for chaining. They affect only later
         * reads.
         */
        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_best(int defaultIs_best) {
            this.defaultIs_best = defaultIs_best;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopeSnatchList.SnatchUser object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All five keys are written every time, in this order.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("coin_amount");
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("is_best");
            is_bestAdapter.write(jsonWriter, object.is_best());
            jsonWriter.name("user");
            // user and created_at may be null. They are passed to their delegates, which decide
            // what JSON a null becomes.
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("created_at");
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopeSnatchList.SnatchUser read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and yields a null entry.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"uid":9,"coin_amount":30} yields uid 9, coin_amount 30, is_best 0,
            // user null and created_at null.
            long uid0 = defaultUid;
            int coin_amount1 = defaultCoin_amount;
            int is_best2 = defaultIs_best;
            BasicUser user3 = defaultUser;
            ZonedDateTime created_at4 = defaultCreated_at;
            // Keys may come in any order. A repeated key is read again, and its last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Matching is exact and case-sensitive. Any other spelling goes to the default
                // branch.
                switch (_name) {
                    case "uid": {
                        // The boxed result is unboxed here and for coin_amount and is_best. A JSON
                        // null for these keys throws a NullPointerException instead of keeping the
                        // default.
                        uid0 = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        coin_amount1 = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "is_best": {
                        is_best2 = is_bestAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user3 = userAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        created_at4 = created_atAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so an enclosing reader, such as the list delegate,
            // continues with the next element.
            jsonReader.endObject();
            return new AutoValue_RedEnvelopeSnatchList_SnatchUser(
                    uid0,
                    coin_amount1,
                    is_best2,
                    user3,
                    created_at4
            );
        }
    }
}
