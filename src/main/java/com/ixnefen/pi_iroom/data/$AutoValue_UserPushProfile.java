package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_UserPushProfile extends UserPushProfile {

  private final String uid;
  private final String veName;
  private final String pushProfile;

  $AutoValue_UserPushProfile(
      String uid,
      @Nullable String veName,
      @Nullable String pushProfile) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    this.veName = veName;
    this.pushProfile = pushProfile;
  }

  @Override
  public String uid() {
    return uid;
  }

  @com.google.gson.annotations.SerializedName("ve_name")
  @Nullable
  @Override
  public String veName() {
    return veName;
  }

  @com.google.gson.annotations.SerializedName("push_profile")
  @Nullable
  @Override
  public String pushProfile() {
    return pushProfile;
  }

  @Override
  public String toString() {
    return "UserPushProfile{"
        + "uid=" + uid + ", "
        + "veName=" + veName + ", "
        + "pushProfile=" + pushProfile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserPushProfile) {
      UserPushProfile that = (UserPushProfile) o;
      return this.uid.equals(that.uid())
          && (this.veName == null ? that.veName() == null : this.veName.equals(that.veName()))
          && (this.pushProfile == null ? that.pushProfile() == null : this.pushProfile.equals(that.pushProfile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= (veName == null) ? 0 : veName.hashCode();
    h$ *= 1000003;
    h$ ^= (pushProfile == null) ? 0 : pushProfile.hashCode();
    return h$;
  }

  static class Builder extends UserPushProfile.Builder {
    private String uid;
    private String veName;
    private String pushProfile;
    Builder() {
    }
    @Override
    public UserPushProfile.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }
    @Override
    public UserPushProfile.Builder veName(@Nullable String veName) {
      this.veName = veName;
      return this;
    }
    @Override
    public UserPushProfile.Builder pushProfile(@Nullable String pushProfile) {
      this.pushProfile = pushProfile;
      return this;
    }
    @Override
    public UserPushProfile build() {
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserPushProfile(
          this.uid,
          this.veName,
          this.pushProfile);
    }
  }
}
