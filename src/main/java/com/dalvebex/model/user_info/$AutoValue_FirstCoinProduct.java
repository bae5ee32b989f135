/*
 * Maps FirstCoinProduct to and from a JSON object keyed product_id, price and rewards with Gson
 * streaming. Both string keys use the String adapter, so price is written as a JSON string rather
 * than a number. On read, Gson's String adapter also accepts a numeric price such as 9.99 and
 * keeps it as the text 9.99. rewards is handed to whatever adapter the Gson instance holds for
 * ShareInnerInfo. Per-instance defaults, set through chaining setters, fill any key the input
 * leaves out.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.game_live.ShareInnerInfo;

import java.io.IOException;

abstract class $AutoValue_FirstCoinProduct extends $$AutoValue_FirstCoinProduct {

    $AutoValue_FirstCoinProduct(
            final String product_id,
            final String price,
            final ShareInnerInfo rewards) {
        super(product_id, price, rewards);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FirstCoinProduct> {

        private final TypeAdapter<String> product_idAdapter;
        private final TypeAdapter<String> priceAdapter;
        private final TypeAdapter<ShareInnerInfo> rewardsAdapter;
        /**
         * All three defaults start as null, so without setters a missing key yields a null field
         * in the built object.
         */
        private String defaultProduct_id = null;
        private String defaultPrice = null;
        private ShareInnerInfo defaultRewards = null;

        public GsonTypeAdapter(Gson gson) {
            this.product_idAdapter = gson.getAdapter(String.class);
            this.priceAdapter = gson.getAdapter(String.class);
            this.rewardsAdapter = gson.getAdapter(ShareInnerInfo.class);
        }

        public GsonTypeAdapter setDefaultProduct_id(String defaultProduct_id) {
            this.defaultProduct_id = defaultProduct_id;
            return this;
        }

        public GsonTypeAdapter setDefaultPrice(String defaultPrice) {
            this.defaultPrice = defaultPrice;
            return this;
        }

        public GsonTypeAdapter setDefaultRewards(ShareInnerInfo defaultRewards) {
            this.defaultRewards = defaultRewards;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FirstCoinProduct object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written in the order product_id, price, rewards, which read does not
            // rely on.
            jsonWriter.beginObject();
            jsonWriter.name("product_id");
            product_idAdapter.write(jsonWriter, object.product_id());
            jsonWriter.name("price");
            priceAdapter.write(jsonWriter, object.price());
            jsonWriter.name("rewards");
            rewardsAdapter.write(jsonWriter, object.rewards());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public FirstCoinProduct read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and mapped to a null result instead of reaching
            // beginObject, which would reject it.
            JsonToken _peek = jsonReader.peek();
            if (_peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String product_id = defaultProduct_id;
            String price = defaultPrice;
            ShareInnerInfo rewards = defaultRewards;
            // The loop runs until the object's closing brace; for {"price":"6","product_id":"p1"}
            // it sets both strings and leaves rewards at its default.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "product_id": {
                        product_id = product_idAdapter.read(jsonReader);
                        continue;
                    }
                    case "price": {
                        price = priceAdapter.read(jsonReader);
                        continue;
                    }
                    case "rewards": {
                        rewards = rewardsAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Skipping consumes the unknown key's full value so the next nextName call
                        // lands on a key again.
                        jsonReader.skipValue();
                        continue;
                    }

                }
            }
            jsonReader.endObject();
            // Fields are passed positionally, so the argument order must match the constructor:
            // product_id, price, rewards.
            return new AutoValue_FirstCoinProduct(
                    product_id,
                    price,
                    rewards);
        }

    }

}
