/*
 * Holds one int, remaining_times, as an immutable value that is compared and hashed by that number
 * alone.
 */
package com.dalvebex.model.game_live;

abstract class $AutoValue_RecommendTimes extends RecommendTimes {

    private final int remaining_times;

    $AutoValue_RecommendTimes(
            int remaining_times) {
        this.remaining_times = remaining_times;
    }

    @Override
    public int remaining_times() {
        return remaining_times;
    }

    @Override
    public String toString() {
        return "RecommendTimes{"
                + "remaining_times=" + remaining_times
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecommendTimes) {
            RecommendTimes that = (RecommendTimes) o;
            return this.remaining_times == that.remaining_times();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the count; e.g. 5 gives 1000006. XOR with a fixed constant is
        // one-to-one, so distinct counts always give distinct hashes.
        int h = 1000003;
        h ^= this.remaining_times;
        return h;
    }

}
