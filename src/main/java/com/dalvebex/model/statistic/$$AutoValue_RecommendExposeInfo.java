/*
 * Immutable value holder for one recommendation exposure record: a user id, a rank and an exposure
 * count, all primitive. equals accepts any RecommendExposeInfo whose three accessors match, and
 * hashCode mixes the fields in declaration order.
 */
package com.dalvebex.model.statistic;

abstract class $$AutoValue_RecommendExposeInfo extends RecommendExposeInfo {
    private final long uid;
    private final int rank;
    private final int expose;

    $$AutoValue_RecommendExposeInfo(
            long uid,
            int rank,
            int expose) {
        this.uid = uid;
        this.rank = rank;
        this.expose = expose;
    }

    @Override
    public long uid() {
        return uid;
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
        return "RecommendExposeInfo{"
                + "uid=" + uid
                + ", rank=" + rank
                + ", expose=" + expose
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecommendExposeInfo) {
            RecommendExposeInfo that = (RecommendExposeInfo) o;
            // All three fields are primitive, so == is enough and no null handling is needed.
            return (this.uid == that.uid())
                    && (this.rank == that.rank())
                    && (this.expose == that.expose());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The long uid is folded to an int by XORing its high 32 bits into its low 32 bits before
        // the cast.
        h$ ^= (int) ((uid >>> 32) ^ uid);
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose;
        return h$;
    }

}
