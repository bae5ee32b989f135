/*
 * Holds the seven fields of one RedEnvelopesData record immutably and supplies field-wise
 * toString, equals and hashCode. No argument is checked: snatch_at and red_envelope_user may be
 * null, and the int fields accept any value, including zero or negatives. equals and hashCode
 * cover all seven fields in the same order, which keeps equal instances hashing alike.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_RedEnvelopesData extends RedEnvelopesData {

  private final long red_envelope_id;

  private final int coin_amount;

  @Nullable
  private final ZonedDateTime snatch_at;

  @Nullable
  private final BasicUser red_envelope_user;

  private final int is_following;

  private final int is_custom;

  private final int count;

  // Stores arguments exactly as given; any range or consistency rule for these values has to be
  // enforced by whoever builds the instance.
  $$AutoValue_RedEnvelopesData(
      long red_envelope_id,
      int coin_amount,
      @Nullable ZonedDateTime snatch_at,
      @Nullable BasicUser red_envelope_user,
      int is_following,
      int is_custom,
      int count) {
    this.red_envelope_id = red_envelope_id;
    this.coin_amount = coin_amount;
    this.snatch_at = snatch_at;
    this.red_envelope_user = red_envelope_user;
    this.is_following = is_following;
    this.is_custom = is_custom;
    this.count = count;
  }

  @Override
  public long red_envelope_id() {
    return red_envelope_id;
  }

  @Override
  public int coin_amount() {
    return coin_amount;
  }

  @Nullable
  @Override
  public ZonedDateTime snatch_at() {
    return snatch_at;
  }

  @Nullable
  @Override
  public BasicUser red_envelope_user() {
    return red_envelope_user;
  }

  @Override
  public int is_following() {
    return is_following;
  }

  @Override
  public int is_custom() {
    return is_custom;
  }

  @Override
  public int count() {
    return count;
  }

  @Override
  public String toString() {
    return "RedEnvelopesData{"
        + "red_envelope_id=" + red_envelope_id
        + ", "
        + "coin_amount=" + coin_amount
        + ", "
        + "snatch_at=" + snatch_at
        + ", "
        + "red_envelope_user=" + red_envelope_user
        + ", "
        + "is_following=" + is_following
        + ", "
        + "is_custom=" + is_custom
        + ", "
        + "count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any RedEnvelopesData implementation through its accessors; each nullable field
    // counts as equal when both sides are null or when its equals holds.
    if (o instanceof RedEnvelopesData) {
      RedEnvelopesData that = (RedEnvelopesData) o;
      return (this.red_envelope_id == that.red_envelope_id())
          && (this.coin_amount == that.coin_amount())
          && ((this.snatch_at == null) ? (that.snatch_at() == null) : this.snatch_at.equals(that.snatch_at()))
          && ((this.red_envelope_user == null) ? (that.red_envelope_user() == null) : this.red_envelope_user.equals(that.red_envelope_user()))
          && (this.is_following == that.is_following())
          && (this.is_custom == that.is_custom())
          && (this.count == that.count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to an int by XOR of its upper and lower 32 bits; for example, id 5 has
    // an upper half of 0 and contributes 5.
    h ^= (int) ((red_envelope_id >>> 32) ^ red_envelope_id);
    h *= 1000003;
    h ^= coin_amount;
    h *= 1000003;
    h ^= (snatch_at == null) ? 0 : snatch_at.hashCode();
    h *= 1000003;
    h ^= (red_envelope_user == null) ? 0 : red_envelope_user.hashCode();
    h *= 1000003;
    // The int fields are XOR-ed in directly with no further mixing, so is_following 0 versus 1
    // differs only in the lowest bit before the next multiply.
    h ^= is_following;
    h *= 1000003;
    h ^= is_custom;
    h *= 1000003;
    h ^= count;
    return h;
  }

}
