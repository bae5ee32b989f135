/*
 * Wraps a required, non-null list of strings in a MuyuConfig whose equality and hash are those of
 * the list itself.
 */
package com.dalvebex.model.home_meet;

import java.util.List;

abstract class $$AutoValue_MuyuConfig extends MuyuConfig {

  private final List<String> words;

  $$AutoValue_MuyuConfig(
      List<String> words) {
    if (words == null) {
      throw new NullPointerException("Null words");
    }
    // The list is stored as passed, so later changes made through the caller's reference show
    // through words(), equals and hashCode.
    this.words = words;
  }

  @Override
  public List<String> words() {
    return words;
  }

  @Override
  public String toString() {
    return "MuyuConfig{"
        + "words=" + words
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MuyuConfig) {
      MuyuConfig that = (MuyuConfig) o;
      return (this.words.equals(that.words()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An empty list, whose List hashCode is 1, gives 1000003 ^ 1 = 1000002.
    h ^= this.words.hashCode();
    return h;
  }

}
