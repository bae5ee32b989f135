/*
 * Converts a reward record of an amount and a post id between JSON and AutoValue_RewardInfo
 * through a nested Gson TypeAdapter. Both fields are boxed, so absent keys and JSON nulls both
 * come through as null instead of failing. The setters replace the null defaults used for absent
 * keys. write emits both keys in a fixed order, and read accepts them in any order and skips all
 * others.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RewardInfo extends $AutoValue_RewardInfo {

    AutoValue_RewardInfo(
            final Integer amount,
            final Long post_id) {
        super(amount, post_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardInfo> {
        private final TypeAdapter<Integer> amountAdapter;
        private final TypeAdapter<Long> post_idAdapter;
        /**
         * With these null defaults, reading {} gives a RewardInfo whose amount and post_id are
         * both null.
         */
        private Integer defaultAmount = null;
        private Long defaultPost_id = null;

        public GsonTypeAdapter(Gson gson) {
            this.amountAdapter = gson.getAdapter(Integer.class);
            this.post_idAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultAmount(Integer defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultPost_id(Long defaultPost_id) {
            this.defaultPost_id = defaultPost_id;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RewardInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("amount");
            // A null amount or post_id goes to the boxed adapter as is. Whether the key then
            // appears in the output depends on the JsonWriter's serializeNulls setting.
            amountAdapter.write(jsonWriter, object.amount());
            jsonWriter.name("post_id");
            post_idAdapter.write(jsonWriter, object.post_id());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RewardInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Integer amount = defaultAmount;
            Long post_id = defaultPost_id;
            // Example: {"post_id":42,"note":"x"} sets post_id to 42, skips note, and leaves amount
            // at its default.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "amount": {
                        amount = amountAdapter.read(jsonReader);
                        break;
                    }
                    case "post_id": {
                        post_id = post_idAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RewardInfo(amount, post_id);
        }
    }
}
