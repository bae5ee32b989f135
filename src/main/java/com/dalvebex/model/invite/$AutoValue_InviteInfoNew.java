/*
 * Holds one non-null String invitation code; equality, hashing and toString depend on that string
 * alone.
 */
package com.dalvebex.model.invite;

abstract class $AutoValue_InviteInfoNew extends InviteInfoNew {

  private final String invitation_code;

  $AutoValue_InviteInfoNew(
      String invitation_code) {
    // Rejecting null here is what lets equals and hashCode call methods on the field without their
    // own checks.
    if (invitation_code == null) {
      throw new NullPointerException("Null invitation_code");
    }
    this.invitation_code = invitation_code;
  }

  @Override
  public String invitation_code() {
    return invitation_code;
  }

  @Override
  public String toString() {
    return "InviteInfoNew{"
        + "invitation_code=" + invitation_code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InviteInfoNew) {
      InviteInfoNew that = (InviteInfoNew) o;
      return (this.invitation_code.equals(that.invitation_code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With h already 1000003, the result is that constant XORed with the string's own hash.
    h ^= invitation_code.hashCode();
    return h;
  }

}
