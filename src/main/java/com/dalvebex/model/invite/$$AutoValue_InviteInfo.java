/*
 * Stores one long invitation code immutably; equality, hashing and toString depend on that code
 * alone.
 */
package com.dalvebex.model.invite;

abstract class $$AutoValue_InviteInfo extends InviteInfo {

  private final long invitation_code;

  $$AutoValue_InviteInfo(
      long invitation_code) {
    this.invitation_code = invitation_code;
  }

  @Override
  public long invitation_code() {
    return invitation_code;
  }

  @Override
  public String toString() {
    return "InviteInfo{"
        + "invitation_code=" + invitation_code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InviteInfo) {
      InviteInfo that = (InviteInfo) o;
      return (this.invitation_code == that.invitation_code());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit code into the int hash, and the compound assignment keeps only the low 32
    // bits. For code 5, 5>>>32 is 0, so h = 1000003 ^ 5 = 1000006.
    h ^= (invitation_code >>> 32) ^ invitation_code;
    return h;
  }

}
