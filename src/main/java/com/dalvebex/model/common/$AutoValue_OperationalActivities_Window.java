/*
 * Immutable set of four nullable strings, an id, a background URL, a target URL and button text,
 * that backs OperationalActivities.Window and is held in the window field of
 * OperationalActivities. The constructor stores the values without checks, and equals, hashCode
 * and toString use all four in declaration order.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_OperationalActivities_Window extends OperationalActivities.Window {

  private final String id;
  private final String background_url;
  private final String to_url;
  private final String to_button_text;

  /**
   * Every argument may be null, so callers must expect any accessor to return null.
   */
  $AutoValue_OperationalActivities_Window(
      @Nullable String id,
      @Nullable String background_url,
      @Nullable String to_url,
      @Nullable String to_button_text) {
    this.id = id;
    this.background_url = background_url;
    this.to_url = to_url;
    this.to_button_text = to_button_text;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String background_url() {
    return background_url;
  }

  @Nullable
  @Override
  public String to_url() {
    return to_url;
  }

  @Nullable
  @Override
  public String to_button_text() {
    return to_button_text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Window is accepted through its accessors, and each string is compared null-safely in its
    // own slot, so swapping the background_url and to_url values gives an unequal window.
    if (o instanceof OperationalActivities.Window) {
      OperationalActivities.Window that = (OperationalActivities.Window) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.background_url == null) ? (that.background_url() == null) : this.background_url.equals(that.background_url()))
          && ((this.to_url == null) ? (that.to_url() == null) : this.to_url.equals(that.to_url()))
          && ((this.to_button_text == null) ? (that.to_button_text() == null) : this.to_button_text.equals(that.to_button_text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four multiply-by-1000003-then-XOR steps, with 0 for a null string and int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (background_url == null) ? 0 : background_url.hashCode();
    h *= 1000003;
    h ^= (to_url == null) ? 0 : to_url.hashCode();
    h *= 1000003;
    h ^= (to_button_text == null) ? 0 : to_button_text.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Window{"
        + "id=" + id + ", "
        + "background_url=" + background_url + ", "
        + "to_url=" + to_url + ", "
        + "to_button_text=" + to_button_text
        + "}";
  }
}
