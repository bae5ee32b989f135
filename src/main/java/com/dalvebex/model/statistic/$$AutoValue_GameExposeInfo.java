/*
 * Immutable value holder for one game exposure record: a required string id, the tag, rank and
 * expose integers, and an optional exp string. Only id is checked for null, while exp may be null
 * and is handled by a null-aware comparison in equals and hashCode. Two records are equal when all
 * five accessors match, with null exp values counting as equal to each other.
 */
package com.dalvebex.model.statistic;

import android.support.annotation.Nullable;

abstract class $$AutoValue_GameExposeInfo extends GameExposeInfo {
    private final String id;
    private final int tag;
    private final int rank;
    private final int expose;
    private final String exp;

    $$AutoValue_GameExposeInfo(
            String id,
            int tag,
            int rank,
            int expose,
            @Nullable String exp) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.tag = tag;
        this.rank = rank;
        this.expose = expose;
        this.exp = exp;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Override
    public int expose() {
        return expose;
    }

    @Nullable
    @Override
    public String exp() {
        return exp;
    }

    @Override
    public String toString() {
        return "GameExposeInfo{"
                + "id=" + id
                + ", tag=" + tag
                + ", rank=" + rank
                + ", expose=" + expose
                + ", exp=" + exp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameExposeInfo) {
            GameExposeInfo that = (GameExposeInfo) o;
            // The exp clause treats two null exps as equal and a null against a non-null as
            // unequal, and it never calls equals on null.
            return (this.id.equals(that.id()))
                    && (this.tag == that.tag())
                    && (this.rank == that.rank())
                    && (this.expose == that.expose())
                    && ((this.exp == null) ? (that.exp() == null) : this.exp.equals(that.exp()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= tag;
        h$ *= 1000003;
        h$ ^= rank;
        h$ *= 1000003;
        h$ ^= expose;
        h$ *= 1000003;
        // A null exp contributes 0, so a record with null exp hashes the same as one whose exp
        // string has hash 0.
        h$ ^= (exp == null) ? 0 : exp.hashCode();
        return h$;
    }

}
