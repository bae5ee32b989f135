/*
 * Holds an immutable value made of an int type, an optional amount string and a required text
 * string. The constructor throws NullPointerException only for a null text, so amount may be null.
 * Equality and hashing therefore treat amount's null case separately and compare text directly.
 */
package com.dalvebex.model.knockout.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_Lottery extends Lottery {

  private final int type;

  private final String amount;

  private final String text;

  $AutoValue_Lottery(
      int type,
      @Nullable String amount,
      String text) {
    this.type = type;
    this.amount = amount;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  @Nullable
  public String amount() {
    return amount;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Lottery) {
      Lottery that = (Lottery) o;
      // Two null amounts match, and a null amount never equals a non-null one. The string
      // comparison is exact and case-sensitive.
      return (this.type == that.type())
           && ((this.amount == null) ? (that.amount() == null) : this.amount.equals(that.amount()))
           && (this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    // A null amount contributes 0 at this step. The hash is still mixed by position, so it differs
    // from the hash of an empty string in the same slot.
    h ^= (amount == null) ? 0 : amount.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Lottery{"
        + "type=" + type + ", "
        + "amount=" + amount + ", "
        + "text=" + text
        + "}";
  }

}
