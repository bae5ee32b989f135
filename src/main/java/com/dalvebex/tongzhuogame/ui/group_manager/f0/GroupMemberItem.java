/*
 * Base type for a group member row: a user plus selection, lock and an optional role. Both create
 * methods and withSelect build AutoValueGroupMember instances, and the role helpers compare the
 * role string against fixed values.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.f0;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class GroupMemberItem {

    public abstract UserInfoModel getMember();

    public abstract boolean isSelected();

    public abstract boolean isLocked();

    @Nullable
    public abstract String getRole();

    /**
     * This form leaves role null, so isLeader, isViceLeader and isElder all return false.
     */
    public static GroupMemberItem create(UserInfoModel member, boolean select, boolean lock) {
        return new AutoValueGroupMember(member, select, lock, null);
    }

    public static GroupMemberItem create(UserInfoModel member, boolean select, boolean lock, String role) {
        return new AutoValueGroupMember(member, select, lock, role);
    }

    /**
     * Returns a new item and leaves this one unchanged; the other fields are copied, so selecting
     * a locked leader keeps lock=true and role "leader".
     */
    public GroupMemberItem withSelect(boolean select) {
        return new AutoValueGroupMember(getMember(), select, isLocked(), getRole());
    }

    public boolean isLeader() {
        // TextUtils.equals treats a null role as unequal to the literal, so no null check is
        // needed.
        return TextUtils.equals(getRole(), "leader");
    }

    public boolean isViceLeader() {
        return TextUtils.equals(getRole(), "vice_leader");
    }

    public boolean isElder() {
        return TextUtils.equals(getRole(), "elder");
    }

    public static TypeAdapter<GroupMemberItem> typeAdapter(Gson gson) {
        return new AutoValueGroupMember.GroupMemberTypeAdapter(gson);
    }
}
