/*
 * Holds an immutable score made of a win count, a king count and a level, and rejects a null level
 * when constructed. Equality accepts any AchievementScore and compares through its accessors, so
 * an instance of another subclass is equal when all three values match. Hashing and the text form
 * are built from the same three values.
 */
package com.dalvebex.model.achievement;

abstract class $AutoValue_AchievementScore extends AchievementScore {

    private final int win_count;
    private final int king_count;
    private final String level;

    $AutoValue_AchievementScore(final int win_count, final int king_count, final String level) {
        this.win_count = win_count;
        this.king_count = king_count;
        if (level == null) {
            throw new NullPointerException("Null level");
        }
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AchievementScore) {
            AchievementScore score = (AchievementScore) o;
            return win_count == score.win_count() && king_count == score.king_count()
                    && level.equals(score.level());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with xor and multiply by 1000003; int overflow
        // simply wraps. Swapping the win_count and king_count values generally changes the hash.
        return ((win_count ^ 1000003) * 1000003 ^ king_count) * 1000003 ^ level.hashCode();
    }

    @Override
    public int king_count() {
        return king_count;
    }

    @Override
    public String level() {
        return level;
    }

    @Override
    public String toString() {
        return "AchievementScore{win_count=" + win_count + ", king_count=" + king_count + ", level=" + level + "}";
    }

    @Override
    public int win_count() {
        return win_count;
    }

}
