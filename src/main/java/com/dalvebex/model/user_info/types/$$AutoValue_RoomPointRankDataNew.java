/*
 * Immutable ranking result holding a long point total and a non-null list of RoomPointRankData
 * entries. It provides accessors, toString and value-based equality over both fields.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $$AutoValue_RoomPointRankDataNew extends RoomPointRankDataNew {

    private final long point_amount;
    private final List<RoomPointRankData> rank;

    $$AutoValue_RoomPointRankDataNew(
            long point_amount,
            List<RoomPointRankData> rank)
    {
        // Point_amount may be any long. The rank list is kept by reference, must be non-null, and
        // may be empty.
        this.point_amount = point_amount;
        if (rank == null) {
            throw new NullPointerException("Null rank");
        }
        this.rank = rank;
    }

    @Override
    public long point_amount() {
        return point_amount;
    }

    @Override
    public List<RoomPointRankData> rank() {
        return rank;
    }

    @Override
    public String toString() {
        return "RoomPointRankDataNew{"
                + "point_amount=" + point_amount
                + ", rank=" + rank
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomPointRankDataNew) {
            RoomPointRankDataNew that = (RoomPointRankDataNew) o;
            return (this.point_amount == that.point_amount())
                    && (this.rank.equals(that.rank()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The long is folded to 32 bits by XOR-ing its high half onto its low half before the
        // compound assignment narrows it to int. For 0x0000000100000007 this gives 1 ^ 7 = 6.
        h ^= (point_amount >>> 32) ^ point_amount;
        h *= 1000003;
        h ^= this.rank.hashCode();
        return h;
    }

}
