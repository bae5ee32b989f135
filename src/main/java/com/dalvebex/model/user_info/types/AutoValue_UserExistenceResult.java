/*
 * Converts a two-flag existence result to and from a JSON object holding the keys exist and
 * pwd_exist. The nested Gson adapter boxes the flags for its Boolean delegates when writing. When
 * reading, it starts each flag from a per-adapter default and overwrites the flags whose keys
 * appear, skipping all other keys.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserExistenceResult extends $AutoValue_UserExistenceResult {

    AutoValue_UserExistenceResult(boolean exist, boolean pwd_exist) {
        super(exist, pwd_exist);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserExistenceResult> {
        private final TypeAdapter<Boolean> existAdapter;
        private final TypeAdapter<Boolean> pwd_existAdapter;
        /**
         * Both defaults start false, so a missing key reads as false unless a setter changed it.
         */
        private boolean defaultExist = false;
        private boolean defaultPwd_exist = false;

        public GsonTypeAdapter(Gson gson) {
            this.existAdapter = gson.getAdapter(Boolean.class);
            this.pwd_existAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultExist(boolean defaultExist) {
            this.defaultExist = defaultExist;
            return this;
        }

        public GsonTypeAdapter setDefaultPwd_exist(boolean defaultPwd_exist) {
            this.defaultPwd_exist = defaultPwd_exist;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserExistenceResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("exist");
            // Primitive flags are boxed, so both keys are always written as true or false, never
            // null.
            existAdapter.write(jsonWriter, object.exist());
            jsonWriter.name("pwd_exist");
            pwd_existAdapter.write(jsonWriter, object.pwd_exist());
            jsonWriter.endObject();
        }

        @Override
        public UserExistenceResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, input {"exist":true} yields exist true and pwd_exist equal to its
            // default, false unless changed.
            boolean exist = this.defaultExist;
            boolean pwd_exist = this.defaultPwd_exist;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "exist": {
                        // The Boolean result is unboxed into the primitive local, so a JSON null
                        // for either key cannot be stored.
                        exist = existAdapter.read(jsonReader);
                        break;
                    }
                    case "pwd_exist": {
                        pwd_exist = pwd_existAdapter.read(jsonReader);
                        break;
                    }
                    // Keys other than the two flags are skipped together with their values.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserExistenceResult(exist, pwd_exist);
        }
    }

}
