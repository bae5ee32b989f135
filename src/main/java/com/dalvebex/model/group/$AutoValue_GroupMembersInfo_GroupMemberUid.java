/*
 * Describes one member entry as an immutable value: a numeric user id, an active flag and an
 * optional role string. Only `role` may be null. `equals` and `hashCode` cover all three fields.
 */
package com.dalvebex.model.group;

import android.support.annotation.Nullable;

abstract class $AutoValue_GroupMembersInfo_GroupMemberUid extends GroupMembersInfo.GroupMemberUid {

    private final long uid;
    private final boolean active;
    private final String role;

    /**
     * No argument is checked, and `role` is stored even when it is null.
     */
    $AutoValue_GroupMembersInfo_GroupMemberUid(
            long uid,
            boolean active,
            @Nullable String role) {
        this.uid = uid;
        this.active = active;
        this.role = role;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public boolean active() {
        return active;
    }

    @Nullable
    @Override
    public String role() {
        return role;
    }

    @Override
    public String toString() {
        return "GroupMemberUid{"
                + "uid=" + uid + ", "
                + "active=" + active + ", "
                + "role=" + role
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupMembersInfo.GroupMemberUid) {
            GroupMembersInfo.GroupMemberUid that = (GroupMembersInfo.GroupMemberUid) o;
            // The nullable `role` matches only when both sides are null or `role.equals` holds.
            return (this.uid == that.uid())
                    && (this.active == that.active())
                    && (this.role == null ? that.role() == null : this.role.equals(that.role()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // `(uid >>> 32) ^ uid` is a long. The compound `^=` narrows it back to int implicitly,
        // keeping only the low 32 bits of the folded value.
        h ^= (uid >>> 32) ^ uid;
        h *= 1000003;
        // 1231 and 1237 are the values `Boolean.hashCode` uses for true and false, so the flag
        // hashes the same way a boxed Boolean would.
        h ^= active ? 1231 : 1237;
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        return h;
    }

}
