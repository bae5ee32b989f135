/*
 * Holds an app key, a token and a sampling-rate flag as a value object, and converts it to and
 * from a JSON object through Gson. The nested adapter writes the three fields under their
 * snake_case names and reads them back in any order. Each field starts from a per-adapter default,
 * so a key absent from the input keeps that default. The defaults are plain mutable fields on the
 * adapter instance, so every read an adapter makes after a setter call uses the new default.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TokenInfo extends $AutoValue_TokenInfo {

    AutoValue_TokenInfo(
            final String app_key,
            final String token,
            final boolean is_sampling_rate_black) {
        super(app_key, token, is_sampling_rate_black);
    }

    /**
     * Takes its field adapters from the Gson instance passed in; the setters return this so
     * defaults can be chained right after construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<TokenInfo> {
        private final TypeAdapter<String> app_keyAdapter;
        private final TypeAdapter<String> tokenAdapter;
        private final TypeAdapter<Boolean> is_sampling_rate_blackAdapter;
        private String defaultApp_key = null;
        private String defaultToken = null;
        private boolean defaultIs_sampling_rate_black = false;

        public GsonTypeAdapter(Gson gson) {
            this.app_keyAdapter = gson.getAdapter(String.class);
            this.tokenAdapter = gson.getAdapter(String.class);
            this.is_sampling_rate_blackAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultApp_key(String defaultApp_key) {
            this.defaultApp_key = defaultApp_key;
            return this;
        }

        public GsonTypeAdapter setDefaultToken(String defaultToken) {
            this.defaultToken = defaultToken;
            return this;
        }

        public GsonTypeAdapter setDefaultIs_sampling_rate_black(boolean defaultIs_sampling_rate_black) {
            this.defaultIs_sampling_rate_black = defaultIs_sampling_rate_black;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TokenInfo object) throws IOException {
            // A null TokenInfo is written as JSON null rather than an empty object, which matches
            // the null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("app_key");
            app_keyAdapter.write(jsonWriter, object.app_key());
            jsonWriter.name("token");
            tokenAdapter.write(jsonWriter, object.token());
            jsonWriter.name("is_sampling_rate_black");
            is_sampling_rate_blackAdapter.write(jsonWriter, object.is_sampling_rate_black());
            jsonWriter.endObject();
        }

        @Override
        public TokenInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults: for input {"app_key":"a"} the result has app_key "a",
            // token set to defaultToken (null unless set) and the flag set to
            // defaultIs_sampling_rate_black (false unless set).
            String app_key = defaultApp_key;
            String token = defaultToken;
            boolean is_sampling_rate_black = defaultIs_sampling_rate_black;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "app_key":
                        app_key = app_keyAdapter.read(jsonReader);
                        break;
                    case "token":
                        token = tokenAdapter.read(jsonReader);
                        break;
                    case "is_sampling_rate_black":
                        is_sampling_rate_black = is_sampling_rate_blackAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped with their whole value, nested objects included, so
                    // extra fields do not stop parsing; a key seen twice keeps its last value.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_TokenInfo(app_key, token, is_sampling_rate_black);
        }
    }

}
