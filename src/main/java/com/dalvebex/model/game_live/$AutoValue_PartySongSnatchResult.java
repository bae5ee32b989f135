/*
 * Holds a long snatch_uid and a PartyUserInfo that must not be null. toString, equals and hashCode
 * are all based on the two fields.
 */
package com.dalvebex.model.game_live;

abstract class $AutoValue_PartySongSnatchResult extends PartySongSnatchResult {

  private final long snatch_uid;
  private final PartyUserInfo snatch_user;

  $AutoValue_PartySongSnatchResult(
      long snatch_uid,
      PartyUserInfo snatch_user) {
    this.snatch_uid = snatch_uid;
    // Rejecting null here lets equals and hashCode use snatch_user directly.
    if (snatch_user == null) {
      throw new NullPointerException("Null snatch_user");
    }
    this.snatch_user = snatch_user;
  }

  @Override
  public long snatch_uid() {
    return snatch_uid;
  }

  @Override
  public PartyUserInfo snatch_user() {
    return snatch_user;
  }

  @Override
  public String toString() {
    return "PartySongSnatchResult{"
         + "snatch_uid=" + snatch_uid + ", "
         + "snatch_user=" + snatch_user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartySongSnatchResult) {
      PartySongSnatchResult that = (PartySongSnatchResult) o;
      return (this.snatch_uid == that.snatch_uid())
           && (this.snatch_user.equals(that.snatch_user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same way
    // Long.hashCode does. For example, (1L << 32) | 5 becomes 1 ^ 5 = 4 once cast to int.
    h ^= (int) ((this.snatch_uid >>> 32) ^ this.snatch_uid);
    h *= 1000003;
    h ^= this.snatch_user.hashCode();
    return h;
  }

}
