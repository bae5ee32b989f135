/*
 * Immutable value holding a long uid, two float coordinates and a ZonedDateTime. The constructor
 * rejects a null time, and equals, hashCode and toString all cover the four fields.
 */
package com.dalvebex.model.user_info.types;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_ResultLocation extends ResultLocation {

  private final long uid;
  private final float lat;
  private final float lon;
  private final ZonedDateTime updated_at;

  $AutoValue_ResultLocation(
      long uid,
      float lat,
      float lon,
      ZonedDateTime updated_at) {
    this.uid = uid;
    this.lat = lat;
    this.lon = lon;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResultLocation) {
      ResultLocation that = (ResultLocation) o;
      // Floats are compared by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f, which
      // matches how hashCode treats them.
      return (this.uid == that.uid())
           && (Float.floatToIntBits(this.lat) == Float.floatToIntBits(that.lat()))
           && (Float.floatToIntBits(this.lon) == Float.floatToIntBits(that.lon()))
           && (this.updated_at.equals(that.updated_at()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The high 32 bits are XOR-ed into the low ones before the compound assignment narrows the
    // result to int. For uid 0x100000005 this gives 1 ^ 5 = 4 in the low word.
    h ^= (this.uid >>> 32) ^ this.uid;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.lat);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.lon);
    h *= 1000003;
    h ^= this.updated_at.hashCode();
    return h;
  }

  @Override
  public float lat() {
    return lat;
  }

  @Override
  public float lon() {
    return lon;
  }

  @Override
  public String toString() {
    return "ResultLocation{"
         + "uid=" + uid + ", "
         + "lat=" + lat + ", "
         + "lon=" + lon + ", "
         + "updated_at=" + updated_at
        + "}";
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

}
