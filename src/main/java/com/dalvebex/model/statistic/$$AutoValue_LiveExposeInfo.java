/*
 * Immutable value holder for one live exposure record: a long id, the is_follow, rank and expose
 * integers, and a has_packet flag. Every field is primitive, so the constructor does no null
 * checks and equals compares everything with ==. hashCode mixes each field in declaration order
 * with the multiplier 1000003.
 */
package com.dalvebex.model.statistic;

abstract class $$AutoValue_LiveExposeInfo extends LiveExposeInfo {
    private final long id;
    /**
     * Stored as an int, not a boolean, and compared and hashed as a plain integer, so any int
     * value is kept as given.
     */
    private final int is_follow;
    private final int rank;
    private final int expose;
    private final boolean has_packet;

    $$AutoValue_LiveExposeInfo(
            long id,
            int is_follow,
            int rank,
            int expose,
            boolean has_packet) {
        this.id = id;
        this.is_follow = is_follow;
        this.rank = rank;
        this.expose = expose;
        this.has_packet = has_packet;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public int is_follow() {
        return is_follow;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Override
    public int expose() {
        return expose;
    }

    @Override
    public boolean has_packet() {
        return has_packet;
    }

    @Override
    public String toString() {
        return "LiveExposeInfo{"
                + "id=" + id
                + ", is_follow=" + is_follow
                + ", rank=" + rank
                + ", expose=" + expose
                + ", has_packet=" + has_packet
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveExposeInfo) {
            LiveExposeInfo that = (LiveExposeInfo) o;
            // Any LiveExposeInfo with matching accessor values counts as equal, whatever its
            // concrete class.
            return (this.id == that.id())
                    && (this.is_follow == that.is_follow())
                    && (this.rank == that.rank())
                    && (this.expose == that.expose())
                    && (this.has_packet == that.has_packet());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // XORs the upper and lower halves of the 64-bit id so that all of its bits affect the int
        // hash.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= is_follow;
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose;
        h$ *= 1000003;
        // has_packet contributes 1231 when true and 1237 when false, matching Boolean.hashCode.
        h$ ^= has_packet ? 1231 : 1237;
        return h$;
    }

}
