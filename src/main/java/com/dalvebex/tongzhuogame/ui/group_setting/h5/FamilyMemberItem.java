/*
 * Abstract model of a group member that a Gson adapter reads and writes. All factories build
 * GroupStatusMemberValue. The elder, vice-leader and leader factories make placeholder slots with
 * no user and no role. of() builds a real member with type TYPE_DEFAULT and the given role. Role
 * checks test the role string, while getType() holds the separate numeric slot kind.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.h5;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class FamilyMemberItem {

    /**
     * A new adapter is built per call, fetching its field adapters from the given Gson.
     */
    public static TypeAdapter<FamilyMemberItem> typeAdapter(Gson gson) {
        return new GroupStatusMemberValue.GroupStatusMemberTypeAdapter(gson);
    }

    /**
     * A placeholder has a null user, is inactive and has a null role, so isElder() returns false
     * for it even though its type is TYPE_ELDER.
     */
    public static FamilyMemberItem createElder() {
        return new GroupStatusMemberValue(null, false, MemberType.TYPE_ELDER, null);
    }

    public static FamilyMemberItem createViceLeader() {
        return new GroupStatusMemberValue(null, false, MemberType.TYPE_VICE_LEADER, null);
    }

    public static FamilyMemberItem createLeader() {
        return new GroupStatusMemberValue(null, false, MemberType.TYPE_LEADER, null);
    }

    public abstract boolean isActive();

    @Nullable
    public abstract String getRole();

    /**
     * TextUtils.equals is null-safe, so a member with a null role is none of elder, leader or vice
     * leader.
     */
    public boolean isElder() {
        return TextUtils.equals("elder", getRole());
    }

    public boolean isLeader() {
        return TextUtils.equals("leader", getRole());
    }

    public boolean isViceLeader() {
        return TextUtils.equals("vice_leader", getRole());
    }

    public abstract int getType();

    @Nullable
    public abstract UserInfoModel getUser();

    public static FamilyMemberItem of(UserInfoModel user, boolean active, String role) {
        return new GroupStatusMemberValue(user, active, MemberType.TYPE_DEFAULT, role);
    }

    /**
     * These are the values stored in the type field. TYPE_DEFAULT (0) is also the value the
     * adapter reads when JSON has no "type" key.
     */
    public static interface MemberType {
        int TYPE_DEFAULT = 0;
        int TYPE_ELDER = 1;
        int TYPE_LEADER = 2;
        int TYPE_VICE_LEADER = 3;
    }
}
