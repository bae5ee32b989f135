package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_MicState extends MicState {

  private final User user;
  private final int micVolume;
  private final boolean selfControl;

  $AutoValue_MicState(
      @Nullable User user,
      int micVolume,
      boolean selfControl) {
    this.user = user;
    this.micVolume = micVolume;
    this.selfControl = selfControl;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Nullable
  @Override
  public User user() {
    return user;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Override
  public int micVolume() {
    return micVolume;
  }

  @com.google.gson.annotations.SerializedName("c")
  @Override
  public boolean selfControl() {
    return selfControl;
  }

  @Override
  public String toString() {
    return "MicState{"
        + "user=" + user + ", "
        + "micVolume=" + micVolume + ", "
        + "selfControl=" + selfControl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MicState) {
      MicState that = (MicState) o;
      return (this.user == null ? that.user() == null : this.user.equals(that.user()))
          && this.micVolume == that.micVolume()
          && this.selfControl == that.selfControl();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : user.hashCode();
    h$ *= 1000003;
    h$ ^= micVolume;
    h$ *= 1000003;
    h$ ^= selfControl ? 1231 : 1237;
    return h$;
  }

  static class Builder extends MicState.Builder {
    private User user;
    private Integer micVolume;
    private Boolean selfControl;
    Builder() {
    }
    @Override
    public MicState.Builder user(@Nullable User user) {
      this.user = user;
      return this;
    }
    @Override
    public MicState.Builder micVolume(int micVolume) {
      this.micVolume = micVolume;
      return this;
    }
    @Override
    public MicState.Builder selfControl(boolean selfControl) {
      this.selfControl = selfControl;
      return this;
    }
    @Override
    public MicState build() {
      String missing = "";
      if (this.micVolume == null) {
        missing += " micVolume";
      }
      if (this.selfControl == null) {
        missing += " selfControl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MicState(
          this.user,
          this.micVolume,
          this.selfControl);
    }
  }
}
