/*
 * Holds the four member fields immutably and gives GroupMemberItem value semantics: equals,
 * hashCode and toString all cover member, select, lock and role together. Construction rejects a
 * null member but accepts a null role.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.f0;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

abstract class GroupMemberBase extends GroupMemberItem {

    private final UserInfoModel member;
    private final boolean select;
    private final boolean lock;
    private final String role;

    GroupMemberBase(UserInfoModel member, boolean select, boolean lock, @Nullable String role) {
        if (member == null) {
            throw new NullPointerException("Null member");
        }
        this.member = member;
        this.select = select;
        this.lock = lock;
        this.role = role;
    }

    @Override
    public boolean isLocked() {
        return this.lock;
    }

    @Override
    public UserInfoModel getMember() {
        return member;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GroupMemberItem and compares through its getters, so items of different
        // subclasses with the same member, flags and role count as equal; role is compared in a
        // null-safe way.
        if (o instanceof GroupMemberItem) {
            GroupMemberItem that = (GroupMemberItem) o;
            return (this.member.equals(that.getMember()))
                    && (this.select == that.isSelected())
                    && (this.lock == that.isLocked())
                    && ((this.role == null) ? (that.getRole() == null) : this.role.equals(that.getRole()));
        }
        return false;
    }

    @Nullable
    @Override
    public String getRole() {
        return this.role;
    }

    @Override
    public boolean isSelected() {
        return this.select;
    }

    @Override
    public int hashCode() {
        // Multiplies and XORs each field in the same order equals checks them, so equal items get
        // equal hashes; booleans map to 1231 or 1237 as Boolean.hashCode does, and a null role
        // adds 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.member.hashCode();
        h$ *= 1000003;
        h$ ^= this.select ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.lock ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (role == null) ? 0 : this.role.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "GroupMember{"
                + "member=" + member + ", "
                + "select=" + select + ", "
                + "lock=" + lock + ", "
                + "role=" + role
                + "}";
    }
}
