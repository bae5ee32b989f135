/*
 * Holds one long record_id as an immutable value; equality, hash and string form depend on that id
 * alone.
 */
package com.dalvebex.model.statistic.types;

 abstract class $AutoValue_GameRecord extends GameRecord {

  private final long record_id;

   $AutoValue_GameRecord(
      long record_id) {
    this.record_id = record_id;
  }

  @Override
  public long record_id() {
    return record_id;
  }

  @Override
  public String toString() {
    return "GameRecord{"
        + "record_id=" + record_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameRecord) {
      GameRecord that = (GameRecord) o;
      return (this.record_id == that.record_id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves; e.g. id 1 gives 1000003 ^
    // 1 = 1000002.
    h ^= (int) ((record_id >>> 32) ^ record_id);
    return h;
  }

}
