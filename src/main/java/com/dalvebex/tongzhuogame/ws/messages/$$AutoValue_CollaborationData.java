/*
 * Pairs a required MatchUser with a required Collaboration; equality and hashing combine the two
 * members' own equals and hashCode.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_CollaborationData extends CollaborationData {

    private final MatchUser user;
    private final Collaboration collaboration;

    /**
     * Throws NullPointerException naming the first null argument, checking user before
     * collaboration; because neither field can be null, later code never needs null checks on
     * either accessor.
     */
    $$AutoValue_CollaborationData(
            MatchUser user,
            Collaboration collaboration) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (collaboration == null) {
            throw new NullPointerException("Null collaboration");
        }
        this.collaboration = collaboration;
    }

    @Override
    public MatchUser user() {
        return user;
    }

    @Override
    public Collaboration collaboration() {
        return collaboration;
    }

    @Override
    public String toString() {
        return "CollaborationData{"
                + "user=" + user
                + ", collaboration=" + collaboration
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationData) {
            CollaborationData that = (CollaborationData) o;
            return (this.user.equals(that.user()))
                    && (this.collaboration.equals(that.collaboration()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each member in turn, multiplies by 1000003 and then xors in that
        // member's hash, so the result depends on both members.
        int h = 1;
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= collaboration.hashCode();
        return h;
    }

}
