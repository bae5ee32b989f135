/*
 * Reads and writes FirstCoinInfo as a JSON object with can_buy and product keys using Gson
 * streaming, delegating the product value to the adapter the supplied Gson instance has for
 * FirstCoinProduct. Setter-configured defaults seed each read, and keys found in the input replace
 * them.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FirstCoinInfo extends $$AutoValue_FirstCoinInfo {

    $AutoValue_FirstCoinInfo(
            final boolean can_buy,
            final FirstCoinProduct product) {
        super(can_buy, product);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FirstCoinInfo> {

        private final TypeAdapter<Boolean> can_buyAdapter;
        private final TypeAdapter<FirstCoinProduct> productAdapter;
        /**
         * With no setter called, an object lacking can_buy reads as false and one lacking product
         * reads with a null product.
         */
        private boolean defaultCan_buy = false;
        private FirstCoinProduct defaultProduct = null;

        public GsonTypeAdapter(Gson gson) {
            this.can_buyAdapter = gson.getAdapter(Boolean.class);
            this.productAdapter = gson.getAdapter(FirstCoinProduct.class);
        }

        public GsonTypeAdapter setDefaultCan_buy(boolean defaultCan_buy) {
            this.defaultCan_buy = defaultCan_buy;
            return this;
        }

        public GsonTypeAdapter setDefaultProduct(FirstCoinProduct defaultProduct) {
            this.defaultProduct = defaultProduct;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FirstCoinInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("can_buy");
            // The boolean is boxed and written through the Boolean adapter, giving a JSON true or
            // false.
            can_buyAdapter.write(jsonWriter, object.can_buy());
            jsonWriter.name("product");
            productAdapter.write(jsonWriter, object.product());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public FirstCoinInfo read(JsonReader jsonReader) throws IOException {
            JsonToken _peek = jsonReader.peek();
            if (_peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied per call, so changing them later affects only subsequent reads,
            // not values already built.
            boolean can_buy = defaultCan_buy;
            FirstCoinProduct product = defaultProduct;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Matching is by exact, case-sensitive key; for {"can_buy":true,"extra":1},
                // can_buy becomes true, extra is skipped, and product keeps its default.
                switch (_name) {
                    case "can_buy": {
                        can_buy = can_buyAdapter.read(jsonReader);
                        continue;
                    }
                    case "product": {
                        product = productAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }

                }
            }
            jsonReader.endObject();
            // Both values go to the generated constructor in declaration order, can_buy first.
            return new AutoValue_FirstCoinInfo(
                    can_buy,
                    product);
        }

    }

}
