/*
 * Immutable entry that links a double score to two required users, user and with_user.
 * Construction rejects null for either user, and equality and hashing cover all three fields.
 */
package com.dalvebex.model.game.types;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_CollaborationTotalItemData extends CollaborationTotalItemData {

    private final double score;
    private final BasicUser user;
    private final BasicUser with_user;

    $AutoValue_CollaborationTotalItemData(
            double score,
            BasicUser user,
            BasicUser with_user) {
        this.score = score;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (with_user == null) {
            throw new NullPointerException("Null with_user");
        }
        this.with_user = with_user;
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
    public BasicUser with_user() {
        return with_user;
    }

    @Override
    public String toString() {
        return "CollaborationTotalItemData{"
                + "score=" + score + ", "
                + "user=" + user + ", "
                + "with_user=" + with_user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationTotalItemData) {
            CollaborationTotalItemData that = (CollaborationTotalItemData) o;
            // Field order matters: an entry with user and with_user swapped is not equal, and
            // because each field is mixed in after a multiply, its hash generally differs too.
            return (Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.score()))
                    && (this.user.equals(that.user()))
                    && (this.with_user.equals(that.with_user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the same bit pattern that equals compares, so NaN scores hash alike and 0.0 and
        // -0.0 stay distinct; the compound assignment narrows the folded long to int.
        h ^= (Double.doubleToLongBits(score) >>> 32) ^ Double.doubleToLongBits(score);
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= with_user.hashCode();
        return h;
    }

}
