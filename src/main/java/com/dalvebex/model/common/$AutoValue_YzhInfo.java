/*
 * Converts YzhInfo values to and from JSON objects through Gson. The abstract class only passes
 * its four values up to $$AutoValue_YzhInfo. GsonTypeAdapter gets one delegate adapter per field
 * from Gson when it is built. It also holds per-field defaults, and read starts from those
 * defaults. write always emits all four keys in a fixed order. read accepts the keys in any order,
 * skips keys it does not know, and builds an AutoValue_YzhInfo.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_YzhInfo extends $$AutoValue_YzhInfo {

    $AutoValue_YzhInfo(boolean idCardVerified, boolean yzhVerified, YzhContractInfo contractInfo, YzhIdcardInfo idCardInfo) {
        super(idCardVerified, yzhVerified, contractInfo, idCardInfo);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<YzhInfo> {
        private final TypeAdapter<Boolean> id_card_verifiedAdapter;
        private final TypeAdapter<Boolean> yzh_verifiedAdapter;
        private final TypeAdapter<YzhContractInfo> contract_infoAdapter;
        private final TypeAdapter<YzhIdcardInfo> id_card_infoAdapter;

        /**
         * Defaults are used when a key is absent from the JSON. They start as false and null, and
         * the setters below change them for every later read call on this adapter.
         */
        private boolean defaultId_card_verified = false;
        private boolean defaultYzh_verified = false;
        private YzhContractInfo defaultContract_info = null;
        private YzhIdcardInfo defaultId_card_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.id_card_verifiedAdapter = gson.getAdapter(Boolean.class);
            this.yzh_verifiedAdapter = gson.getAdapter(Boolean.class);
            this.contract_infoAdapter = gson.getAdapter(YzhContractInfo.class);
            this.id_card_infoAdapter = gson.getAdapter(YzhIdcardInfo.class);
        }

        /**
         * Each setter returns this so that calls can be chained. Set defaults before the adapter
         * is used for reading, because read copies them at its start.
         */
        public GsonTypeAdapter setDefaultId_card_verified(boolean defaultId_card_verified) {
            this.defaultId_card_verified = defaultId_card_verified;
            return this;
        }
        public GsonTypeAdapter setDefaultYzh_verified(boolean defaultYzh_verified) {
            this.defaultYzh_verified = defaultYzh_verified;
            return this;
        }
        public GsonTypeAdapter setDefaultContract_info(YzhContractInfo defaultContract_info) {
            this.defaultContract_info = defaultContract_info;
            return this;
        }
        public GsonTypeAdapter setDefaultId_card_info(YzhIdcardInfo defaultId_card_info) {
            this.defaultId_card_info = defaultId_card_info;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, YzhInfo object) throws IOException {
            // A null YzhInfo is written as a JSON null, which mirrors the null check in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id_card_verified");
            id_card_verifiedAdapter.write(jsonWriter, object.id_card_verified());
            jsonWriter.name("yzh_verified");
            yzh_verifiedAdapter.write(jsonWriter, object.yzh_verified());
            jsonWriter.name("contract_info");
            contract_infoAdapter.write(jsonWriter, object.contract_info());
            jsonWriter.name("id_card_info");
            id_card_infoAdapter.write(jsonWriter, object.id_card_info());
            jsonWriter.endObject();
        }

        @Override
        public YzhInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null YzhInfo instead of an object with default values.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the defaults, so absent keys keep them. For example,
            // {"yzh_verified":true} with no setters called gives id_card_verified false,
            // yzh_verified true and both info objects null.
            boolean id_card_verified = defaultId_card_verified;
            boolean yzh_verified = defaultYzh_verified;
            YzhContractInfo contract_info = defaultContract_info;
            YzhIdcardInfo id_card_info = defaultId_card_info;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // If a key appears more than once, each occurrence overwrites the earlier one, so
                // the last value wins.
                switch (_name) {
                    case "id_card_verified": {
                        id_card_verified = id_card_verifiedAdapter.read(jsonReader);
                        break;
                    }
                    case "yzh_verified": {
                        yzh_verified = yzh_verifiedAdapter.read(jsonReader);
                        break;
                    }
                    case "contract_info": {
                        contract_info = contract_infoAdapter.read(jsonReader);
                        break;
                    }
                    case "id_card_info": {
                        id_card_info = id_card_infoAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // The value of an unknown key is skipped whole, including nested objects,
                        // so extra server fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_YzhInfo(id_card_verified, yzh_verified, contract_info, id_card_info);
        }
    }

}
