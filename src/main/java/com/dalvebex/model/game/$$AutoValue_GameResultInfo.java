/*
 * Immutable value holding a finished game's outcome: scores, the unit they are measured in, record
 * and best flags, rank, and an optional level, optional level progress and optional video reminder
 * text. The only reference that must be non-null is unit. equals and hashCode treat the three
 * nullable fields as null-safe and compare floats by their bit patterns, so equal values always
 * hash the same.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

abstract class $$AutoValue_GameResultInfo extends GameResultInfo {

    private final float score;
    private final String unit;
    private final boolean new_record;
    private final boolean is_best;
    private final String level;
    private final float best_score;
    private final float current_score;
    private final int rank;
    private final GameLevelInfo game_level;
    private final String watch_video_remind;

    $$AutoValue_GameResultInfo(
            float score,
            String unit,
            boolean new_record,
            boolean is_best,
            @Nullable String level,
            float best_score,
            float current_score,
            int rank,
            @Nullable GameLevelInfo game_level,
            @Nullable String watch_video_remind) {
        // Floats are stored as given, including NaN and negative zero. Only unit is null-checked;
        // level, game_level and watch_video_remind may be null.
        this.score = score;
        if (unit == null) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
        this.new_record = new_record;
        this.is_best = is_best;
        this.level = level;
        this.best_score = best_score;
        this.current_score = current_score;
        this.rank = rank;
        this.game_level = game_level;
        this.watch_video_remind = watch_video_remind;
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
    public boolean new_record() {
        return new_record;
    }

    @Override
    public boolean is_best() {
        return is_best;
    }

    @Nullable
    @Override
    public String level() {
        return level;
    }

    @Override
    public float best_score() {
        return best_score;
    }

    @Override
    public float current_score() {
        return current_score;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Nullable
    @Override
    public GameLevelInfo game_level() {
        return game_level;
    }

    @Nullable
    @Override
    public String watch_video_remind() {
        return watch_video_remind;
    }

    @Override
    public String toString() {
        return "GameResultInfo{"
            + "score=" + score + ", "
            + "unit=" + unit + ", "
            + "new_record=" + new_record + ", "
            + "is_best=" + is_best + ", "
            + "level=" + level + ", "
            + "best_score=" + best_score + ", "
            + "current_score=" + current_score + ", "
            + "rank=" + rank + ", "
            + "game_level=" + game_level + ", "
            + "watch_video_remind=" + watch_video_remind
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameResultInfo) {
            GameResultInfo that = (GameResultInfo) o;
            // Comparing floats by floatToIntBits rather than == makes NaN equal to NaN and makes
            // 0.0f differ from -0.0f. This matches the bit values hashCode uses, so two equal
            // results always have equal hashes.
            return (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
                && (this.unit.equals(that.unit()))
                && (this.new_record == that.new_record())
                && (this.is_best == that.is_best())
                && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
                && (Float.floatToIntBits(this.best_score) == Float.floatToIntBits(that.best_score()))
                && (Float.floatToIntBits(this.current_score) == Float.floatToIntBits(that.current_score()))
                && (this.rank == that.rank())
                && ((this.game_level == null) ? (that.game_level() == null) : this.game_level.equals(that.game_level()))
                && ((this.watch_video_remind == null) ? (that.watch_video_remind() == null) : this.watch_video_remind.equals(that.watch_video_remind()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The float's raw bits are mixed in, matching the bit-pattern comparison in equals.
        h$ ^= Float.floatToIntBits(this.score);
        h$ *= 1000003;
        h$ ^= unit.hashCode();
        h$ *= 1000003;
        h$ ^= new_record ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= is_best ? 1231 : 1237;
        h$ *= 1000003;
        // A null field contributes 0, so two results that both lack a level hash alike at this
        // step.
        h$ ^= (level == null) ? 0 : level.hashCode();
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.best_score);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.current_score);
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        // The nested level hash is folded in, so two results differing only in level progress
        // usually hash differently.
        h$ ^= (game_level == null) ? 0 : game_level.hashCode();
        h$ *= 1000003;
        h$ ^= (watch_video_remind == null) ? 0 : watch_video_remind.hashCode();
        return h$;
    }

}
