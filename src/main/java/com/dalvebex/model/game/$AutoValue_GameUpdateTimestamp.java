/*
 * Immutable pair of a required id string and a long timestamp, with equality and hashing based on
 * both values.
 */
package com.dalvebex.model.game;

abstract class $AutoValue_GameUpdateTimestamp extends GameUpdateTimestamp {

  private final String id;
  private final long update_timestamp;

  $AutoValue_GameUpdateTimestamp(
      String id,
      long update_timestamp) {
    // Rejecting null here is what lets equals and hashCode call id methods without a null guard.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.update_timestamp = update_timestamp;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public long update_timestamp() {
    return update_timestamp;
  }

  @Override
  public String toString() {
    return "GameUpdateTimestamp{"
        + "id=" + id + ", "
        + "update_timestamp=" + update_timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameUpdateTimestamp) {
      GameUpdateTimestamp that = (GameUpdateTimestamp) o;
      // Reads the other side through its accessors, so it can equal any GameUpdateTimestamp, not
      // just this class.
      return (this.id.equals(that.id()))
           && (this.update_timestamp == that.update_timestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // Folds 64 bits into 32: for 0x100000002, (1) ^ 0x100000002 = 0x100000003, and the int
    // compound assignment keeps the low 32 bits, giving 3 before the XOR with h.
    h ^= (update_timestamp >>> 32) ^ update_timestamp;
    return h;
  }

}
