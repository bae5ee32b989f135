/*
 * Combines two verification flags with a required YzhContractInfo and an optional YzhIdcardInfo
 * into one immutable value. Equality and hashing cascade into the nested objects' own equals and
 * hashCode. A YzhInfo matches another only when both flags agree, the contract info is equal, and
 * the id card info is either equal or null on both sides.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_YzhInfo extends YzhInfo {

  private final boolean id_card_verified;

  private final boolean yzh_verified;

  private final YzhContractInfo contract_info;

  private final YzhIdcardInfo id_card_info;

  $$AutoValue_YzhInfo(
      boolean id_card_verified,
      boolean yzh_verified,
      YzhContractInfo contract_info,
      @Nullable YzhIdcardInfo id_card_info) {
    this.id_card_verified = id_card_verified;
    this.yzh_verified = yzh_verified;
    // contract_info must be non-null, while id_card_info may be null. The booleans are stored
    // before this check, but if it fails the exception propagates and no object reaches the
    // caller.
    if (contract_info == null) {
      throw new NullPointerException("Null contract_info");
    }
    this.contract_info = contract_info;
    this.id_card_info = id_card_info;
  }

  @Override
  public boolean id_card_verified() {
    return id_card_verified;
  }

  @Override
  public boolean yzh_verified() {
    return yzh_verified;
  }

  @Override
  public YzhContractInfo contract_info() {
    return contract_info;
  }

  @Nullable
  @Override
  public YzhIdcardInfo id_card_info() {
    return id_card_info;
  }

  @Override
  public String toString() {
    return "YzhInfo{"
        + "id_card_verified=" + id_card_verified + ", "
        + "yzh_verified=" + yzh_verified + ", "
        + "contract_info=" + contract_info + ", "
        + "id_card_info=" + id_card_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YzhInfo) {
      YzhInfo that = (YzhInfo) o;
      // The cheap boolean comparisons come first, so the nested equals calls run only when both
      // flags already match.
      return (this.id_card_verified == that.id_card_verified())
          && (this.yzh_verified == that.yzh_verified())
          && (this.contract_info.equals(that.contract_info()))
          && ((this.id_card_info == null) ? (that.id_card_info() == null) : this.id_card_info.equals(that.id_card_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each boolean adds 1231 for true or 1237 for false, and a missing id_card_info adds 0. A null
    // id_card_info therefore folds the same way as an id card whose hash is 0.
    int h = 1;
    h *= 1000003;
    h ^= this.id_card_verified ? 1231 : 1237;
    h *= 1000003;
    h ^= this.yzh_verified ? 1231 : 1237;
    h *= 1000003;
    h ^= this.contract_info.hashCode();
    h *= 1000003;
    h ^= (id_card_info == null) ? 0 : this.id_card_info.hashCode();
    return h;
  }

}
