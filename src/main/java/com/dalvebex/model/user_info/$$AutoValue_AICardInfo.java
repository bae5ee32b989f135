/*
 * Immutable value type for AICardInfo. The constructor stores two ints and a message that must not
 * be null. equals, hashCode and toString are all built from those same three fields, so equal
 * instances always hash alike.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_AICardInfo extends AICardInfo {

  private final int match_card_amount;
  private final int max_amount;
  private final String message;

  $$AutoValue_AICardInfo(
      int match_card_amount,
      int max_amount,
      String message) {
    this.match_card_amount = match_card_amount;
    this.max_amount = max_amount;
    // The message is the only reference field, so it is the only one checked. A null here throws
    // before the object exists, which lets equals and hashCode call message methods without null
    // tests.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public int match_card_amount() {
    return match_card_amount;
  }

  @Override
  public int max_amount() {
    return max_amount;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "AICardInfo{"
        + "match_card_amount=" + match_card_amount + ", "
        + "max_amount=" + max_amount + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AICardInfo) {
      AICardInfo that = (AICardInfo) o;
      return (this.match_card_amount == that.match_card_amount())
          && (this.max_amount == that.max_amount())
          && (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.match_card_amount;
    h *= 1000003;
    h ^= this.max_amount;
    h *= 1000003;
    h ^= this.message.hashCode();
    return h;
  }

}
