/*
 * Immutable value holder for one feed exposure record: a required string id, plus rank, expose and
 * loc integers. The constructor rejects a null id, so equals and hashCode use id's methods without
 * guarding. Equality holds against any FeedExposeInfo whose four accessors match.
 */
package com.dalvebex.model.statistic;

abstract class $$AutoValue_FeedExposeInfo extends FeedExposeInfo {
    private final String id;
    private final int rank;
    private final int expose;
    private final int loc;

    $$AutoValue_FeedExposeInfo(
            String id,
            int rank,
            int expose,
            int loc) {
        // id is the only reference field, so it is the only one that needs a null check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.rank = rank;
        this.expose = expose;
        this.loc = loc;
    }

    @Override
    public String id() {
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
    public int loc() {
        return loc;
    }

    @Override
    public String toString() {
        return "FeedExposeInfo{"
                + "id=" + id
                + ", rank=" + rank
                + ", expose=" + expose
                + ", loc=" + loc
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedExposeInfo) {
            FeedExposeInfo that = (FeedExposeInfo) o;
            // id is compared by content, so two records whose ids are equal but separate strings
            // still match.
            return (this.id.equals(that.id()))
                    && (this.rank == that.rank())
                    && (this.expose == that.expose())
                    && (this.loc == that.loc());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The string id goes first in the hash mix, and each later int field is XORed in after
        // another multiply by 1000003.
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose;
        h$ *= 1000003;
        h$ ^= loc;
        return h$;
    }

}
