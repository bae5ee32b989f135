/*
 * Immutable record of five strings (appid, mch_id, nonce_str, sign and prepay_id), all required to
 * be non-null. The constructor checks them one by one in parameter order, so the first null
 * argument decides which NullPointerException message appears. Equality compares all five by
 * content, and hashCode folds their string hashes in the same order, which keeps the two
 * consistent.
 */
package com.dalvebex.model.user_info.types.money;

abstract class $AutoValue_WxMonthCharge extends WxMonthCharge {

  private final String appid;
  private final String mch_id;
  private final String nonce_str;
  private final String sign;
  private final String prepay_id;

  $AutoValue_WxMonthCharge(
      final String appid,
      final String mch_id,
      final String nonce_str,
      final String sign,
      final String prepay_id) {
    // When several arguments are null, only the first in this order is reported; for example, a
    // null mch_id together with a null sign gives "Null mch_id".
    if (appid == null) {
      throw new NullPointerException("Null appid");
    }
    this.appid = appid;
    if (mch_id == null) {
      throw new NullPointerException("Null mch_id");
    }
    this.mch_id = mch_id;
    if (nonce_str == null) {
      throw new NullPointerException("Null nonce_str");
    }
    this.nonce_str = nonce_str;
    if (sign == null) {
      throw new NullPointerException("Null sign");
    }
    this.sign = sign;
    if (prepay_id == null) {
      throw new NullPointerException("Null prepay_id");
    }
    this.prepay_id = prepay_id;
  }

  @Override
  public String appid() {
    return appid;
  }

  @Override
  public String mch_id() {
    return mch_id;
  }

  @Override
  public String nonce_str() {
    return nonce_str;
  }

  @Override
  public String sign() {
    return sign;
  }

  @Override
  public String prepay_id() {
    return prepay_id;
  }

  @Override
  public String toString() {
    return "WxMonthCharge{"
        + "appid=" + appid + ", "
        + "mch_id=" + mch_id + ", "
        + "nonce_str=" + nonce_str + ", "
        + "sign=" + sign + ", "
        + "prepay_id=" + prepay_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WxMonthCharge) {
      WxMonthCharge that = (WxMonthCharge) o;
      return (this.appid.equals(that.appid()))
           && (this.mch_id.equals(that.mch_id()))
           && (this.nonce_str.equals(that.nonce_str()))
           && (this.sign.equals(that.sign()))
           && (this.prepay_id.equals(that.prepay_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value before XORing in the next field's hash, so swapping
    // two field values usually changes the result. Overflow wraps as normal int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= appid.hashCode();
    h *= 1000003;
    h ^= mch_id.hashCode();
    h *= 1000003;
    h ^= nonce_str.hashCode();
    h *= 1000003;
    h ^= sign.hashCode();
    h *= 1000003;
    h ^= prepay_id.hashCode();
    return h;
  }

}
