/*
 * Immutable order combining a numeric id, a creation timestamp and a WxMonthCharge, where
 * created_at and charge must both be non-null. Equality delegates to ZonedDateTime.equals and to
 * WxMonthCharge equality, so two orders at the same instant but in different zones are not equal.
 */
package com.dalvebex.model.user_info.types.money;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_WxMonthOrder extends WxMonthOrder {

  private final long id;
  private final ZonedDateTime created_at;
  private final WxMonthCharge charge;

  $AutoValue_WxMonthOrder(
      final long id,
      final ZonedDateTime created_at,
      final WxMonthCharge charge) {
    this.id = id;
    // Checked before charge, so a null created_at is reported even when charge is also null.
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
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
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Override
  public WxMonthCharge charge() {
    return charge;
  }

  @Override
  public String toString() {
    return "WxMonthOrder{"
        + "id=" + id + ", "
        + "created_at=" + created_at + ", "
        + "charge=" + charge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WxMonthOrder) {
      WxMonthOrder that = (WxMonthOrder) o;
      return (this.id == that.id())
           && (this.created_at.equals(that.created_at()))
           && (this.charge.equals(that.charge()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Same id folding as PayOrder: for id 1L << 32, (id >>> 32) ^ id truncates to the int 1.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= charge.hashCode();
    return h;
  }

}
