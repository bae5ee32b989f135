/*
 * Reads and writes LuckyGiftResult as a JSON object through Gson, and supplies the concrete
 * subclass that reading builds. The adapter takes the id, both user ids and coin_amount as
 * numbers, a single lucky_gift object and a multi_lucky_gift array. Each uses an adapter obtained
 * from the Gson given to the constructor. Every read starts from per-adapter defaults, replaces a
 * field only when its key appears and skips every other key. The setters change those defaults for
 * later reads and return the adapter so they can be chained.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own; its constructor passes all six values unchanged to the superclass, and
 * read calls it once per decoded object.
 */
final class AutoValue_LuckyGiftResult extends $AutoValue_LuckyGiftResult {

    AutoValue_LuckyGiftResult(int id, long from_uid, long to_uid, int coin_amount, LuckyGift lucky_gift, List<LuckyGift> multi_lucky_gift) {
        super(id, from_uid, to_uid, coin_amount, lucky_gift, multi_lucky_gift);
    }

    /**
     * The defaults kept here are read fresh at the start of each read, so changing one affects
     * only objects decoded afterwards.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<LuckyGiftResult> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Long> from_uidAdapter;
        private final TypeAdapter<Long> to_uidAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<LuckyGift> lucky_giftAdapter;
        private final TypeAdapter<List<LuckyGift>> multi_lucky_giftAdapter;
        private int defaultId;
        private long defaultFrom_uid;
        private long defaultTo_uid;
        private int defaultCoin_amount;
        private LuckyGift defaultLucky_gift;
        private List<LuckyGift> defaultMulti_lucky_gift;

        /**
         * The numeric defaults are 0 and the two gift fields default to null. The anonymous
         * TypeToken subclass keeps the List<LuckyGift> type argument at run time, so Gson returns
         * a list adapter that decodes each element with the LuckyGift adapter rather than as a
         * generic map.
         */
        public GsonTypeAdapter(Gson gson) {
            this.defaultId = 0;
            this.defaultFrom_uid = 0L;
            this.defaultTo_uid = 0L;
            this.defaultCoin_amount = 0;
            this.defaultLucky_gift = null;
            this.defaultMulti_lucky_gift = null;
            this.idAdapter = gson.getAdapter(Integer.class);
            this.from_uidAdapter = gson.getAdapter(Long.class);
            this.to_uidAdapter = gson.getAdapter(Long.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.lucky_giftAdapter = gson.getAdapter(LuckyGift.class);
            this.multi_lucky_giftAdapter = gson.getAdapter(new TypeToken<List<LuckyGift>>(){});
        }

        public GsonTypeAdapter setDefaultId(int defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultFrom_uid(long defaultFrom_uid) {
            this.defaultFrom_uid = defaultFrom_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_uid(long defaultTo_uid) {
            this.defaultTo_uid = defaultTo_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultLucky_gift(LuckyGift defaultLucky_gift) {
            this.defaultLucky_gift = defaultLucky_gift;
            return this;
        }

        public GsonTypeAdapter setDefaultMulti_lucky_gift(List<LuckyGift> defaultMulti_lucky_gift) {
            this.defaultMulti_lucky_gift = defaultMulti_lucky_gift;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LuckyGiftResult object) throws IOException {
            // A null object becomes a JSON null; otherwise all six keys are written in declaration
            // order, with the primitives boxed for their adapters.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("from_uid");
            this.from_uidAdapter.write(jsonWriter, object.from_uid());
            jsonWriter.name("to_uid");
            this.to_uidAdapter.write(jsonWriter, object.to_uid());
            jsonWriter.name("coin_amount");
            this.coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("lucky_gift");
            this.lucky_giftAdapter.write(jsonWriter, object.lucky_gift());
            jsonWriter.name("multi_lucky_gift");
            // A null list is passed to the list adapter as null; whether its key appears in the
            // output depends on the writer's null-serialization setting.
            this.multi_lucky_giftAdapter.write(jsonWriter, object.multi_lucky_gift());
            jsonWriter.endObject();
        }

        @Override
        public LuckyGiftResult read(JsonReader jsonReader) throws IOException {
            // The null token is consumed before returning, so the caller's reader is positioned
            // after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"id":5,"from_uid":10,"multi_lucky_gift":[{},{}]} yields id 5, from_uid 10,
            // to_uid 0, coin_amount 0, lucky_gift null and a two-element list.
            int id = this.defaultId;
            long from_uid = this.defaultFrom_uid;
            long to_uid = this.defaultTo_uid;
            int coin_amount = this.defaultCoin_amount;
            LuckyGift lucky_gift = this.defaultLucky_gift;
            List<LuckyGift> multi_lucky_gift = this.defaultMulti_lucky_gift;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // id, from_uid, to_uid and coin_amount are primitives, so each of these
                        // keys, when present, must hold a number; a JSON null cannot be unboxed
                        // and throws NullPointerException.
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    }
                    case "from_uid": {
                        from_uid = this.from_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "to_uid": {
                        to_uid = this.to_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "coin_amount": {
                        coin_amount = this.coin_amountAdapter.read(jsonReader);
                        continue;
                    }
                    case "lucky_gift": {
                        lucky_gift = this.lucky_giftAdapter.read(jsonReader);
                        continue;
                    }
                    case "multi_lucky_gift": {
                        // lucky_gift and multi_lucky_gift are kept independently; both, either or
                        // neither may be present, and neither is derived from the other.
                        multi_lucky_gift = this.multi_lucky_giftAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys have their whole value skipped; a repeated known key keeps
                        // its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LuckyGiftResult(id, from_uid, to_uid, coin_amount, lucky_gift, multi_lucky_gift);
        }
    }

}
