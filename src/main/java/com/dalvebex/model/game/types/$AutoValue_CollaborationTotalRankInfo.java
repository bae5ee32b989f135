/*
 * Immutable page of combined rankings: a required list of pair entries, a required unit string,
 * and an int page number stored without any range check.
 */
package com.dalvebex.model.game.types;

import java.util.List;

abstract class $AutoValue_CollaborationTotalRankInfo extends CollaborationTotalRankInfo {

    private final List<CollaborationTotalItemData> rank;
    private final String unit;
    private final int page;

    $AutoValue_CollaborationTotalRankInfo(
            List<CollaborationTotalItemData> rank,
            String unit,
            int page) {
        if (rank == null) {
            throw new NullPointerException("Null rank");
        }
        // The list is stored by reference, so equality and hashing follow any later change to its
        // contents.
        this.rank = rank;
        if (unit == null) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
        this.page = page;
    }

    @Override
    public List<CollaborationTotalItemData> rank() {
        return rank;
    }

    @Override
    public String unit() {
        return unit;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public String toString() {
        return "CollaborationTotalRankInfo{"
                + "rank=" + rank + ", "
                + "unit=" + unit + ", "
                + "page=" + page
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationTotalRankInfo) {
            CollaborationTotalRankInfo that = (CollaborationTotalRankInfo) o;
            // Two pages are equal only when their entries match element by element in the same
            // order, their unit text matches and their page numbers are equal.
            return (this.rank.equals(that.rank()))
                    && (this.unit.equals(that.unit()))
                    && (this.page == that.page());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= rank.hashCode();
        h *= 1000003;
        h ^= unit.hashCode();
        h *= 1000003;
        // page is XORed in unchanged, so zero or negative values are accepted and only perturb the
        // hash.
        h ^= page;
        return h;
    }

}
