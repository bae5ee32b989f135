/*
 * Converts the five-string request value to and from a JSON object keyed client_sdk_version,
 * device, group_id, uid and ve_name, and defines the concrete class that read builds. Write always
 * emits all five names and writes a null token for any property that is null. Read takes keys in
 * any order, skips unknown ones, and leaves any missing or null key as a null local that is passed
 * to the constructor. One String adapter, fetched lazily from the supplied Gson and cached in a
 * volatile field, serves all five fields in both directions.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_FunctionSeqRequest extends $AutoValue_FunctionSeqRequest {
    AutoValue_FunctionSeqRequest(final String client_sdk_version, final String device, final String group_id, final String uid, @Nullable final String ve_name) {
        super(client_sdk_version, device, group_id, uid, ve_name);
    }

    /**
     * Apart from the cached String adapter it holds no state, so one instance handles any number
     * of calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FunctionSeqRequest> {
        private final Gson gson;
        /**
         * Fetched from gson on first use and shared by every field in write and read; volatile so
         * other threads see the stored adapter.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Keys are written in this fixed order. Each null check runs before the adapter is
         * fetched, so an object whose five properties are all null writes five null values without
         * ever creating the String adapter. Whether a name paired with a null value appears in the
         * output depends on the JsonWriter's null-serialization setting.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final FunctionSeqRequest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("client_sdk_version");
            if (object.client_sdk_version() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.client_sdk_version());
            }
            jsonWriter.name("device");
            if (object.device() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    this.stringAdapter = stringAdapter2 = this.gson.getAdapter(String.class);
                }
                stringAdapter2.write(jsonWriter, object.device());
            }
            jsonWriter.name("group_id");
            if (object.group_id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    this.stringAdapter = stringAdapter3 = this.gson.getAdapter(String.class);
                }
                stringAdapter3.write(jsonWriter, object.group_id());
            }
            jsonWriter.name("uid");
            if (object.uid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                if (stringAdapter4 == null) {
                    this.stringAdapter = stringAdapter4 = this.gson.getAdapter(String.class);
                }
                stringAdapter4.write(jsonWriter, object.uid());
            }
            jsonWriter.name("ve_name");
            if (object.ve_name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                if (stringAdapter5 == null) {
                    this.stringAdapter = stringAdapter5 = this.gson.getAdapter(String.class);
                }
                stringAdapter5.write(jsonWriter, object.ve_name());
            }
            jsonWriter.endObject();
        }

        /**
         * Example: {"uid":"u1","device":null,"x":5} yields uid "u1" and null for the other four.
         * device's null is consumed here, and x is skipped.
         */
        @Override
        public FunctionSeqRequest read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // null serves as the value for a missing key, so absent and explicit-null inputs
            // produce the same result.
            String clientSdkVersion = null;
            String device = null;
            String groupId = null;
            String uid = null;
            String veName = null;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Consuming the null leaves the local unchanged, so a null after an earlier
                // non-null duplicate keeps the earlier string.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each known case ends with continue to the next name. A repeated key
                    // overwrites the earlier value, so the last non-null value wins.
                    switch (nextName) {
                        case "client_sdk_version": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            clientSdkVersion = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "device": {
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                this.stringAdapter = stringAdapter2 = this.gson.getAdapter(String.class);
                            }
                            device = stringAdapter2.read(jsonReader);
                            continue;
                        }
                        case "group_id": {
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                this.stringAdapter = stringAdapter3 = this.gson.getAdapter(String.class);
                            }
                            groupId = stringAdapter3.read(jsonReader);
                            continue;
                        }
                        case "uid": {
                            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                            if (stringAdapter4 == null) {
                                this.stringAdapter = stringAdapter4 = this.gson.getAdapter(String.class);
                            }
                            uid = stringAdapter4.read(jsonReader);
                            continue;
                        }
                        case "ve_name": {
                            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                            if (stringAdapter5 == null) {
                                this.stringAdapter = stringAdapter5 = this.gson.getAdapter(String.class);
                            }
                            veName = stringAdapter5.read(jsonReader);
                            continue;
                        }
                        // Unknown keys are consumed whole, including nested structures, so the
                        // reader stays positioned on the next name.
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // The parameters are positional and all five are Strings, so their order must match
            // the constructor; a swap compiles silently.
            return new AutoValue_FunctionSeqRequest(clientSdkVersion, device, groupId, uid, veName);
        }
    }
}
