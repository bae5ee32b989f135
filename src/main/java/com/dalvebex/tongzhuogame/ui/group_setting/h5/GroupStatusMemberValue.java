/*
 * Concrete member class plus its Gson TypeAdapter. write emits an object with the keys user,
 * active, type and role, or JSON null for a null item. read starts from the adapter's defaults,
 * overwrites each known key it meets, skips any other key, and builds a new
 * GroupStatusMemberValue. The per-field adapters come from the Gson instance once at construction,
 * so the user object is encoded however that Gson encodes UserInfoModel.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.h5;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.IOException;

final class GroupStatusMemberValue extends AbstractGroupStatusMember {

    GroupStatusMemberValue(
            UserInfoModel user,
            boolean active,
            int type,
            String role
    ) {
        super(user, active, type, role);
    }

    /**
     * The setters return this so they can chain. They change the defaults used by every later read
     * on this instance, so a configured adapter carries that state across calls.
     */
    public static final class GroupStatusMemberTypeAdapter extends TypeAdapter<FamilyMemberItem> {
        private final TypeAdapter<UserInfoModel> userAdapter;
        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Integer> numberAdapter;
        private final TypeAdapter<String> stringAdapter;
        /**
         * The defaults start as null, false, 0 (TYPE_DEFAULT) and null, the same values the
         * placeholder factories would need to be distinguished from.
         */
        private UserInfoModel defaultUser = null;
        private boolean defaultActive = false;
        private int defaultType = 0;
        private String defaultRole = null;

        public GroupStatusMemberTypeAdapter(Gson gson) {
            this.userAdapter = gson.getAdapter(UserInfoModel.class);
            this.booleanAdapter = gson.getAdapter(Boolean.class);
            this.numberAdapter = gson.getAdapter(Integer.class);
            this.stringAdapter = gson.getAdapter(String.class);
        }

        public GroupStatusMemberTypeAdapter setDefaultUser(UserInfoModel defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GroupStatusMemberTypeAdapter setDefaultActive(boolean defaultActive) {
            this.defaultActive = defaultActive;
            return this;
        }

        public GroupStatusMemberTypeAdapter setDefaultRole(String defaultRole) {
            this.defaultRole = defaultRole;
            return this;
        }

        public GroupStatusMemberTypeAdapter setDefaultType(int defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        public void write(JsonWriter out, FamilyMemberItem value) throws IOException {
            // A null item becomes JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("user");
            userAdapter.write(out, value.getUser());
            out.name("active");
            // isActive() and getType() are boxed to Boolean and Integer to fit the field adapters.
            booleanAdapter.write(out, value.isActive());
            out.name("type");
            numberAdapter.write(out, value.getType());
            out.name("role");
            stringAdapter.write(out, value.getRole());
            out.endObject();
        }

        @Override
        public FamilyMemberItem read(JsonReader in) throws IOException {
            // Peeking before beginObject lets a JSON null produce a null item instead of failing
            // on a missing object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // For example, {"role":"leader"} yields the default user, active flag and type
            // together with role "leader".
            UserInfoModel user = defaultUser;
            boolean active = defaultActive;
            int type = defaultType;
            String role = defaultRole;
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "user": {
                        user = userAdapter.read(in);
                        break;
                    }
                    case "active": {
                        // The Boolean and Integer results are unboxed. So "active": null or
                        // "type": null in the JSON throws NullPointerException instead of keeping
                        // the default.
                        active = booleanAdapter.read(in);
                        break;
                    }
                    case "type": {
                        type = numberAdapter.read(in);
                        break;
                    }
                    case "role": {
                        role = stringAdapter.read(in);
                        break;
                    }
                    default: {
                        // An unknown key's whole value is skipped, nested objects included, so
                        // extra fields do not break parsing.
                        in.skipValue();
                        break;
                    }
                }
            }
            // Consuming the closing brace leaves the reader positioned at whatever follows this
            // object.
            in.endObject();
            return new GroupStatusMemberValue(user, active, type, role);
        }
    }
}
