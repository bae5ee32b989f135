/*
 * Holds a required name and id_card pair as an immutable value, with equality, hashing and string
 * form taken over both strings.
 */
package com.dalvebex.model.common;

abstract class $$AutoValue_YzhIdcardInfo extends YzhIdcardInfo {

  private final String name;

  private final String id_card;

  $$AutoValue_YzhIdcardInfo(
      String name,
      String id_card) {
    // The null checks come in parameter order, so a call with both values null reports "Null
    // name".
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id_card == null) {
      throw new NullPointerException("Null id_card");
    }
    this.id_card = id_card;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String id_card() {
    return id_card;
  }

  @Override
  public String toString() {
    return "YzhIdcardInfo{"
        + "name=" + name + ", "
        + "id_card=" + id_card
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any YzhIdcardInfo through its accessors. Both fields here are non-null, so equals is
    // called on them directly, and a null from the other side's accessor yields false.
    if (o instanceof YzhIdcardInfo) {
      YzhIdcardInfo that = (YzhIdcardInfo) o;
      return (this.name.equals(that.name()))
          && (this.id_card.equals(that.id_card()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.id_card.hashCode();
    return h;
  }

}
