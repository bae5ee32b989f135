/*
 * Immutable ranking entry pairing a BasicUser with an int point value and an int gift amount. It
 * provides accessors, toString and value-based equals and hashCode that depend on user being
 * non-null.
 */
package com.dalvebex.model.user_info.types;

abstract class $$AutoValue_RoomPointRankData extends RoomPointRankData {

    private final BasicUser user;
    private final int point;
    private final int gift_amount;

    $$AutoValue_RoomPointRankData(
            BasicUser user,
            int point,
            int gift_amount)
    {
        // User is the only reference field and must be non-null. The two int counts are accepted
        // as is, including zero or negative values.
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.point = point;
        this.gift_amount = gift_amount;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public int point() {
        return point;
    }

    @Override
    public int gift_amount() {
        return gift_amount;
    }

    @Override
    public String toString() {
        return "RoomPointRankData{"
                + "user=" + user
                + ", point=" + point
                + ", gift_amount=" + gift_amount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal when the users are equal and both counts match exactly. Any RoomPointRankData
        // implementation can compare equal through its accessors.
        if (o instanceof RoomPointRankData) {
            RoomPointRankData that = (RoomPointRankData) o;
            return (this.user.equals(that.user()))
                    && (this.point == that.point())
                    && (this.gift_amount == that.gift_amount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // User's hash goes in first, then point, then gift_amount, each after multiplying by
        // 1000003, so swapping point and gift_amount values normally changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.point;
        h *= 1000003;
        h ^= this.gift_amount;
        return h;
    }

}
