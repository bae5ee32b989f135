/*
 * Converts group member records between JSON and value objects holding a uid, an active flag and a
 * role, using Gson's streaming reader and writer. The constructor fetches one delegate adapter per
 * field from the given Gson. The optional setters change the values that read falls back to. write
 * and read use the same three keys, so an object written here reads back with equal fields.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupMembersInfo_GroupMemberUid extends $AutoValue_GroupMembersInfo_GroupMemberUid {

    AutoValue_GroupMembersInfo_GroupMemberUid(
            final long uid,
            final boolean active,
            final String role) {
        super(uid, active, role);
    }

    /**
     * Keeps per-field defaults as mutable state on the instance, and every later read on it uses
     * them, so defaults should be set before the adapter is handed to Gson.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupMembersInfo.GroupMemberUid> {
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Boolean> activeAdapter;
        private final TypeAdapter<String> roleAdapter;
        private long defaultUid = 0L;
        private boolean defaultActive = false;
        private String defaultRole = null;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.activeAdapter = gson.getAdapter(Boolean.class);
            this.roleAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so calls can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultActive(true).setDefaultRole("normal").
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultActive(boolean defaultActive) {
            this.defaultActive = defaultActive;
            return this;
        }

        public GsonTypeAdapter setDefaultRole(String defaultRole) {
            this.defaultRole = defaultRole;
            return this;
        }

        /**
         * A null object becomes a JSON null; otherwise all three keys are always written, in the
         * order uid, active, role.
         */
        @Override
        public void write(JsonWriter jsonWriter, GroupMembersInfo.GroupMemberUid object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("active");
            activeAdapter.write(jsonWriter, object.active());
            jsonWriter.name("role");
            roleAdapter.write(jsonWriter, object.role());
            jsonWriter.endObject();
        }

        /**
         * A JSON null yields a null result. Otherwise the reader must be at an object, and
         * beginObject throws on any other token.
         */
        @Override
        public GroupMembersInfo.GroupMemberUid read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Keys missing from the JSON keep these defaults: for {"uid":7} the result has uid 7,
            // active false and role null unless the setters changed them.
            long uid = defaultUid;
            boolean active = defaultActive;
            String role = defaultRole;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // If the Long adapter returns null for a JSON null, unboxing into the
                        // primitive throws NullPointerException; active behaves the same way
                        // through its Boolean adapter.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "active": {
                        active = activeAdapter.read(jsonReader);
                        break;
                    }
                    case "role": {
                        role = roleAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped so extra fields do not stop parsing, and a key that
                    // appears twice keeps its last value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupMembersInfo_GroupMemberUid(uid, active, role);
        }
    }

}
