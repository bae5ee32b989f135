/*
 * Immutable pair of counts, online users and stars, compared and hashed by value.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $AutoValue_SyncData extends SyncData {

  private final int online_user_count;

  private final int star_count;

  $AutoValue_SyncData(
      int online_user_count,
      int star_count) {
    this.online_user_count = online_user_count;
    this.star_count = star_count;
  }

  @Override
  public int online_user_count() {
    return online_user_count;
  }

  @Override
  public int star_count() {
    return star_count;
  }

  @Override
  public String toString() {
    return "SyncData{"
        + "online_user_count=" + online_user_count + ", "
        + "star_count=" + star_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncData) {
      SyncData that = (SyncData) o;
      // Accepts any SyncData and compares both counts through its accessors.
      return (this.online_user_count == that.online_user_count())
           && (this.star_count == that.star_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Int arithmetic wraps: online_user_count 2 and star_count 3 give 1000003 XOR 2 = 1000001,
    // which times 1000003 wraps to -723379965, and XOR 3 then gives -723379968.
    int h = 1;
    h *= 1000003;
    h ^= online_user_count;
    h *= 1000003;
    h ^= star_count;
    return h;
  }

}
