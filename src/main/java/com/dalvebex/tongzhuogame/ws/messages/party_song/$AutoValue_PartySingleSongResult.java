/*
 * Holds the four values of a PartySingleSongResult and gives it value semantics. equals compares
 * field by field, hashCode mixes the same fields, and toString lists them. The three object fields
 * may be null, and both equals and hashCode treat null as a value in its own right rather than
 * failing.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import android.support.annotation.Nullable;

abstract class $AutoValue_PartySingleSongResult extends PartySingleSongResult {

  private final SongRecognizeResult recognize_result;
  private final PartySongNextData next_song;
  private final PartySongInfo song_info;
  private final int gift_coin_amount;

  $AutoValue_PartySingleSongResult(
      @Nullable SongRecognizeResult recognize_result,
      @Nullable PartySongNextData next_song,
      @Nullable PartySongInfo song_info,
      int gift_coin_amount) {
    this.recognize_result = recognize_result;
    this.next_song = next_song;
    this.song_info = song_info;
    this.gift_coin_amount = gift_coin_amount;
  }

  @Nullable
  @Override
  public SongRecognizeResult recognize_result() {
    return recognize_result;
  }

  @Nullable
  @Override
  public PartySongNextData next_song() {
    return next_song;
  }

  @Nullable
  @Override
  public PartySongInfo song_info() {
    return song_info;
  }

  @Override
  public int gift_coin_amount() {
    return gift_coin_amount;
  }

  @Override
  public String toString() {
    return "PartySingleSongResult{"
         + "recognize_result=" + recognize_result + ", "
         + "next_song=" + next_song + ", "
         + "song_info=" + song_info + ", "
         + "gift_coin_amount=" + gift_coin_amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's accessors, so any PartySingleSongResult
    // implementation with equal values counts as equal.
    if (o instanceof PartySingleSongResult) {
      PartySingleSongResult that = (PartySingleSongResult) o;
      // A nullable field matches only when both sides are null or when equals returns true.
      return ((this.recognize_result == null) ? (that.recognize_result() == null) : this.recognize_result.equals(that.recognize_result()))
           && ((this.next_song == null) ? (that.next_song() == null) : this.next_song.equals(that.next_song()))
           && ((this.song_info == null) ? (that.song_info() == null) : this.song_info.equals(that.song_info()))
           && (this.gift_coin_amount == that.gift_coin_amount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, with null counting as 0. With
    // every field null or 0, the result is 1000003 to the fourth power, kept to int range.
    int h = 1;
    h *= 1000003;
    h ^= (recognize_result == null) ? 0 : this.recognize_result.hashCode();
    h *= 1000003;
    h ^= (next_song == null) ? 0 : this.next_song.hashCode();
    h *= 1000003;
    h ^= (song_info == null) ? 0 : this.song_info.hashCode();
    h *= 1000003;
    // The multiplications overflow and wrap modulo 2^32, as all Java int arithmetic does.
    h ^= this.gift_coin_amount;
    return h;
  }

}
