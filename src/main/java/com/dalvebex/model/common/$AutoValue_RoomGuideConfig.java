/*
 * Immutable pair of long values, display_duration and display_interval, with equals, hashCode and
 * toString over both; neither is checked, so zero or negative values are stored as given.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_RoomGuideConfig extends RoomGuideConfig {

  private final long display_duration;
  private final long display_interval;

  $AutoValue_RoomGuideConfig(
      long display_duration,
      long display_interval) {
    this.display_duration = display_duration;
    this.display_interval = display_interval;
  }

  @Override
  public long display_duration() {
    return display_duration;
  }

  @Override
  public long display_interval() {
    return display_interval;
  }

  @Override
  public String toString() {
    return "RoomGuideConfig{"
        + "display_duration=" + display_duration + ", "
        + "display_interval=" + display_interval
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoomGuideConfig) {
      RoomGuideConfig that = (RoomGuideConfig) o;
      return (this.display_duration == that.display_duration())
           && (this.display_interval == that.display_interval());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded to an int by XORing its upper 32 bits into its lower 32, so a value
    // below 2^32 such as 5000 contributes itself unchanged.
    h$ ^= (int) ((display_duration >>> 32) ^ display_duration);
    h$ *= 1000003;
    h$ ^= (int) ((display_interval >>> 32) ^ display_interval);
    return h$;
  }

}
