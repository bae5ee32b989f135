/*
 * Wraps the single long start_timestamp with an accessor, equality on that value, a hashCode
 * derived from it and a toString.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_TimeStamp extends TimeStamp {

    private final long start_timestamp;

    $$AutoValue_TimeStamp(
            long start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    @Override
    public long start_timestamp() {
        return start_timestamp;
    }

    @Override
    public String toString() {
        return "TimeStamp{"
                + "start_timestamp=" + start_timestamp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimeStamp) {
            TimeStamp that = (TimeStamp) o;
            return (this.start_timestamp == that.start_timestamp());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the high and low 32 bits together as Long.hashCode does; for start_timestamp = 5
        // the term is 5, and 1000003 XOR 5 gives 1000006.
        h ^= (int) ((this.start_timestamp >>> 32) ^ this.start_timestamp);
        return h;
    }

}
