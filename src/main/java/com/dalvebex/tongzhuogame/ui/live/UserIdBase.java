/*
 * Holds a user id for a UsersSpeakEvent. Equality and hashing depend only on that id.
 */
package com.dalvebex.tongzhuogame.ui.live;

abstract class UserIdBase extends UsersSpeakEvent {

    private final long uid;

    UserIdBase(long l) {
        this.uid = l;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UsersSpeakEvent with the same uid, not only instances of this class.
        if (o instanceof UsersSpeakEvent) {
            UsersSpeakEvent that = (UsersSpeakEvent) o;
            return (this.uid == that.getUid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The high and low halves of the id are XORed, and the compound assignment keeps the low
        // 32 bits. For uid 5 this gives 1000003 ^ 5 = 1000006.
        h ^= (uid >>> 32) ^ uid;
        return h;
    }

    @Override
    public String toString() {
        return "LiveVolumeEvent{"
                + "uid=" + uid
                + "}";
    }

}
