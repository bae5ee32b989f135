/*
 * Immutable value holder for an update timestamp and an optional skin name, with value-based
 * toString, equals and hashCode.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $AutoValue_ImEffectInfo extends ImEffectInfo {

  private final long update_timestamp;
  private final String using_im_chat_skin_name;

  $AutoValue_ImEffectInfo(
      long update_timestamp,
      @Nullable String using_im_chat_skin_name) {
    this.update_timestamp = update_timestamp;
    this.using_im_chat_skin_name = using_im_chat_skin_name;
  }

  @Override
  public long update_timestamp() {
    return update_timestamp;
  }

  @Nullable
  @Override
  public String using_im_chat_skin_name() {
    return using_im_chat_skin_name;
  }

  @Override
  public String toString() {
    return "ImEffectInfo{"
        + "update_timestamp=" + update_timestamp + ", "
        + "using_im_chat_skin_name=" + using_im_chat_skin_name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any ImEffectInfo and compares through its accessors, treating two null skin
    // names as equal.
    if (o instanceof ImEffectInfo) {
      ImEffectInfo that = (ImEffectInfo) o;
      return (this.update_timestamp == that.update_timestamp())
           && ((this.using_im_chat_skin_name == null) ? (that.using_im_chat_skin_name() == null) : this.using_im_chat_skin_name.equals(that.using_im_chat_skin_name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded by xoring its high 32 bits into the low ones before the compound
    // assignment narrows to int. For update_timestamp 1 and a null name, h goes 1000003, then
    // 1000002, then 1000002*1000003 wrapped to int, then xor 0.
    h ^= (update_timestamp >>> 32) ^ update_timestamp;
    h *= 1000003;
    h ^= (using_im_chat_skin_name == null) ? 0 : using_im_chat_skin_name.hashCode();
    return h;
  }

}
