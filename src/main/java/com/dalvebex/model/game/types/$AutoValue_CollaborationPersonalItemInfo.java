/*
 * Immutable value that pairs a required unit string with an optional list of per-user entries; a
 * null list is an accepted state that equals and hashCode both handle.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_CollaborationPersonalItemInfo extends CollaborationPersonalItemInfo {

    private final String unit;
    private final List<CollaborationPersonalItemData> rank;

    $AutoValue_CollaborationPersonalItemInfo(
            String unit,
            @Nullable List<CollaborationPersonalItemData> rank) {
        if (unit == null) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
        // The list reference is kept as passed, so later changes made through the caller's
        // reference alter what equals, hashCode and toString see.
        this.rank = rank;
    }

    @Override
    public String unit() {
        return unit;
    }

    @Nullable
    @Override
    public List<CollaborationPersonalItemData> rank() {
        return rank;
    }

    @Override
    public String toString() {
        return "CollaborationPersonalItemInfo{"
                + "unit=" + unit + ", "
                + "rank=" + rank
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationPersonalItemInfo) {
            CollaborationPersonalItemInfo that = (CollaborationPersonalItemInfo) o;
            // A null rank matches only another null rank; two non-null lists match element by
            // element, in order, through each entry's own equals.
            return (this.unit.equals(that.unit()))
                    && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= unit.hashCode();
        h *= 1000003;
        h ^= (rank == null) ? 0 : rank.hashCode();
        return h;
    }
}
