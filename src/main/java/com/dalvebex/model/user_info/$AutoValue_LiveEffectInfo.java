/*
 * Immutable value holder for LiveEffectInfo with a timestamp and an optional effect name, giving
 * field-based toString, equals and hashCode.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $AutoValue_LiveEffectInfo extends LiveEffectInfo {

  private final long update_timestamp;

  private final String using_enter_effect_name;

  $AutoValue_LiveEffectInfo(
      long update_timestamp,
      @Nullable String using_enter_effect_name) {
    this.update_timestamp = update_timestamp;
    this.using_enter_effect_name = using_enter_effect_name;
  }

  @Override
  public long update_timestamp() {
    return update_timestamp;
  }

  @Nullable
  @Override
  public String using_enter_effect_name() {
    return using_enter_effect_name;
  }

  @Override
  public String toString() {
    return "LiveEffectInfo{"
        + "update_timestamp=" + update_timestamp + ", "
        + "using_enter_effect_name=" + using_enter_effect_name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any LiveEffectInfo and reads the other side through its accessors, so
    // another subclass with equal values compares equal. A null name equals only a null name.
    if (o instanceof LiveEffectInfo) {
      LiveEffectInfo that = (LiveEffectInfo) o;
      return (this.update_timestamp == that.update_timestamp())
           && (this.using_enter_effect_name == null ? that.using_enter_effect_name() == null : this.using_enter_effect_name.equals(that.using_enter_effect_name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded into the hash by xor-ing its high and low halves, and the compound
    // assignment narrows the result to int. For example, update_timestamp 5 turns h from 1000003
    // into 1000006.
    h ^= (update_timestamp >>> 32) ^ update_timestamp;
    h *= 1000003;
    h ^= (using_enter_effect_name == null) ? 0 : using_enter_effect_name.hashCode();
    return h;
  }

}
