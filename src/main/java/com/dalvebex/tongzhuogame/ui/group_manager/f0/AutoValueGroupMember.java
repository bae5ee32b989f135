/*
 * Provides the concrete group member class and a Gson TypeAdapter that converts a GroupMemberItem
 * to and from a JSON object with the keys member, select, lock and role. Writing always emits all
 * four keys in a fixed order. Reading starts from defaults held by the adapter, replaces each one
 * with any matching key it finds, skips unknown keys, and builds a new instance.
 * GroupMemberItem.typeAdapter hands out this adapter, and GroupMemberBase holds the fields and the
 * equality rules.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.f0;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.io.IOException;

final class AutoValueGroupMember extends GroupMemberBase {

    /**
     * Adds no state of its own; all fields and the null-member check live in GroupMemberBase, so a
     * null member throws there.
     */
    AutoValueGroupMember(UserInfoModel member, boolean select, boolean lock, String role) {
        super(member, select, lock, role);
    }

    public static final class GroupMemberTypeAdapter extends TypeAdapter<GroupMemberItem> {

        /**
         * The delegate adapters are fetched once from the given Gson, so member serialization
         * follows whatever that Gson is set up to use for UserInfoModel.
         */
        private final TypeAdapter<UserInfoModel> memberAdapter;
        private final TypeAdapter<Boolean> selectAdapter;
        private final TypeAdapter<Boolean> lockAdapter;
        private final TypeAdapter<String> roleAdapter;
        /**
         * These are the fallbacks read uses when a key is absent; they start as null or false and
         * change only through the chained setters below.
         */
        private UserInfoModel defaultMember = null;
        private boolean defaultSelect = false;
        private boolean defaultLock = false;
        private String defaultRole = null;

        public GroupMemberTypeAdapter(Gson gson) {
            this.memberAdapter = gson.getAdapter(UserInfoModel.class);
            this.selectAdapter = gson.getAdapter(Boolean.class);
            this.lockAdapter = gson.getAdapter(Boolean.class);
            this.roleAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so that defaults can be chained; it affects only later read
         * calls on this adapter instance.
         */
        public GroupMemberTypeAdapter setMember(UserInfoModel member) {
            this.defaultMember = member;
            return this;
        }

        public GroupMemberTypeAdapter setSelect(boolean select) {
            this.defaultSelect = select;
            return this;
        }

        public GroupMemberTypeAdapter setDefaultRole(String role) {
            this.defaultRole = role;
            return this;
        }

        public GroupMemberTypeAdapter setLock(boolean lock) {
            this.defaultLock = lock;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupMemberItem object) throws IOException {
            // A null item becomes a JSON null, which matches the NULL check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("member");
            memberAdapter.write(jsonWriter, object.getMember());
            jsonWriter.name("select");
            selectAdapter.write(jsonWriter, object.isSelected());
            jsonWriter.name("lock");
            lockAdapter.write(jsonWriter, object.isLocked());
            jsonWriter.name("role");
            roleAdapter.write(jsonWriter, object.getRole());
            jsonWriter.endObject();
        }

        @Override
        public GroupMemberItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the configured defaults; for example, with no setters called,
            // {"member":{...}} reads back with select=false, lock=false and role=null.
            UserInfoModel member = this.defaultMember;
            boolean select = this.defaultSelect;
            boolean lock = this.defaultLock;
            String role = this.defaultRole;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case "member":
                        member = memberAdapter.read(jsonReader);
                        break;
                    case "select":
                        select = selectAdapter.read(jsonReader);
                        break;
                    case "lock":
                        lock = lockAdapter.read(jsonReader);
                        break;
                    case "role":
                        role = roleAdapter.read(jsonReader);
                        break;
                    // Unknown keys are consumed with skipValue so the reader lands on the next
                    // name; without this, nextName would fail on the unread value.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // If no member key appeared and no default member was set, member is still null here
            // and the constructor throws NullPointerException.
            return new AutoValueGroupMember(member, select, lock, role);
        }
    }
}
