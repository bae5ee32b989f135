/*
 * Pairs two optional HomeBackgroundInfo values, one for daytime and one for night, into an
 * immutable value. Equality and hashing delegate to HomeBackgroundInfo, so two themes match when
 * their nested URL pairs match.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_HomeThemeInfo extends HomeThemeInfo {

  private final HomeBackgroundInfo daytime;

  private final HomeBackgroundInfo night;

  $$AutoValue_HomeThemeInfo(
      @Nullable HomeBackgroundInfo daytime,
      @Nullable HomeBackgroundInfo night) {
    this.daytime = daytime;
    this.night = night;
  }

  @Nullable
  @Override
  public HomeBackgroundInfo daytime() {
    return daytime;
  }

  @Nullable
  @Override
  public HomeBackgroundInfo night() {
    return night;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeThemeInfo) {
      HomeThemeInfo that = (HomeThemeInfo) o;
      // Each side is equal if both are null, or if the nested equals finds the same two URLs.
      return ((this.daytime == null) ? (that.daytime() == null) : this.daytime.equals(that.daytime()))
           && ((this.night == null) ? (that.night() == null) : this.night.equals(that.night()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null side adds 0. A present side adds the nested hash, which follows the same
    // multiply-and-XOR scheme.
    h ^= (daytime == null) ? 0 : this.daytime.hashCode();
    h *= 1000003;
    h ^= (night == null) ? 0 : this.night.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HomeThemeInfo{"
         + "daytime=" + daytime + ", "
         + "night=" + night
        + "}";
  }

}
