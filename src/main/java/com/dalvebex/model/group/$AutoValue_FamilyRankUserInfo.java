package com.dalvebex.model.group;

import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_FamilyRankUserInfo extends FamilyRankUserInfo {

    private final long total_score;
    private final long score;
    private final String role;
    private final BasicUser user;

    $AutoValue_FamilyRankUserInfo(
            long total_score,
            long score,
            @Nullable String role,
            BasicUser user) {
        this.total_score = total_score;
        this.score = score;
        this.role = role;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public long total_score() {
        return total_score;
    }

    @Override
    public long score() {
        return score;
    }

    @Nullable
    @Override
    public String role() {
        return role;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "FamilyRankUserInfo{"
                + "total_score=" + total_score + ", "
                + "score=" + score + ", "
                + "role=" + role + ", "
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FamilyRankUserInfo) {
            FamilyRankUserInfo that = (FamilyRankUserInfo) o;
            return (this.total_score == that.total_score())
                    && (this.score == that.score())
                    && ((this.role == null) ? (that.role() == null) : this.role.equals(that.role()))
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((total_score >>> 32) ^ total_score);
        h *= 1000003;
        h ^= (int) ((score >>> 32) ^ score);
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        return h;
    }

}
