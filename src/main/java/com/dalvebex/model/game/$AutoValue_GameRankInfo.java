/*
 * Immutable ranking entry holding a float score, a unit string and an ApiUser, with value equality
 * and hashing over all three.
 */
package com.dalvebex.model.game;

import com.dalvebex.model.user_info.types.ApiUser;

abstract class $AutoValue_GameRankInfo extends GameRankInfo {

    private final float score;
    private final String unit;
    private final ApiUser user;

    $AutoValue_GameRankInfo(
            float score,
            String unit,
            ApiUser user) {
        this.score = score;
        // unit and user must be non-null and fail with a NullPointerException naming the field;
        // score is a primitive and needs no check.
        if (unit == null) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public float score() {
        return score;
    }

    @Override
    public String unit() {
        return unit;
    }

    @Override
    public ApiUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "GameRankInfo{"
                + "score=" + score + ", "
                + "unit=" + unit + ", "
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameRankInfo) {
            GameRankInfo that = (GameRankInfo) o;
            // Scores compare by bit pattern, so NaN matches NaN while 0.0f and -0.0f differ; user
            // equality depends on how ApiUser defines equals.
            return (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
                    && (this.unit.equals(that.unit()))
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 before XOR-ing in the next field's
        // hash, so a field's position affects the result.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(score);
        h *= 1000003;
        h ^= unit.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        return h;
    }

}
