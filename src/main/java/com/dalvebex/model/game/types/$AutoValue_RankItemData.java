/*
 * Immutable ranking row that holds a required user, an int win_point, a float score and an int
 * level, plus an optional cp_user and ring_info. The constructor rejects only a null user.
 * Equality and hashing cover all six fields and use null-aware comparisons for the two optional
 * ones.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_RankItemData extends RankItemData {

    private final BasicUser user;
    private final int win_point;
    private final float score;
    private final int level;
    private final BasicUser cp_user;
    private final RingGift ring_info;

    $AutoValue_RankItemData(
            BasicUser user,
            int win_point,
            float score,
            int level,
            @Nullable BasicUser cp_user,
            @Nullable RingGift ring_info) {
        // user is the only reference that must be present; the two optional references may arrive
        // null and are stored as given.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.win_point = win_point;
        this.score = score;
        this.level = level;
        this.cp_user = cp_user;
        this.ring_info = ring_info;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public int win_point() {
        return win_point;
    }

    @Override
    public float score() {
        return score;
    }

    @Override
    public int level() {
        return level;
    }

    @Nullable
    @Override
    public BasicUser cp_user() {
        return cp_user;
    }

    @Nullable
    @Override
    public RingGift ring_info() {
        return ring_info;
    }

    @Override
    public String toString() {
        return "RankItemData{"
                + "user=" + user + ", "
                + "win_point=" + win_point + ", "
                + "score=" + score + ", "
                + "level=" + level + ", "
                + "cp_user=" + cp_user + ", "
                + "ring_info=" + ring_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RankItemData) {
            RankItemData that = (RankItemData) o;
            return (this.user.equals(that.user()))
                    && (this.win_point == that.win_point())
                    && (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
                    && (this.level == that.level())
                    && (this.cp_user == null ? that.cp_user() == null : this.cp_user.equals(that.cp_user()))
                    && (this.ring_info == null ? that.ring_info() == null : this.ring_info.equals(that.ring_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= win_point;
        h *= 1000003;
        // The float's raw bits are XORed in directly; for example, a score of 1.0f contributes
        // 0x3F800000.
        h ^= Float.floatToIntBits(score);
        h *= 1000003;
        h ^= level;
        h *= 1000003;
        // An absent cp_user or ring_info contributes 0, which mirrors the rule in equals that null
        // matches only null.
        h ^= (cp_user == null) ? 0 : cp_user.hashCode();
        h *= 1000003;
        h ^= (ring_info == null) ? 0 : ring_info.hashCode();
        return h;
    }

}
