/*
 * Immutable triple of nullable id, icon and url strings that backs
 * OperationalActivities.GameActivity; the constructor accepts nulls without checks, and equals,
 * hashCode and toString use all three fields in the same order.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_OperationalActivities_GameActivity extends OperationalActivities.GameActivity {

  private final String id;
  private final String icon;
  private final String url;

  $AutoValue_OperationalActivities_GameActivity(
      @Nullable String id,
      @Nullable String icon,
      @Nullable String url) {
    this.id = id;
    this.icon = icon;
    this.url = url;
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OperationalActivities.GameActivity) {
      OperationalActivities.GameActivity that = (OperationalActivities.GameActivity) o;
      // Null-safe per field: two nulls match, a null and a non-null string never do, and any
      // GameActivity is accepted through its accessors.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in declaration order, with null adding 0
    // and overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : icon.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GameActivity{"
        + "id=" + id + ", "
        + "icon=" + icon + ", "
        + "url=" + url
        + "}";
  }
}
