/*
 * Converts TaxInfo values, four string fields, to and from JSON objects for Gson. The outer
 * abstract class only forwards the four strings to its superclass constructor. The nested
 * GsonTypeAdapter keeps a String delegate adapter and a default for each field. write emits the
 * keys tax_txt, original_price, tax_price and receive_price in that order. read fills the four
 * values from any key order and then builds an AutoValue_TaxInfo.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TaxInfo extends $$AutoValue_TaxInfo {

    $AutoValue_TaxInfo(
            String tax_txt,
            String original_price,
            String tax_price,
            String receive_price) {
        super(tax_txt, original_price, tax_price, receive_price);
    }

    /**
     * The prices are strings throughout, so this adapter does no numeric parsing, rounding or
     * arithmetic. It passes the text through as given.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<TaxInfo> {
        private final TypeAdapter<String> tax_txtAdapter;
        private final TypeAdapter<String> original_priceAdapter;
        private final TypeAdapter<String> tax_priceAdapter;
        private final TypeAdapter<String> receive_priceAdapter;
        /**
         * Every default starts null, so a key absent from the JSON reaches the AutoValue_TaxInfo
         * constructor as null unless a setter set a default first.
         */
        private String defaultTax_txt = null;
        private String defaultOriginal_price = null;
        private String defaultTax_price = null;
        private String defaultReceive_price = null;

        public GsonTypeAdapter(Gson gson) {
            // All four fields resolve through the same String.class lookup but are kept as
            // separate fields.
            this.tax_txtAdapter = gson.getAdapter(String.class);
            this.original_priceAdapter = gson.getAdapter(String.class);
            this.tax_priceAdapter = gson.getAdapter(String.class);
            this.receive_priceAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this, so defaults can be chained, as in new
         * GsonTypeAdapter(gson).setDefaultTax_price("0").setDefaultTax_txt("").
         */
        public GsonTypeAdapter setDefaultTax_txt(String defaultTax_txt) {
            this.defaultTax_txt = defaultTax_txt;
            return this;
        }

        public GsonTypeAdapter setDefaultOriginal_price(String defaultOriginal_price) {
            this.defaultOriginal_price = defaultOriginal_price;
            return this;
        }

        public GsonTypeAdapter setDefaultTax_price(String defaultTax_price) {
            this.defaultTax_price = defaultTax_price;
            return this;
        }

        public GsonTypeAdapter setDefaultReceive_price(String defaultReceive_price) {
            this.defaultReceive_price = defaultReceive_price;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TaxInfo object) throws IOException {
            // A null TaxInfo is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("tax_txt");
            // A null field value is handed to the String adapter, which writes a JSON null.
            // Whether the key stays in the output then depends on the writer's serializeNulls
            // setting.
            tax_txtAdapter.write(jsonWriter, object.tax_txt());
            jsonWriter.name("original_price");
            original_priceAdapter.write(jsonWriter, object.original_price());
            jsonWriter.name("tax_price");
            tax_priceAdapter.write(jsonWriter, object.tax_price());
            jsonWriter.name("receive_price");
            receive_priceAdapter.write(jsonWriter, object.receive_price());
            jsonWriter.endObject();
        }

        @Override
        public TaxInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null instead of an object yields a null TaxInfo, and the token is consumed so
            // the reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so {"tax_price":"1.00"} with no setters yields
            // tax_price "1.00" and null for the other three.
            String tax_txt = defaultTax_txt;
            String original_price = defaultOriginal_price;
            String tax_price = defaultTax_price;
            String receive_price = defaultReceive_price;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys can come in any order. A duplicate key is read twice, and the last value
                // wins.
                switch (_name) {
                    case "tax_txt":
                        tax_txt = tax_txtAdapter.read(jsonReader);
                        break;
                    case "original_price":
                        // Gson's String adapter also accepts a JSON number and returns its literal
                        // text, so original_price written as 12.50 comes back as the string
                        // "12.50", trailing zero included.
                        original_price = original_priceAdapter.read(jsonReader);
                        break;
                    case "tax_price":
                        tax_price = tax_priceAdapter.read(jsonReader);
                        break;
                    case "receive_price":
                        receive_price = receive_priceAdapter.read(jsonReader);
                        break;
                    default:
                        // Unrecognised keys are skipped together with their full value, nested or
                        // not.
                        jsonReader.skipValue();
                }
            }
            // endObject requires the closing brace next and leaves the reader after this object.
            jsonReader.endObject();
            return new AutoValue_TaxInfo(tax_txt, original_price, tax_price, receive_price);
        }
    }

}
