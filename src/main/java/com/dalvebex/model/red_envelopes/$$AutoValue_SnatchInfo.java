/*
 * Immutable value holder that pairs a target uid, a points count and a best flag with a required
 * BasicUser. The constructor rejects a null user, which lets equals and hashCode call user.equals
 * and user.hashCode without null guards.
 */
package com.dalvebex.model.red_envelopes;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $$AutoValue_SnatchInfo extends SnatchInfo {

    private final long to_uid;
    private final int points;
    private final boolean is_best;
    private final BasicUser user;

    $$AutoValue_SnatchInfo(
            long to_uid,
            int points,
            boolean is_best,
            BasicUser user) {
        this.to_uid = to_uid;
        this.points = points;
        this.is_best = is_best;
        // Only user is checked; the primitives need no check.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public long to_uid() {
        return to_uid;
    }

    @Override
    public int points() {
        return points;
    }

    @Override
    public boolean is_best() {
        return is_best;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "SnatchInfo{"
                + "to_uid=" + to_uid
                + ", points=" + points
                + ", is_best=" + is_best
                + ", user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SnatchInfo) {
            SnatchInfo that = (SnatchInfo) o;
            // Equality also depends on BasicUser.equals, so how that class defines equality
            // decides whether two SnatchInfo objects match.
            return (this.to_uid == that.to_uid())
                    && (this.points == that.points())
                    && (this.is_best == that.is_best())
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((to_uid >>> 32) ^ to_uid);
        h *= 1000003;
        h ^= points;
        h *= 1000003;
        // true mixes in 1231 and false 1237, the same values as Boolean.hashCode.
        h ^= is_best ? 1231 : 1237;
        h *= 1000003;
        // Dereferenced without a guard; this relies on the constructor's non-null rule for user.
        h ^= user.hashCode();
        return h;
    }

}
