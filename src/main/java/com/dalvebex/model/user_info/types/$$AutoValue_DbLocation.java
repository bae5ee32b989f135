/*
 * Holds an immutable location of float latitude and longitude plus optional creation and update
 * timestamps, with value-based equals, hashCode and toString. The fields are fixed by the
 * constructor. equals and hashCode both cover all four fields in the same order, which keeps them
 * consistent.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

/**
 * Package-private and abstract, so only a concrete subclass in this package can create instances.
 */
abstract class $$AutoValue_DbLocation extends DbLocation {

    private final float lat;
    private final float lon;
    private final ZonedDateTime created_at;
    private final ZonedDateTime updated_at;

    /**
     * lat and lon are primitives and cannot be null, but NaN is stored as given; the timestamps
     * are stored without a null check.
     */
    $$AutoValue_DbLocation(
            float lat,
            float lon,
            @Nullable ZonedDateTime created_at,
            @Nullable ZonedDateTime updated_at) {
        this.lat = lat;
        this.lon = lon;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    @Override
    public float lat() {
        return lat;
    }

    @Override
    public float lon() {
        return lon;
    }

    @Nullable
    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    @Nullable
    @Override
    public ZonedDateTime updated_at() {
        return updated_at;
    }

    @Override
    public String toString() {
        return "DbLocation{"
                + "lat=" + lat + ", "
                + "lon=" + lon + ", "
                + "created_at=" + created_at + ", "
                + "updated_at=" + updated_at
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DbLocation) {
            DbLocation that = (DbLocation) o;
            // Any DbLocation matches through its accessors. floatToIntBits makes NaN equal to NaN
            // and keeps 0.0f apart from -0.0f, as the hash does.
            return (Float.floatToIntBits(this.lat) == Float.floatToIntBits(that.lat()))
                    && (Float.floatToIntBits(this.lon) == Float.floatToIntBits(that.lon()))
                    && ((this.created_at == null) ? (that.created_at() == null) : this.created_at.equals(that.created_at()))
                    && ((this.updated_at == null) ? (that.updated_at() == null) : this.updated_at.equals(that.updated_at()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplying by 1000003 before each XOR makes the result depend on field order. Null
        // timestamps contribute 0, so a null and a timestamp whose hash is 0 differ only through
        // equals.
        h *= 1000003;
        h ^= Float.floatToIntBits(this.lat);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.lon);
        h *= 1000003;
        h ^= (this.created_at == null) ? 0 : this.created_at.hashCode();
        h *= 1000003;
        h ^= (this.updated_at == null) ? 0 : this.updated_at.hashCode();
        return h;
    }

}
