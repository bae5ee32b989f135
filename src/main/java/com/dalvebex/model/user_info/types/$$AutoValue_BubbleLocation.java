/*
 * Holds an immutable location of an optional city name, float latitude and longitude, and optional
 * creation and update timestamps, with value-based equals, hashCode and toString. The constructor
 * stores each value once, and the accessors return them unchanged. equals and hashCode read the
 * same five fields, so equal objects always hash alike.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

/**
 * Abstract and package-private, so instances come only from a concrete subclass in this package
 * that calls the constructor below.
 */
abstract class $$AutoValue_BubbleLocation extends BubbleLocation {

    private final String city;
    private final float lat;
    private final float lon;
    private final ZonedDateTime created_at;
    private final ZonedDateTime updated_at;

    /**
     * No argument is checked: city and both timestamps may be null, and lat and lon accept any
     * float, NaN included.
     */
    $$AutoValue_BubbleLocation(
            @Nullable String city,
            float lat,
            float lon,
            @Nullable ZonedDateTime created_at,
            @Nullable ZonedDateTime updated_at) {
        this.city = city;
        this.lat = lat;
        this.lon = lon;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    @Nullable
    @Override
    public String city() {
        return city;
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
        // Null fields print as the text null, e.g. BubbleLocation{city=null, lat=1.5, lon=2.0,
        // created_at=null, updated_at=null}.
        return "BubbleLocation{"
                + "city=" + city + ", "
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
        // Accepts any BubbleLocation, not only this class, and reads the other object through its
        // accessors. A nullable field matches only when both sides are null or equals agrees.
        if (o instanceof BubbleLocation) {
            BubbleLocation that = (BubbleLocation) o;
            // Floats are compared by bit pattern, so two NaN values match while 0.0f and -0.0f do
            // not; this keeps equals consistent with hashCode. ZonedDateTime.equals also compares
            // the zone, so the same instant in two zones is unequal.
            return ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
                    && (Float.floatToIntBits(this.lat) == Float.floatToIntBits(that.lat()))
                    && (Float.floatToIntBits(this.lon) == Float.floatToIntBits(that.lon()))
                    && ((this.created_at == null) ? (that.created_at() == null) : this.created_at.equals(that.created_at()))
                    && ((this.updated_at == null) ? (that.updated_at() == null) : this.updated_at.equals(that.updated_at()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with
        // overflow wrapping silently and null adding 0. For example, a null city gives 1 * 1000003
        // ^ 0 = 1000003 before lat is folded in.
        h *= 1000003;
        h ^= (this.city == null) ? 0 : this.city.hashCode();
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
