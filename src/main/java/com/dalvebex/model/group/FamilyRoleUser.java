/*
 * Pairs a BasicUser with a role string. The check methods test that role against the fixed values
 * "leader", "vice_leader" and "elder"; getFamilyRoles returns a list of these pairs.
 */
package com.dalvebex.model.group;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

public abstract class FamilyRoleUser {

    public abstract BasicUser user();

    public abstract String role();

    public static TypeAdapter<FamilyRoleUser> typeAdapter(Gson gson) {
        return new AutoValue_FamilyRoleUser.GsonTypeAdapter(gson);
    }

    /**
     * The comparison is exact and case-sensitive, so "Leader" does not match.
     */
    public boolean isLeader() {
        return TextUtils.equals("leader", role());
    }

    public boolean isViceLeader() {
        return TextUtils.equals("vice_leader", role());
    }

    public boolean isElder() {
        return TextUtils.equals("elder", role());
    }

}
