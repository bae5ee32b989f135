/*
 * Holds a single boolean exposed through unlock(), compares equal to any GameLockResult that has
 * the same flag, and derives its hash from that flag.
 */
package com.dalvebex.model.game;

abstract class $AutoValue_GameLockResult extends GameLockResult {

  private final boolean unlock;

  $AutoValue_GameLockResult(
      boolean unlock) {
    this.unlock = unlock;
  }

  @Override
  public boolean unlock() {
    return unlock;
  }

  @Override
  public String toString() {
    return "GameLockResult{"
        + "unlock=" + unlock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameLockResult) {
      GameLockResult that = (GameLockResult) o;
      return (this.unlock == that.unlock());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= unlock ? 1231 : 1237;
    return h;
  }

}
