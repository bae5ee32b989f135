/*
 * Holds a long uid and a long room_id as an immutable value. equals matches any LiveCheckResult
 * whose accessors return the same two numbers, and toString prints them as
 * LiveCheckResult{uid=..., room_id=...}.
 */
package com.dalvebex.model.game_live;

 abstract class $AutoValue_LiveCheckResult extends LiveCheckResult {

  private final long uid;

  private final long room_id;

  $AutoValue_LiveCheckResult(
      long uid,
      long room_id) {
    this.uid = uid;
    this.room_id = room_id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long room_id() {
    return room_id;
  }

  @Override
  public String toString() {
    return "LiveCheckResult{"
        + "uid=" + uid + ", "
        + "room_id=" + room_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveCheckResult) {
      LiveCheckResult that = (LiveCheckResult) o;
      return (this.uid == that.uid())
           && (this.room_id == that.room_id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is reduced by XORing its upper and lower 32 bits before mixing, so values that
    // differ only in the upper half still change the hash. The compound assignment then keeps the
    // low 32 bits as an int.
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= (room_id >>> 32) ^ room_id;
    return h;
  }

}
