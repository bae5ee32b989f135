/*
 * Converts a coin-balance object with two int fields, a boolean and a message string to and from a
 * JSON object. The nested Gson adapter boxes the primitives when writing, and its reader unboxes
 * the delegates' results into primitive locals. Fields whose keys are missing keep per-adapter
 * defaults, which start at 0, false and null.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserCoin extends $AutoValue_UserCoin {

    /**
     * The constructor takes primitives, so the value type can never hold null for amount,
     * has_cash_record or withdrawal_min_point.
     */
    AutoValue_UserCoin(int amount, boolean has_cash_record, int withdrawal_min_point, String first_error_message) {
        super(amount, has_cash_record, withdrawal_min_point, first_error_message);
    }

    /**
     * Adapter whose four defaults are shared by every read through this instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UserCoin> {
        private final TypeAdapter<Integer> amountAdapter;
        private final TypeAdapter<Boolean> has_cash_recordAdapter;
        private final TypeAdapter<Integer> withdrawal_min_pointAdapter;
        private final TypeAdapter<String> first_error_messageAdapter;
        /**
         * Primitive defaults mean a missing amount or withdrawal_min_point reads as 0 and a
         * missing has_cash_record reads as false, never null.
         */
        private int defaultAmount = 0;
        private boolean defaultHas_cash_record = false;
        private int defaultWithdrawal_min_point = 0;
        private String defaultFirst_error_message = null;

        public GsonTypeAdapter(Gson gson) {
            this.amountAdapter = gson.getAdapter(Integer.class);
            this.has_cash_recordAdapter = gson.getAdapter(Boolean.class);
            this.withdrawal_min_pointAdapter = gson.getAdapter(Integer.class);
            this.first_error_messageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Setters change the defaults for later reads and return this for chaining.
         */
        public GsonTypeAdapter setDefaultAmount(int defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultHas_cash_record(boolean defaultHas_cash_record) {
            this.defaultHas_cash_record = defaultHas_cash_record;
            return this;
        }

        public GsonTypeAdapter setDefaultWithdrawal_min_point(int defaultWithdrawal_min_point) {
            this.defaultWithdrawal_min_point = defaultWithdrawal_min_point;
            return this;
        }

        public GsonTypeAdapter setDefaultFirst_error_message(String defaultFirst_error_message) {
            this.defaultFirst_error_message = defaultFirst_error_message;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserCoin object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("amount");
            // The int is boxed to Integer for the delegate, so it is always written as a number
            // and never as null.
            amountAdapter.write(jsonWriter, object.amount());
            jsonWriter.name("has_cash_record");
            has_cash_recordAdapter.write(jsonWriter, object.has_cash_record());
            jsonWriter.name("withdrawal_min_point");
            withdrawal_min_pointAdapter.write(jsonWriter, object.withdrawal_min_point());
            jsonWriter.name("first_error_message");
            first_error_messageAdapter.write(jsonWriter, object.first_error_message());
            jsonWriter.endObject();
        }

        @Override
        public UserCoin read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Primitive locals hold the defaults. For example, input {"amount":5} yields amount 5,
            // has_cash_record false, withdrawal_min_point 0 and a null message.
            int amount = this.defaultAmount;
            boolean has_cash_record = this.defaultHas_cash_record;
            int withdrawal_min_point = this.defaultWithdrawal_min_point;
            String first_error_message = this.defaultFirst_error_message;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "amount": {
                        // The delegate returns an Integer that is unboxed here, so the amount key
                        // must carry a number. A JSON null would produce a null Integer that
                        // cannot be unboxed. The same holds for the two keys that follow.
                        amount = amountAdapter.read(jsonReader);
                        break;
                    }
                    case "has_cash_record": {
                        has_cash_record = has_cash_recordAdapter.read(jsonReader);
                        break;
                    }
                    case "withdrawal_min_point": {
                        withdrawal_min_point = withdrawal_min_pointAdapter.read(jsonReader);
                        break;
                    }
                    // The message is the only field that may be null, either from its default or
                    // from an explicit JSON null.
                    case "first_error_message": {
                        first_error_message = first_error_messageAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole values.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserCoin(amount, has_cash_record, withdrawal_min_point, first_error_message);
        }
    }

}
