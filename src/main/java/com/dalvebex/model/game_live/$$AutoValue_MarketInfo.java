/*
 * Immutable value holder for a market entry. The constructor rejects a null for each of the four
 * strings, then stores them with the notice flag. toString, equals and hashCode all cover the same
 * five fields in the same order. equals accepts any MarketInfo and reads the other side through
 * its accessors, so instances of different MarketInfo subclasses with equal fields compare equal.
 */
package com.dalvebex.model.game_live;

abstract class $$AutoValue_MarketInfo extends MarketInfo {

  private final String id;

  private final String icon;

  private final String icon_big;

  private final String url;

  private final boolean notice;

  $$AutoValue_MarketInfo(
      String id,
      String icon,
      String icon_big,
      String url,
      boolean notice) {
    // Each null check runs before its assignment, so a null throws a NullPointerException naming
    // the field and no partly built object escapes.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (icon_big == null) {
      throw new NullPointerException("Null icon_big");
    }
    this.icon_big = icon_big;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.notice = notice;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String icon_big() {
    return icon_big;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public boolean notice() {
    return notice;
  }

  @Override
  public String toString() {
    return "MarketInfo{"
        + "id=" + id + ", "
        + "icon=" + icon + ", "
        + "icon_big=" + icon_big + ", "
        + "url=" + url + ", "
        + "notice=" + notice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarketInfo) {
      MarketInfo that = (MarketInfo) o;
      return ((this.id.equals(that.id()))
           && (this.icon.equals(that.icon()))
           && (this.icon_big.equals(that.icon_big()))
           && (this.url.equals(that.url()))
           && (this.notice == that.notice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; the boolean
    // contributes 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.icon.hashCode();
    h *= 1000003;
    h ^= this.icon_big.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.notice ? 1231 : 1237;
    return h;
  }

}
