/*
 * Immutable value holder for one voice exposure record: an id, a rank and an exposure count, all
 * primitive. equals matches any VoiceExposeInfo with the same three accessor values, and hashCode
 * mixes them in declaration order.
 */
package com.dalvebex.model.statistic;

abstract class $$AutoValue_VoiceExposeInfo extends VoiceExposeInfo {
    private final long id;
    private final int rank;
    private final int expose;

    $$AutoValue_VoiceExposeInfo(
            long id,
            int rank,
            int expose) {
        this.id = id;
        this.rank = rank;
        this.expose = expose;
    }

    @Override
    public long id() {
        return id;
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
    public String toString() {
        return "VoiceExposeInfo{"
                + "id=" + id
                + ", rank=" + rank
                + ", expose=" + expose
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VoiceExposeInfo) {
            VoiceExposeInfo that = (VoiceExposeInfo) o;
            // Every field is primitive, so == compares them and no field can be null.
            return (this.id == that.id())
                    && (this.rank == that.rank())
                    && (this.expose == that.expose());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The long id is folded to an int by XORing its high 32 bits into its low 32 bits, so the
        // upper bits are not lost.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose;
        return h$;
    }

}
