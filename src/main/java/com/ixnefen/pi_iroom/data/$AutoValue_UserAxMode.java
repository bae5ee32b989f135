package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_UserAxMode extends UserAxMode {

  private final String uid;
  private final String veName;
  private final int axMode;

  $AutoValue_UserAxMode(
      String uid,
      @Nullable String veName,
      int axMode) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    this.veName = veName;
    this.axMode = axMode;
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

  @com.google.gson.annotations.SerializedName("ax_mode")
  @Override
  public int axMode() {
    return axMode;
  }

  @Override
  public String toString() {
    return "UserAxMode{"
        + "uid=" + uid + ", "
        + "veName=" + veName + ", "
        + "axMode=" + axMode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserAxMode) {
      UserAxMode that = (UserAxMode) o;
      return this.uid.equals(that.uid())
          && (this.veName == null ? that.veName() == null : this.veName.equals(that.veName()))
          && this.axMode == that.axMode();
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
    h$ ^= axMode;
    return h$;
  }

  static class Builder extends UserAxMode.Builder {
    private String uid;
    private String veName;
    private Integer axMode;
    Builder() {
    }
    @Override
    public UserAxMode.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }
    @Override
    public UserAxMode.Builder veName(@Nullable String veName) {
      this.veName = veName;
      return this;
    }
    @Override
    public UserAxMode.Builder axMode(int axMode) {
      this.axMode = axMode;
      return this;
    }
    @Override
    public UserAxMode build() {
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.axMode == null) {
        missing += " axMode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserAxMode(
          this.uid,
          this.veName,
          this.axMode);
    }
  }
}
