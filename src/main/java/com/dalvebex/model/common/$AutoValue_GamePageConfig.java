/*
 * Wraps the homepage_banner list of a GamePageConfig in a value object whose equality, hash and
 * string form come from that list alone. The list reference is stored as passed, so if the caller
 * later mutates that list, the accessor, equals and hashCode all reflect the change.
 */
package com.dalvebex.model.common;

import java.util.List;

abstract class $AutoValue_GamePageConfig extends GamePageConfig {

  private final List<BannerInfo> homepage_banner;

  $AutoValue_GamePageConfig(
      List<BannerInfo> homepage_banner) {
    // A null list throws NullPointerException, while an empty list is accepted.
    if (homepage_banner == null) {
      throw new NullPointerException("Null homepage_banner");
    }
    this.homepage_banner = homepage_banner;
  }

  @Override
  public List<BannerInfo> homepage_banner() {
    return homepage_banner;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GamePageConfig) {
      GamePageConfig that = (GamePageConfig) o;
      return (this.homepage_banner.equals(that.homepage_banner()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= homepage_banner.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GamePageConfig{"
        + "homepage_banner=" + homepage_banner
        + "}";
  }

}
