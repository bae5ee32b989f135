/*
 * Holds a GamePageEntryConfig's fields: icon and url are required, id, night_icon and top_icon_url
 * may be null, and notice is a flag. The constructor enforces that split. equals and hashCode
 * treat two nulls in the same field as equal, so an entry with no night icon matches another entry
 * with no night icon.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_GamePageEntryConfig extends GamePageEntryConfig {

  private final String id;
  private final String icon;
  private final String url;
  private final String night_icon;
  private final boolean notice;
  private final String top_icon_url;

  $AutoValue_GamePageEntryConfig(
      @Nullable String id,
      String icon,
      String url,
      @Nullable String night_icon,
      boolean notice,
      @Nullable String top_icon_url) {
    this.id = id;
    // Only icon and url are checked, and passing null for either throws NullPointerException. The
    // three nullable strings are stored without a check.
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.night_icon = night_icon;
    this.notice = notice;
    this.top_icon_url = top_icon_url;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String night_icon() {
    return night_icon;
  }

  @Override
  public boolean notice() {
    return notice;
  }

  @Nullable
  @Override
  public String top_icon_url() {
    return top_icon_url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GamePageEntryConfig) {
      GamePageEntryConfig that = (GamePageEntryConfig) o;
      // The nullable fields use a null-aware comparison: null matches only null, and otherwise
      // String.equals decides. notice is compared as a primitive.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.icon.equals(that.icon()))
           && (this.url.equals(that.url()))
           && ((this.night_icon == null) ? (that.night_icon() == null) : this.night_icon.equals(that.night_icon()))
           && (this.notice == that.notice())
           && ((this.top_icon_url == null) ? (that.top_icon_url() == null) : this.top_icon_url.equals(that.top_icon_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the hash. notice contributes 1231 for true or 1237 for false,
    // the same constants Boolean.hashCode uses, so the hash stays consistent with the null-aware
    // equals.
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (night_icon == null) ? 0 : night_icon.hashCode();
    h *= 1000003;
    h ^= notice ? 1231 : 1237;
    h *= 1000003;
    h ^= (top_icon_url == null) ? 0 : top_icon_url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GamePageEntryConfig{"
        + "id=" + id + ", "
        + "icon=" + icon + ", "
        + "url=" + url + ", "
        + "night_icon=" + night_icon + ", "
        + "notice=" + notice + ", "
        + "top_icon_url=" + top_icon_url
        + "}";
  }

}
