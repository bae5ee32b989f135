/*
 * Immutable value holding one long uid, with equality, hashing and text form based on it, plus a
 * builder that refuses to build until uid has been set.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_FriendInfo extends FriendInfo {

  private final long uid;

  $AutoValue_FriendInfo(
      long uid) {
    this.uid = uid;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String toString() {
    return "FriendInfo{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FriendInfo) {
      FriendInfo that = (FriendInfo) o;
      return (this.uid == that.uid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long expression is narrowed to int on assignment, folding the high 32 bits of uid into
    // the low 32. For uid 4294967297 the fold gives 0, so h stays 1000003, the same as for uid 0.
    h ^= (uid >>> 32) ^ uid;
    return h;
  }

  static final class Builder extends FriendInfo.Builder {
    /**
     * Boxed so that null can mean uid was never set, which build turns into an
     * IllegalStateException naming uid.
     */
    private Long uid;
    Builder() {
    }
    Builder(FriendInfo source) {
      this.uid = source.uid();
    }
    @Override
    public FriendInfo.Builder uid(long uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public FriendInfo build() {
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FriendInfo(
          this.uid);
    }
  }
}
