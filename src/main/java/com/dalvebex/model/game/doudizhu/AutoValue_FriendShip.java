/*
 * Immutable value holding a user id and a following flag stored as an int, with equality and
 * hashing based on both fields.
 */
package com.dalvebex.model.game.doudizhu;

final class AutoValue_FriendShip extends FriendShip {

    private final long uid;
    private final int is_following;

    AutoValue_FriendShip(
            long uid,
            int is_following) {
        this.uid = uid;
        this.is_following = is_following;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public int is_following() {
        return is_following;
    }

    @Override
    public String toString() {
        return "FriendShip{"
                + "uid=" + uid
                + ", is_following=" + is_following
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FriendShip, not only this class, and compares through the accessors, so two
        // instances with the same uid and flag are equal.
        if (o instanceof FriendShip) {
            FriendShip that = (FriendShip) o;
            return ((this.uid == that.uid()))
                    && ((this.is_following == that.is_following()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in after multiplying by 1000003. The long uid is folded to an int by
        // XORing its high 32 bits into its low bits, so uid 1L<<32 contributes 1.
        int h = 1;
        h *= 1000003;
        h ^= (this.uid >>> 32) ^ this.uid;
        h *= 1000003;
        h ^= this.is_following;
        return h;
    }

}
