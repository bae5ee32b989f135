/*
 * Immutable Gson-parsed record holding a list of member entries and an online count. Each
 * GroupMemberUid carries a uid, an active flag and an optional role. It has its own adapter, so
 * the entries of uids() can be read.
 */
package com.dalvebex.model.group;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GroupMembersInfo {

    public abstract List<GroupMemberUid> uids();

    public abstract int online_user_count();

    @AutoValue
    public static abstract class GroupMemberUid {

        /**
         * Only role may be null; uid and active are primitives and always have a value.
         */
        @Nullable
        public abstract String role();

        public abstract long uid();

        public abstract boolean active();

        public static TypeAdapter<GroupMemberUid> typeAdapter(Gson gson) {
            return new AutoValue_GroupMembersInfo_GroupMemberUid.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<GroupMembersInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupMembersInfo.GsonTypeAdapter(gson);
    }

}
