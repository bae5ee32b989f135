/*
 * Stores one RedenvelopeRainUser record: a uid, a required username and two int counts. The
 * constructor rejects a null username, so equals and hashCode can call methods on it without a
 * null check. The other fields are primitives and need no check. equals and hashCode cover the
 * four fields in declaration order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_RedenvelopeRainUser extends RedenvelopeRainUser {

  private final long uid;

  private final String username;

  private final int redenvelope_count;

  private final int bind_coins;

  $$AutoValue_RedenvelopeRainUser(
      long uid,
      String username,
      int redenvelope_count,
      int bind_coins) {
    this.uid = uid;
    // A null username throws NullPointerException here, so no instance can exist with a null
    // username.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.redenvelope_count = redenvelope_count;
    this.bind_coins = bind_coins;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public int redenvelope_count() {
    return redenvelope_count;
  }

  @Override
  public int bind_coins() {
    return bind_coins;
  }

  @Override
  public String toString() {
    return "RedenvelopeRainUser{"
        + "uid=" + uid
        + ", "
        + "username=" + username
        + ", "
        + "redenvelope_count=" + redenvelope_count
        + ", "
        + "bind_coins=" + bind_coins
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedenvelopeRainUser) {
      RedenvelopeRainUser that = (RedenvelopeRainUser) o;
      // Primitive fields compare with == and the username with String.equals, so two entries with
      // the same uid but different usernames are not equal.
      return (this.uid == that.uid())
          && (this.username.equals(that.username()))
          && (this.redenvelope_count == that.redenvelope_count())
          && (this.bind_coins == that.bind_coins());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds uid to 32 bits by XOR of its high and low halves before mixing it in.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= redenvelope_count;
    h *= 1000003;
    h ^= bind_coins;
    return h;
  }

}
