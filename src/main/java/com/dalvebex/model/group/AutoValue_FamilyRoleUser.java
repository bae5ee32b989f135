/*
 * Converts FamilyRoleUser values to and from a JSON object with the keys role and user, and
 * supplies the concrete subclass that reading builds. The nested GsonTypeAdapter takes both field
 * adapters from the Gson instance, writes the keys in a fixed order, and reads by overwriting
 * configurable defaults with whichever keys are present.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_FamilyRoleUser extends $AutoValue_FamilyRoleUser {

    AutoValue_FamilyRoleUser(
            final String role,
            final BasicUser user) {
        super(role, user);
    }

    /**
     * The adapter holds its two defaults as mutable state, so the setters change the outcome of
     * every later read but not of write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FamilyRoleUser> {
        private final TypeAdapter<String> roleAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        private String defaultRole = null;
        private BasicUser defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            this.roleAdapter = gson.getAdapter(String.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
        }

        public GsonTypeAdapter setDefaultRole(String defaultRole) {
            this.defaultRole = defaultRole;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FamilyRoleUser object) throws IOException {
            // A null model is written as a JSON null, and read turns a JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("role");
            roleAdapter.write(jsonWriter, object.role());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        @Override
        public FamilyRoleUser read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With both defaults left at null, an empty object {} reads as a value whose role and
            // user are both null.
            String role = this.defaultRole;
            BasicUser user = this.defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "role": {
                        role = roleAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key's value is skipped whole, and a repeated known key keeps
                        // its last value.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Reading ends only after endObject has consumed the closing brace, so the reader is
            // positioned after this object.
            return new AutoValue_FamilyRoleUser(role, user);
        }

    }
}
