/*
 * Holds a nullable Long named from and a required message in final fields, with equality, hashing
 * and toString over both.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

 abstract class $AutoValue_IRoomForward extends IRoomForward {

  private final Long from;
  private final String message;

  /**
   * Throws NullPointerException when message is null, so equals and hashCode call its methods
   * without checks; from may be null.
   */
  $AutoValue_IRoomForward(
      @Nullable Long from,
      String message) {
    this.from = from;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Nullable
  @Override
  public Long from() {
    return from;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "IRoomForward{"
        + "from=" + from + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any IRoomForward, with two null from values counting as
    // equal.
    if (o instanceof IRoomForward) {
      IRoomForward that = (IRoomForward) o;
      return ((this.from == null) ? (that.from() == null) : this.from.equals(that.from()))
           && (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Int multiplication wraps on overflow; with from null, the first mixing step gives 1000003 ^
    // 0 = 1000003 before message is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= (from == null) ? 0 : this.from.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    return h;
  }

}
