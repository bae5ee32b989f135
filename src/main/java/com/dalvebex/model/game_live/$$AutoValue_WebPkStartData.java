/*
 * Holds two int counters, fixed at construction. equals compares both with ==, and hashCode mixes
 * them in the same order.
 */
package com.dalvebex.model.game_live;

abstract class $$AutoValue_WebPkStartData extends WebPkStartData {

    private final int rank_fighting_remaining;
    private final int rank_displaying_remaining;

    $$AutoValue_WebPkStartData(
            int rank_fighting_remaining,
            int rank_displaying_remaining) {
        this.rank_fighting_remaining = rank_fighting_remaining;
        this.rank_displaying_remaining = rank_displaying_remaining;
    }

    @Override
    public int rank_fighting_remaining() {
        return rank_fighting_remaining;
    }

    @Override
    public int rank_displaying_remaining() {
        return rank_displaying_remaining;
    }

    @Override
    public String toString() {
        return "WebPkStartData{"
            + "rank_fighting_remaining=" + rank_fighting_remaining
            + ", rank_displaying_remaining=" + rank_displaying_remaining
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebPkStartData) {
            WebPkStartData that = (WebPkStartData) o;
            // Matches any WebPkStartData whose two accessors return the same ints, whatever its
            // concrete class.
            return (this.rank_fighting_remaining == that.rank_fighting_remaining())
                && (this.rank_displaying_remaining == that.rank_displaying_remaining());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example for (2, 0): 1 * 1000003 = 1000003, XOR 2 gives 1000001; times 1000003 is
        // 1000004000003, which wraps to -723379965, and XOR 0 leaves -723379965.
        int h = 1;
        h *= 1000003;
        h ^= rank_fighting_remaining;
        h *= 1000003;
        h ^= rank_displaying_remaining;
        return h;
    }
}
