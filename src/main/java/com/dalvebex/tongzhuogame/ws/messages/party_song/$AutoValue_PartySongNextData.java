/*
 * Holds the next song's position, the total song count and its PartySongInfo, with value equality,
 * hashing and a readable toString. song_info must be non-null, which the constructor enforces and
 * equals and hashCode rely on.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

abstract class $AutoValue_PartySongNextData extends PartySongNextData {

  private final int current;
  private final int song_amount;
  private final PartySongInfo song_info;

  $AutoValue_PartySongNextData(
      int current,
      int song_amount,
      PartySongInfo song_info) {
    this.current = current;
    this.song_amount = song_amount;
    // No instance can hold a null song_info, so song_info.equals and song_info.hashCode below need
    // no guard.
    if (song_info == null) {
      throw new NullPointerException("Null song_info");
    }
    this.song_info = song_info;
  }

  @Override
  public int current() {
    return current;
  }

  @Override
  public int song_amount() {
    return song_amount;
  }

  @Override
  public PartySongInfo song_info() {
    return song_info;
  }

  @Override
  public String toString() {
    return "PartySongNextData{"
         + "current=" + current + ", "
         + "song_amount=" + song_amount + ", "
         + "song_info=" + song_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartySongNextData) {
      PartySongNextData that = (PartySongNextData) o;
      // The int fields are compared first, and song_info is compared only if both ints match.
      return (this.current == that.current())
           && (this.song_amount == that.song_amount())
           && (this.song_info.equals(that.song_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For example, with current 1: 1000003 is odd, so 1000003 ^ 1 = 1000002 before the next
    // multiply.
    h ^= this.current;
    h *= 1000003;
    h ^= this.song_amount;
    h *= 1000003;
    h ^= this.song_info.hashCode();
    return h;
  }

}
