/*
 * Converts AICardInfo values to and from JSON objects with the keys match_card_amount, max_amount
 * and message, using a Gson TypeAdapter nested inside an abstract class that only forwards its
 * three constructor arguments to its superclass. The adapter gets one delegate adapter per field
 * from the Gson instance passed to its constructor, and keeps its own default values that the
 * setters change. read starts each field at its default, replaces it for each matching key and
 * builds an AutoValue_AICardInfo. write emits all three keys in a fixed order.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AICardInfo extends $$AutoValue_AICardInfo {

    $AutoValue_AICardInfo(int match_card_amount, int max_amount, String message) {
        super(match_card_amount, max_amount, message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AICardInfo> {
        private final TypeAdapter<Integer> match_card_amountAdapter;
        private final TypeAdapter<Integer> max_amountAdapter;
        private final TypeAdapter<String> messageAdapter;
        /**
         * read uses these defaults for keys missing from the input, so an adapter whose setters
         * were never called yields 0, 0 and null.
         */
        private int defaultMatch_card_amount = 0;
        private int defaultMax_amount = 0;
        private String defaultMessage = null;

        public GsonTypeAdapter(Gson gson) {
            this.match_card_amountAdapter = gson.getAdapter(Integer.class);
            this.max_amountAdapter = gson.getAdapter(Integer.class);
            this.messageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so calls can be chained. A change affects only reads that start
         * afterwards, because read copies the defaults into locals when it begins.
         */
        public GsonTypeAdapter setDefaultMatch_card_amount(int defaultMatch_card_amount) {
            this.defaultMatch_card_amount = defaultMatch_card_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultMax_amount(int defaultMax_amount) {
            this.defaultMax_amount = defaultMax_amount;
            return this;
        }

        public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AICardInfo object) throws IOException {
            // A null object is written as a JSON null rather than an empty object, which mirrors
            // read returning null for a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("match_card_amount");
            this.match_card_amountAdapter.write(jsonWriter, object.match_card_amount());
            jsonWriter.name("max_amount");
            this.max_amountAdapter.write(jsonWriter, object.max_amount());
            jsonWriter.name("message");
            this.messageAdapter.write(jsonWriter, object.message());
            jsonWriter.endObject();
        }

        @Override
        public AICardInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the defaults, so a key absent from the JSON keeps its default.
            // If a key appears twice, the value read last wins.
            int default_match_card_amount = this.defaultMatch_card_amount;
            int default_max_amount = this.defaultMax_amount;
            String default_message = this.defaultMessage;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The switch narrows the choice by the name's hash, and the equals check confirms
                // the exact key. A different name that happens to share a hash breaks out of the
                // switch, and its value is skipped like any unknown key.
                switch (_name.hashCode()) {
                    case 803901331:
                        if (_name.equals("max_amount")) {
                            // The Integer adapter's result is unboxed into an int, so this key
                            // needs a numeric value. A JSON null here fails with a
                            // NullPointerException instead of keeping the default.
                            default_max_amount = max_amountAdapter.read(jsonReader);
                            continue;
                        }
                        break;
                    case 954925063:
                        if (_name.equals("message")) {
                            default_message = messageAdapter.read(jsonReader);
                            continue;
                        }
                        break;
                    case -1395722003:
                        if (_name.equals("match_card_amount")) {
                            default_match_card_amount = match_card_amountAdapter.read(jsonReader);
                            continue;
                        }
                        break;
                }
                // skipValue consumes the whole value of an unrecognised key, nested objects and
                // arrays included, so the reader is left at the next name.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_AICardInfo(default_match_card_amount, default_max_amount, default_message);
        }
    }
}
