/*
 * Holds an immutable pairing of an AchievementInfo with an int count and rejects a null
 * achievement when constructed. Equality matches any AchievementRecord that has an equal
 * achievement and the same count. hashCode mixes the two values with the 1000003 multiplier, so
 * equal records hash alike.
 */
package com.dalvebex.model.achievement.types;

abstract class $AutoValue_AchievementRecord extends AchievementRecord {
    private final AchievementInfo achievement;
    private final int count;

    $AutoValue_AchievementRecord(
        final AchievementInfo achievement,
        final int count) {
        // Rejecting null here lets equals and hashCode call methods on achievement without a null
        // guard.
        if (achievement == null) {
            throw new NullPointerException("Null achievement");
        }
        this.achievement = achievement;
        this.count = count;
    }

    @Override
    public AchievementInfo achievement() {
        return achievement;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AchievementRecord) {
            AchievementRecord record = (AchievementRecord) o;
            return achievement.equals(record.achievement()) && count == record.count();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (achievement.hashCode() ^ 1000003) * 1000003 ^ count;
    }

    @Override
    public String toString() {
        return "AchievementRecord{achievement=" + achievement + ", count=" + count + "}";
    }
}
