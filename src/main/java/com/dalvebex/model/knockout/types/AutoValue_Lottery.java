/*
 * Holds a lottery entry with a numeric type plus amount and text strings, and maps it to and from
 * a JSON object with Gson. The nested GsonTypeAdapter fetches one adapter per field and lets
 * callers change the values used for absent keys. It writes all three keys and reads back any
 * subset of them, skipping unknown keys.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Lottery extends $AutoValue_Lottery {

    AutoValue_Lottery(
            final int type,
            final String amount,
            final String text) {
        super(type, amount, text);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Lottery> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<String> amountAdapter;
        private final TypeAdapter<String> textAdapter;
        /**
         * Fallbacks for keys missing from the input: type becomes 0 and both strings null unless
         * the setters change them.
         */
        private int defaultType = 0;
        private String defaultAmount = null;
        private String defaultText = null;
        /**
         * Adapters are looked up once per instance, so this Gson's own Integer and String handling
         * governs these fields.
         */
        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.amountAdapter = gson.getAdapter(String.class);
            this.textAdapter = gson.getAdapter(String.class);
        }
        public GsonTypeAdapter setDefaultType(int defaultType) {
            this.defaultType = defaultType;
            return this;
        }
        public GsonTypeAdapter setDefaultAmount(String defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }
        public GsonTypeAdapter setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }
        @Override
        public void write(JsonWriter jsonWriter, Lottery object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("amount");
            amountAdapter.write(jsonWriter, object.amount());
            jsonWriter.name("text");
            textAdapter.write(jsonWriter, object.text());
            jsonWriter.endObject();
        }
        @SuppressWarnings({"unchecked", "deprecation"})
        @Override
        public Lottery read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"type":2,"note":"x"} gives type 2, skips the note key, and leaves
            // amount and text at their defaults, which are null unless set.
            int type = defaultType;
            String amount = defaultAmount;
            String text = defaultText;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "type": {
                        // A null returned for type, as for a JSON null, fails when unboxed into
                        // the int, while the String fields below accept null as is.
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "amount": {
                        amount = amountAdapter.read(jsonReader);
                        break;
                    }
                    case "text": {
                        text = textAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Lottery(type,amount,text);
        }
    }
}
