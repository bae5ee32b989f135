/*
 * Immutable value of a long id plus optional name and id_card strings, with equality, hash and
 * text form that accept null in both strings.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_IdCardInfo extends IdCardInfo {

  private final long id;
  private final String name;
  private final String id_card;

  $AutoValue_IdCardInfo(
      long id,
      @Nullable String name,
      @Nullable String id_card) {
    this.id = id;
    this.name = name;
    this.id_card = id_card;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  @Nullable
  public String name() {
    return name;
  }

  @Override
  @Nullable
  public String id_card() {
    return id_card;
  }

  @Override
  public String toString() {
    return "IdCardInfo{"
        + "id=" + id
        + ", name=" + name
        + ", id_card=" + id_card
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IdCardInfo) {
      IdCardInfo that = (IdCardInfo) o;
      // The id must match, and each string is compared null-safely: a null on one side matches
      // only a null on the other.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.id_card == null) ? (that.id_card() == null) : this.id_card.equals(that.id_card()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    // A null string adds 0, so the hash is defined even when name or id_card is absent.
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (id_card == null) ? 0 : this.id_card.hashCode();
    return h;
  }

}
