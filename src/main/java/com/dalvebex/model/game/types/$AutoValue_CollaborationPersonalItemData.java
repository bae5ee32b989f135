/*
 * Holds one immutable score entry that pairs a double score with a required user and a required
 * level string. The constructor rejects null for either reference. equals, hashCode and toString
 * all read the same three fields, so equal instances hash alike.
 */
package com.dalvebex.model.game.types;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_CollaborationPersonalItemData extends CollaborationPersonalItemData {

    private final double score;
    private final BasicUser user;
    private final String level;

    $AutoValue_CollaborationPersonalItemData(
            double score,
            BasicUser user,
            String level) {
        this.score = score;
        // Both null checks run before the object is usable, so equals and hashCode can dereference
        // user and level without their own null guards.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (level == null) {
            throw new NullPointerException("Null level");
        }
        this.level = level;
    }

    @Override
    public double score() {
        return score;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String level() {
        return level;
    }

    @Override
    public String toString() {
        return "CollaborationPersonalItemData{"
                + "score=" + score + ", "
                + "user=" + user + ", "
                + "level=" + level
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationPersonalItemData) {
            CollaborationPersonalItemData that = (CollaborationPersonalItemData) o;
            // Compares bit patterns instead of using ==, so two NaN scores count as equal while
            // 0.0 and -0.0 do not; hashCode uses the same bits, which keeps the two methods
            // consistent.
            return (Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.score()))
                    && (this.user.equals(that.user()))
                    && (this.level.equals(that.level()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the high 32 bits into the low ones, and the compound assignment then narrows the
        // long to int. For a score of 1.0 the bits 0x3FF0000000000000 yield 0x3FF00000.
        h ^= (Double.doubleToLongBits(score) >>> 32) ^ Double.doubleToLongBits(score);
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= level.hashCode();
        return h;
    }

}
