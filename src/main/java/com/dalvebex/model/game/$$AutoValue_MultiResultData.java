/*
 * Pairs a required string uid with an int value. Both are fixed at construction and exposed
 * through accessors, and equals and hashCode each cover both fields.
 */
package com.dalvebex.model.game;

abstract class $$AutoValue_MultiResultData extends MultiResultData {

  private final String uid;

  private final int value;

  $$AutoValue_MultiResultData(
      String uid,
      int value) {
    // A null uid throws here, which is what lets equals and hashCode dereference it without
    // checks.
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    this.value = value;
  }

  @Override
  public String uid() {
    return uid;
  }

  @Override
  public int value() {
    return value;
  }

  @Override
  public String toString() {
    return "MultiResultData{"
        + "uid=" + uid + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MultiResultData) {
      MultiResultData that = (MultiResultData) o;
      return (this.uid.equals(that.uid()))
           && (this.value == that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.uid.hashCode();
    h *= 1000003;
    // The int value is XORed in directly, without folding, because it already fits the width of
    // the hash.
    h ^= this.value;
    return h;
  }

}
