/*
 * Describes one family member's ranking entry: scores, an optional role string and the user. The
 * role checks compare role() against fixed strings. Each check returns false when role is null.
 */
package com.dalvebex.model.group;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

public abstract class FamilyRankUserInfo {

    public abstract long score();

    public abstract long total_score();

    @Nullable
    public abstract String role();

    public abstract BasicUser user();


    public static TypeAdapter<FamilyRankUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_FamilyRankUserInfo.GsonTypeAdapter(gson);
    }

    /**
     * TextUtils.equals with a non-null literal only matches an identical string, so a null role is
     * never a leader.
     */
    public boolean isLeader() {
        return TextUtils.equals("leader", role());
    }

    /**
     * Calling equals on the literal is also null-safe and gives false for a null role, just like
     * the TextUtils checks.
     */
    public boolean isNormal() {
        return "normal".equals(role());
    }

    public boolean isViceLeader() {
        return TextUtils.equals("vice_leader", role());
    }

    public boolean isElder() {
        return TextUtils.equals("elder", role());
    }

}
