/*
 * Immutable wrapper around a single int count, which is compared and hashed by its value.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_SuperFeedLeftCount extends SuperFeedLeftCount {

    private final int left_count;

    $AutoValue_SuperFeedLeftCount(
            int left_count) {
        // Any int is stored as given, with no range check, so negative values are kept.
        this.left_count = left_count;
    }

    @Override
    public int left_count() {
        return left_count;
    }

    @Override
    public String toString() {
        return "SuperFeedLeftCount{"
                + "left_count=" + left_count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SuperFeedLeftCount) {
            SuperFeedLeftCount that = (SuperFeedLeftCount) o;
            // Equal when the other SuperFeedLeftCount reports the same count through its accessor.
            return (this.left_count == that.left_count());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For left_count 4 this gives 1 * 1000003 = 1000003, and then 1000003 ^ 4 = 1000007.
        int h = 1;
        h *= 1000003;
        h ^= this.left_count;
        return h;
    }

}
