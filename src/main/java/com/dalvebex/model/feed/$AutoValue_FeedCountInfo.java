/*
 * Wraps a single int, free_times, as an immutable value whose equals, hashCode and toString depend
 * only on that int.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_FeedCountInfo extends FeedCountInfo {

    private final int free_times;

    $AutoValue_FeedCountInfo(
            int free_times) {
        this.free_times = free_times;
    }

    @Override
    public int free_times() {
        return free_times;
    }

    @Override
    public String toString() {
        return "FeedCountInfo{"
                + "free_times=" + free_times
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FeedCountInfo with the same free_times is equal, whatever its class.
        if (o instanceof FeedCountInfo) {
            FeedCountInfo that = (FeedCountInfo) o;
            return (this.free_times == that.free_times());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With free_times 5, h becomes 1000003 after the multiply and then 1000003 ^ 5 = 1000006.
        // With 0, it stays 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.free_times;
        return h;
    }

}
