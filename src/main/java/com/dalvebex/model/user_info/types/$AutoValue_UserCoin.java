/*
 * An immutable value holding two ints, a boolean and an optional message String, with equality,
 * hashing and a text form covering all four. Only first_error_message may be null; the primitive
 * fields always hold a value, 0 or false at the least.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_UserCoin extends UserCoin {

  private final int amount;
  private final boolean has_cash_record;
  private final int withdrawal_min_point;
  private final String first_error_message;

  $AutoValue_UserCoin(
      int amount,
      boolean has_cash_record,
      int withdrawal_min_point,
      @Nullable String first_error_message) {
    this.amount = amount;
    this.has_cash_record = has_cash_record;
    this.withdrawal_min_point = withdrawal_min_point;
    this.first_error_message = first_error_message;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public boolean has_cash_record() {
    return has_cash_record;
  }

  @Override
  public int withdrawal_min_point() {
    return withdrawal_min_point;
  }

  @Nullable
  @Override
  public String first_error_message() {
    return first_error_message;
  }

  @Override
  public String toString() {
    return "UserCoin{"
        + "amount=" + amount + ", "
        + "has_cash_record=" + has_cash_record + ", "
        + "withdrawal_min_point=" + withdrawal_min_point + ", "
        + "first_error_message=" + first_error_message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCoin) {
      UserCoin that = (UserCoin) o;
      // The primitive fields compare with ==, and only the message uses the null-aware equals
      // check.
      return (this.amount == that.amount())
           && (this.has_cash_record == that.has_cash_record())
           && (this.withdrawal_min_point == that.withdrawal_min_point())
           && ((this.first_error_message == null) ? (that.first_error_message() == null) : this.first_error_message.equals(that.first_error_message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An int field is XORed in directly as its own hash, so an amount of 0 leaves h unchanged at
    // this step.
    h ^= this.amount;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps this
    // hash in line with boxed Boolean hashing.
    h ^= this.has_cash_record ? 1231 : 1237;
    h *= 1000003;
    h ^= this.withdrawal_min_point;
    h *= 1000003;
    h ^= (first_error_message == null) ? 0 : this.first_error_message.hashCode();
    return h;
  }

}
