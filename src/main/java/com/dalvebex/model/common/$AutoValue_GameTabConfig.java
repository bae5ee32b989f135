/*
 * Holds a single optional icon string for a GameTabConfig; null is accepted, and equality, hash
 * and string form all depend on that one field.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_GameTabConfig extends GameTabConfig {

  private final String icon;

  $AutoValue_GameTabConfig(
      @Nullable String icon) {
    this.icon = icon;
  }

  @Nullable
  @Override
  public String icon() {
    return icon;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameTabConfig) {
      GameTabConfig that = (GameTabConfig) o;
      // Two instances that both lack an icon are equal, and a null icon prints as icon=null.
      return ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a null icon the result is 1 * 1000003 ^ 0 = 1000003.
    h ^= (icon == null) ? 0 : icon.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GameTabConfig{"
        + "icon=" + icon
        + "}";
  }

}
