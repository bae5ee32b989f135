/*
 * Holds one group member as four final values (user, active flag, numeric type, role string) and
 * gives it value semantics. equals accepts any FamilyMemberItem and compares through the other
 * side's getters, hashCode mixes the same four fields, and toString prints them. Subclasses only
 * pass the values through the constructor.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.h5;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

abstract class AbstractGroupStatusMember extends FamilyMemberItem {
    private final UserInfoModel user;
    private final boolean active;
    private final int type;
    private final String role;

    AbstractGroupStatusMember(
            @Nullable UserInfoModel user,
            boolean active,
            int type,
            @Nullable String role
    ) {
        this.user = user;
        this.active = active;
        this.type = type;
        this.role = role;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Nullable
    @Override
    public String getRole() {
        return role;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FamilyMemberItem) {
            FamilyMemberItem that = (FamilyMemberItem) o;
            // Each field is compared null-safely, with the other object read through its getters.
            // Any FamilyMemberItem subclass holding the same four values counts as equal.
            return (this.user == null ? that.getUser() == null : this.user.equals(that.getUser()))
                    && this.active == that.isActive()
                    && this.type == that.getType()
                    && (this.role == null ? that.getRole() == null : this.role.equals(that.getRole()));
        }
        return false;
    }

    @Override
    public int getType() {
        return type;
    }

    @Nullable
    @Override
    public UserInfoModel getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by the prime 1000003 and then XOR-ing. The
        // boolean maps to 1231/1237 as Boolean.hashCode does, and a null user or role adds 0. It
        // uses exactly the fields equals compares, so equal items hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= active ? 1231 : 1237;
        h *= 1000003;
        h ^= type;
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GroupStatusMember{"
                + "user=" + user
                + ", active=" + active
                + ", type=" + type
                + ", role=" + role
                + "}";
    }
}
