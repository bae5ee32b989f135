/*
 * Immutable result for one level, holding required level and score strings plus an optional unit.
 * The constructor checks both required values for null, and equality and hashing treat a null unit
 * as a value in its own right.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_LevelResult extends LevelResult {

    private final String level;
    /**
     * The score is kept as text, so equality is by exact characters: "10" and "10.0" are different
     * scores.
     */
    private final String score;
    private final String unit;

    $AutoValue_LevelResult(
            String level,
            String score,
            @Nullable String unit) {
        if (level == null) {
            throw new NullPointerException("Null level");
        }
        this.level = level;
        if (score == null) {
            throw new NullPointerException("Null score");
        }
        this.score = score;
        this.unit = unit;
    }

    @Override
    public String level() {
        return level;
    }

    @Override
    public String score() {
        return score;
    }

    @Nullable
    @Override
    public String unit() {
        return unit;
    }

    @Override
    public String toString() {
        return "LevelResult{"
                + "level=" + level + ", "
                + "score=" + score + ", "
                + "unit=" + unit
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LevelResult) {
            LevelResult that = (LevelResult) o;
            // level and score are dereferenced directly because the constructor forbids null for
            // them; only unit needs the null branch.
            return (this.level.equals(that.level()))
                    && (this.score.equals(that.score()))
                    && (this.unit == null ? that.unit() == null : this.unit.equals(that.unit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= level.hashCode();
        h *= 1000003;
        h ^= score.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        return h;
    }

}
