/*
 * Immutable activity entry in which every reference field is optional and stored without checks;
 * only remain_seconds, score and multiple are primitives. equals, hashCode and toString visit all
 * nine fields in declaration order. References use a null-aware comparison and hash to 0 when
 * null; primitives compare with ==.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_RoomActivityInfo extends RoomActivityInfo {

  private final String id;

  private final String icon;

  private final String url;

  private final long remain_seconds;

  private final Long duration_seconds;

  private final Long new_duration_seconds;

  private final String user_avatar_url;

  private final long score;

  private final int multiple;

  /**
   * duration_seconds and new_duration_seconds are boxed Longs and may be absent, while
   * remain_seconds is a primitive and always holds whatever number the caller passed.
   */
  $$AutoValue_RoomActivityInfo(
      @Nullable String id,
      @Nullable String icon,
      @Nullable String url,
      long remain_seconds,
      @Nullable Long duration_seconds,
      @Nullable Long new_duration_seconds,
      @Nullable String user_avatar_url,
      long score,
      int multiple) {
    this.id = id;
    this.icon = icon;
    this.url = url;
    this.remain_seconds = remain_seconds;
    this.duration_seconds = duration_seconds;
    this.new_duration_seconds = new_duration_seconds;
    this.user_avatar_url = user_avatar_url;
    this.score = score;
    this.multiple = multiple;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String icon() {
    return icon;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Override
  public long remain_seconds() {
    return remain_seconds;
  }

  @Nullable
  @Override
  public Long duration_seconds() {
    return duration_seconds;
  }

  @Nullable
  @Override
  public Long new_duration_seconds() {
    return new_duration_seconds;
  }

  @Nullable
  @Override
  public String user_avatar_url() {
    return user_avatar_url;
  }

  @Override
  public long score() {
    return score;
  }

  @Override
  public int multiple() {
    return multiple;
  }

  @Override
  public String toString() {
    return "RoomActivityInfo{"
        + "id=" + id + ", "
        + "icon=" + icon + ", "
        + "url=" + url + ", "
        + "remain_seconds=" + remain_seconds + ", "
        + "duration_seconds=" + duration_seconds + ", "
        + "new_duration_seconds=" + new_duration_seconds + ", "
        + "user_avatar_url=" + user_avatar_url + ", "
        + "score=" + score + ", "
        + "multiple=" + multiple
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoomActivityInfo) {
      RoomActivityInfo that = (RoomActivityInfo) o;
      // The form (this null ? that null : equals) lets an absent field match only an absent field.
      // Boxed Longs compare by value here, so equal durations match even when they are distinct
      // Long objects.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && (this.remain_seconds == that.remain_seconds())
           && ((this.duration_seconds == null) ? (that.duration_seconds() == null) : this.duration_seconds.equals(that.duration_seconds()))
           && ((this.new_duration_seconds == null) ? (that.new_duration_seconds() == null) : this.new_duration_seconds.equals(that.new_duration_seconds()))
           && ((this.user_avatar_url == null) ? (that.user_avatar_url() == null) : this.user_avatar_url.equals(that.user_avatar_url()))
           && (this.score == that.score())
           && (this.multiple == that.multiple());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    // The long is folded into 32 bits by XOR-ing its high half onto its low half, as Long.hashCode
    // does. For 5 the high half is 0 and the contribution is 5. For -1 the result is
    // 0xFFFFFFFF00000000, whose low 32 bits are 0, so it contributes the same as 0.
    h ^= (this.remain_seconds >>> 32) ^ this.remain_seconds;
    h *= 1000003;
    h ^= (duration_seconds == null) ? 0 : this.duration_seconds.hashCode();
    h *= 1000003;
    h ^= (new_duration_seconds == null) ? 0 : this.new_duration_seconds.hashCode();
    h *= 1000003;
    h ^= (user_avatar_url == null) ? 0 : this.user_avatar_url.hashCode();
    h *= 1000003;
    // score gets the same fold; a compound ^= on an int with a long operand narrows the result
    // back to int, keeping only the low 32 bits.
    h ^= (this.score >>> 32) ^ this.score;
    h *= 1000003;
    // multiple is the last field, so it is XOR-ed in without a following multiply.
    h ^= this.multiple;
    return h;
  }

}
