/*
 * Immutable pair of a float score and an optional event_detail string, with equality and hashing
 * that allow the string to be null.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

abstract class $AutoValue_GamePatchInfo extends GamePatchInfo {

    private final float score;
    private final String event_detail;

    $AutoValue_GamePatchInfo(
            float score,
            @Nullable String event_detail) {
        this.score = score;
        this.event_detail = event_detail;
    }

    @Override
    public float score() {
        return score;
    }

    @Nullable
    @Override
    public String event_detail() {
        return event_detail;
    }

    @Override
    public String toString() {
        return "GamePatchInfo{"
                + "score=" + score + ", "
                + "event_detail=" + event_detail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GamePatchInfo) {
            GamePatchInfo that = (GamePatchInfo) o;
            // Comparing floatToIntBits makes NaN equal to NaN and keeps 0.0f apart from -0.0f,
            // which keeps equals consistent with hashCode, since hashCode uses the same bits.
            return (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
                    && ((this.event_detail == null) ? (that.event_detail() == null) : this.event_detail.equals(that.event_detail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(score);
        h *= 1000003;
        // A null event_detail contributes 0, so two instances with equal scores and null details
        // always hash alike.
        h ^= (event_detail == null) ? 0 : event_detail.hashCode();
        return h;
    }

}
