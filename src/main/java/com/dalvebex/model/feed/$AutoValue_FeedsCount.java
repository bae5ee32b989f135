/*
 * Immutable pair of two int counters. Equality and hashing compare both counters.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_FeedsCount extends FeedsCount {

    private final int feed_count;
    private final int feed_star_count;

    /**
     * No checks are made, so any int is accepted for either count, including negative values.
     */
    $AutoValue_FeedsCount(
            int feed_count,
            int feed_star_count) {
        this.feed_count = feed_count;
        this.feed_star_count = feed_star_count;
    }

    @Override
    public int feed_count() {
        return feed_count;
    }

    @Override
    public int feed_star_count() {
        return feed_star_count;
    }

    @Override
    public String toString() {
        return "FeedsCount{"
                + "feed_count=" + feed_count + ", "
                + "feed_star_count=" + feed_star_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedsCount) {
            FeedsCount that = (FeedsCount) o;
            return (this.feed_count == that.feed_count())
                    && (this.feed_star_count == that.feed_star_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For feed_count 2, the first two steps give 1 * 1000003 = 1000003 and then 1000003 ^ 2 =
        // 1000001. That value is multiplied again and feed_star_count is XOR-ed in, with the int
        // arithmetic wrapping on overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.feed_count;
        h *= 1000003;
        h ^= this.feed_star_count;
        return h;
    }

}
