/*
 * Builds SendGiftData values and converts them to and from JSON objects with seven gift fields.
 * The constructor only forwards its arguments to its superclass, and the nested Gson adapter does
 * the JSON work. Gson calls write to emit each field under its own key, and read to walk the
 * object's keys in any order, keeping a configured default for any key that is absent before it
 * constructs AutoValue_SendGiftData.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SendGiftData extends $$AutoValue_SendGiftData {

    $AutoValue_SendGiftData(
            String gift_id,
            String icon_url,
            int coin_amount,
            String description,
            int combo,
            long to_uid,
            String webp_url) {
        super(gift_id, icon_url, coin_amount, description, combo, to_uid, webp_url);
    }

    /**
     * Field adapters are looked up once in the constructor and reused by every read and write; the
     * default values below are mutable state consulted only by read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SendGiftData> {
        private final TypeAdapter<String> gift_idAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<Integer> coin_amountAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Integer> comboAdapter;
        private final TypeAdapter<Long> to_uidAdapter;
        private final TypeAdapter<String> webp_urlAdapter;
        /**
         * Starting values for read when a key is missing from the JSON: null for the text fields
         * and 0 for the numbers, unless a setter changes them.
         */
        private String defaultGift_id = null;
        private String defaultIcon_url = null;
        private int defaultCoin_amount = 0;
        private String defaultDescription = null;
        private int defaultCombo = 0;
        private long defaultTo_uid = 0L;
        private String defaultWebp_url = null;

        public GsonTypeAdapter(Gson gson) {
            this.gift_idAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.coin_amountAdapter = gson.getAdapter(Integer.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.comboAdapter = gson.getAdapter(Integer.class);
            this.to_uidAdapter = gson.getAdapter(Long.class);
            this.webp_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so calls can be chained, and affects only reads made after it;
         * write never uses the defaults.
         */
        public GsonTypeAdapter setDefaultGift_id(String defaultGift_id) {
            this.defaultGift_id = defaultGift_id;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultCoin_amount(int defaultCoin_amount) {
            this.defaultCoin_amount = defaultCoin_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultCombo(int defaultCombo) {
            this.defaultCombo = defaultCombo;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_uid(long defaultTo_uid) {
            this.defaultTo_uid = defaultTo_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultWebp_url(String defaultWebp_url) {
            this.defaultWebp_url = defaultWebp_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SendGiftData object) throws IOException {
            // A null message is written as JSON null instead of an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("gift_id");
            gift_idAdapter.write(jsonWriter, object.gift_id());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("coin_amount");
            // The int, int and long getters are boxed before reaching the Integer and Long
            // adapters, so those three are never null when written; the String fields may be, and
            // whether a null field's key is emitted depends on the JsonWriter's serializeNulls
            // setting.
            coin_amountAdapter.write(jsonWriter, object.coin_amount());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("combo");
            comboAdapter.write(jsonWriter, object.combo());
            jsonWriter.name("to_uid");
            to_uidAdapter.write(jsonWriter, object.to_uid());
            jsonWriter.name("webp_url");
            webp_urlAdapter.write(jsonWriter, object.webp_url());
            jsonWriter.endObject();
        }

        @Override
        public SendGiftData read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the null token so the reader is left positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so a key absent from the JSON keeps that value;
            // with no setters called, {"gift_id":"g1"} yields coin_amount 0, combo 0, to_uid 0 and
            // null for icon_url, description and webp_url.
            String gift_id = this.defaultGift_id;
            String icon_url = this.defaultIcon_url;
            int coin_amount = this.defaultCoin_amount;
            String description = this.defaultDescription;
            int combo = this.defaultCombo;
            long to_uid = this.defaultTo_uid;
            String webp_url = this.defaultWebp_url;
            // Keys may come in any order, and a repeated key overwrites the earlier value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "gift_id": {
                        gift_id = gift_idAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "coin_amount": {
                        // Gson's built-in Integer adapter returns null for a JSON null, and
                        // unboxing that into the int local throws NullPointerException; the same
                        // holds for combo and for to_uid with the Long adapter.
                        coin_amount = coin_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "combo": {
                        combo = comboAdapter.read(jsonReader);
                        break;
                    }
                    case "to_uid": {
                        to_uid = to_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "webp_url": {
                        webp_url = webp_urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key's whole value is skipped, including nested objects or
                        // arrays, so extra keys in the input do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // The closing brace must be consumed here so an enclosing reader continues in step.
            jsonReader.endObject();
            return new AutoValue_SendGiftData(gift_id, icon_url, coin_amount, description, combo, to_uid, webp_url);
        }
    }
}
