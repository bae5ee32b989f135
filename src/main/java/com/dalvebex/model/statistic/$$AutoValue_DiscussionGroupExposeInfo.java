/*
 * Immutable value holder for one discussion-group exposure record: a numeric id, a rank, an
 * exposure count and a required type string. The constructor rejects a null type, which lets
 * equals and hashCode call type's methods directly. Equality holds against any
 * DiscussionGroupExposeInfo whose four accessors return matching values.
 */
package com.dalvebex.model.statistic;

abstract class $$AutoValue_DiscussionGroupExposeInfo extends DiscussionGroupExposeInfo {
    private final long id;
    private final int rank;
    private final int expose;
    private final String type;

    $$AutoValue_DiscussionGroupExposeInfo(
            long id,
            int rank,
            int expose,
            String type) {
        this.id = id;
        this.rank = rank;
        this.expose = expose;
        // This is the only null check, because type is the only reference field.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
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
    public String type() {
        return type;
    }

    @Override
    public String toString() {
        return "DiscussionGroupExposeInfo{"
                + "id=" + id
                + ", rank=" + rank
                + ", expose=" + expose
                + ", type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DiscussionGroupExposeInfo) {
            DiscussionGroupExposeInfo that = (DiscussionGroupExposeInfo) o;
            // The three primitives are compared with ==, and type is compared by content with
            // equals.
            return (this.id == that.id())
                    && (this.rank == that.rank())
                    && (this.expose == that.expose())
                    && (this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit id into an int by XORing its upper and lower 32 bits, so ids that
        // differ only in the upper half still hash differently.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        return h$;
    }

}
