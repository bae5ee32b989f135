/*
 * Holds one boolean success flag; equality, hashing and toString depend on that flag alone.
 */
package com.dalvebex.model.invite;

abstract class $AutoValue_InviteResult extends InviteResult {

  private final boolean success;

  $AutoValue_InviteResult(
      boolean success) {
    this.success = success;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "InviteResult{"
        + "success=" + success
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InviteResult) {
      InviteResult that = (InviteResult) o;
      return (this.success == that.success());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the two possible
    // results always hash differently.
    h ^= success ? 1231 : 1237;
    return h;
  }

}
