/*
 * Immutable payment order holding an id, an int status and a required charge. The constructor
 * rejects a null charge, so equals and hashCode can call charge methods without null checks. The
 * concrete subclass supplies the JSON adapter that feeds this constructor.
 */
package com.dalvebex.model.user_info.types.money;

import com.dalvebex.model.user_info.types.pingxx.PingXXCharge;

abstract class $AutoValue_PayOrder extends PayOrder {

  private final long id;
  private final int status;
  private final PingXXCharge charge;

  $AutoValue_PayOrder(
      final long id,
      final int status,
      final PingXXCharge charge) {
    this.id = id;
    this.status = status;
    // Throws before assigning, so an order without a charge is never built; parsed JSON with no
    // charge and no default also fails here.
    if (charge == null) {
      throw new NullPointerException("Null charge");
    }
    this.charge = charge;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public PingXXCharge charge() {
    return charge;
  }

  @Override
  public String toString() {
    return "PayOrder{"
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "charge=" + charge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayOrder) {
      PayOrder that = (PayOrder) o;
      return (this.id == that.id())
           && (this.status == that.status())
           && (this.charge.equals(that.charge()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the upper 32 bits of id into the lower ones, and the compound assignment truncates to
    // int, so id 5 contributes 5.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= charge.hashCode();
    return h;
  }

}
