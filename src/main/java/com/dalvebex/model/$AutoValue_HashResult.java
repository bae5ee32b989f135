/*
 * Holds the one hash string of a HashResult as an immutable value. The constructor rejects null
 * with NullPointerException, and toString, equals and hashCode depend on that string alone.
 */
package com.dalvebex.model;

abstract class $AutoValue_HashResult extends HashResult {

  private final String hash;

  $AutoValue_HashResult(final String hash) {
    if (hash == null) {
      throw new NullPointerException("Null hash");
    }
    this.hash = hash;
  }

  @Override
  public String hash() {
    return hash;
  }

  @Override
  public String toString() {
    return "HashResult{"
        + "hash=" + hash
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HashResult subclass is equal when its hash() string matches.
    if (o instanceof HashResult) {
      HashResult that = (HashResult) o;
      return ((this.hash.equals(that.hash())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= hash.hashCode();
    return h;
  }

}
