/*
 * Immutable summary of a red envelope's snatch progress as three ints: count, coin_amount and
 * total_count. With only primitive fields there are no null checks. equals accepts any
 * RedEnvelopeSnatchList.SnatchInfo with equal values, and hashCode folds the three ints in that
 * order.
 */
package com.dalvebex.model.red_envelopes;

abstract class $AutoValue_RedEnvelopeSnatchList_SnatchInfo extends RedEnvelopeSnatchList.SnatchInfo {

    private final int count;
    private final int coin_amount;
    private final int total_count;

    $AutoValue_RedEnvelopeSnatchList_SnatchInfo(
            int count,
            int coin_amount,
            int total_count) {
        this.count = count;
        this.coin_amount = coin_amount;
        this.total_count = total_count;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public int total_count() {
        return total_count;
    }

    @Override
    public String toString() {
        // The label is "SnatchInfo", the same prefix the package-level SnatchInfo prints, so the
        // log text alone does not show which type it was.
        return "SnatchInfo{"
                + "count=" + count
                + ", coin_amount=" + coin_amount
                + ", total_count=" + total_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedEnvelopeSnatchList.SnatchInfo) {
            RedEnvelopeSnatchList.SnatchInfo that = (RedEnvelopeSnatchList.SnatchInfo) o;
            return (this.count == that.count())
                    && (this.coin_amount == that.coin_amount())
                    && (this.total_count == that.total_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Order matters: each earlier field is multiplied again before the next is mixed in, so
        // swapping the values of count and total_count usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= count;
        h *= 1000003;
        h ^= coin_amount;
        h *= 1000003;
        h ^= total_count;
        return h;
    }

}
