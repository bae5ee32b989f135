/*
 * Holds an immutable rain event made of a long id and an int duration, with value-based toString,
 * equals and hashCode. Equality holds for any RedenvelopeRainInfo with equal accessor results, and
 * hashCode mixes the same two values.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $AutoValue_RedenvelopeRainInfo extends RedenvelopeRainInfo {

    private final long redenvelope_rain_id;

    private final int duration;

    $AutoValue_RedenvelopeRainInfo(
            final long redenvelope_rain_id,
            final int duration) {
        this.redenvelope_rain_id = redenvelope_rain_id;
        this.duration = duration;
    }

    @Override
    public long redenvelope_rain_id() {
        return redenvelope_rain_id;
    }

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public String toString() {
        return "RedenvelopeRainInfo{"
                + "redenvelope_rain_id=" + redenvelope_rain_id
                + ", duration=" + duration
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RedenvelopeRainInfo) {
            RedenvelopeRainInfo that = (RedenvelopeRainInfo) o;
            return (this.redenvelope_rain_id == that.redenvelope_rain_id())
                    && (this.duration == that.duration());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // The long is folded into 32 bits before being XORed into h. For example, an id of
        // 0x100000001 folds to 0x100000000, whose low 32 bits are zero, so it leaves h unchanged,
        // just as an id of 0 does.
        h ^= (redenvelope_rain_id >>> 32) ^ redenvelope_rain_id;
        h *= 1000003;
        h ^= duration;
        return h;
    }

}
