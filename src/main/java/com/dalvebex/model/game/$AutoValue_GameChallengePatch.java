/*
 * Wraps a single int status in a final field, with equality and hashing based on that field.
 */
package com.dalvebex.model.game;

abstract class $AutoValue_GameChallengePatch extends GameChallengePatch {
  private final int status;

  $AutoValue_GameChallengePatch(int status) {
    this.status = status;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "GameChallengePatch{"
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GameChallengePatch with the same status is equal to this one.
    if (o instanceof GameChallengePatch) {
      GameChallengePatch that = (GameChallengePatch) o;
      return (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For status 5, the hash is (1 * 1000003) ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    return h;
  }
}
