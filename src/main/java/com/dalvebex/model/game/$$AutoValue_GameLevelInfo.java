/*
 * Immutable value holding a player's game level, experience points, the point thresholds around
 * that level, a point increment and a flag saying whether points can be added. All six fields are
 * primitives, so the value has no null cases. equals and hashCode cover every field.
 */
package com.dalvebex.model.game;

abstract class $$AutoValue_GameLevelInfo extends GameLevelInfo {

    private final int level;
    private final int experience_point;
    private final int level_experience_point_line;
    private final int prev_level_experience_point_line;
    private final int incr_experience_point;
    private final boolean can_incr_game_experience_point;

    $$AutoValue_GameLevelInfo(
        int level,
        int experience_point,
        int level_experience_point_line,
        int prev_level_experience_point_line,
        int incr_experience_point,
        boolean can_incr_game_experience_point) {
        // Values are stored without any checks. The constructor does not require
        // level_experience_point_line to be above prev_level_experience_point_line, and it does
        // not reject negative numbers.
        this.level = level;
        this.experience_point = experience_point;
        this.level_experience_point_line = level_experience_point_line;
        this.prev_level_experience_point_line = prev_level_experience_point_line;
        this.incr_experience_point = incr_experience_point;
        this.can_incr_game_experience_point = can_incr_game_experience_point;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public int experience_point() {
        return experience_point;
    }

    @Override
    public int level_experience_point_line() {
        return level_experience_point_line;
    }

    @Override
    public int prev_level_experience_point_line() {
        return prev_level_experience_point_line;
    }

    @Override
    public int incr_experience_point() {
        return incr_experience_point;
    }

    @Override
    public boolean can_incr_game_experience_point() {
        return can_incr_game_experience_point;
    }

    @Override
    public String toString() {
        return "GameLevelInfo{"
            + "level=" + level + ", "
            + "experience_point=" + experience_point + ", "
            + "level_experience_point_line=" + level_experience_point_line + ", "
            + "prev_level_experience_point_line=" + prev_level_experience_point_line + ", "
            + "incr_experience_point=" + incr_experience_point + ", "
            + "can_incr_game_experience_point=" + can_incr_game_experience_point
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameLevelInfo) {
            GameLevelInfo that = (GameLevelInfo) o;
            // Two values are equal only when all six fields match exactly under ==. The comparison
            // reads the other side through its accessors, so any GameLevelInfo implementation can
            // compare equal.
            return (this.level == that.level())
                && (this.experience_point == that.experience_point())
                && (this.level_experience_point_line == that.level_experience_point_line())
                && (this.prev_level_experience_point_line == that.prev_level_experience_point_line())
                && (this.incr_experience_point == that.incr_experience_point())
                && (this.can_incr_game_experience_point == that.can_incr_game_experience_point());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field the hash is multiplied by 1000003 and then XORed with the field. For
        // example, 1 * 1000003 = 1000003, and XOR with a level of 2 gives 1000001. Int fields go
        // in as their own value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= level;
        h$ *= 1000003;
        h$ ^= experience_point;
        h$ *= 1000003;
        h$ ^= level_experience_point_line;
        h$ *= 1000003;
        h$ ^= prev_level_experience_point_line;
        h$ *= 1000003;
        h$ ^= incr_experience_point;
        h$ *= 1000003;
        // The boolean is mapped to 1231 or 1237, the same values Boolean.hashCode uses.
        h$ ^= can_incr_game_experience_point ? 1231 : 1237;
        return h$;
    }

}
