package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_SelfStateEvent extends SelfStateEvent {

  private final String external_data;
  private final String peer_push_state;
  private final String mic_state;
  private final String mic_control;
  private final boolean pause;
  private final boolean mic_permission;
  private final boolean camera_permission;

  $AutoValue_SelfStateEvent(
      @Nullable String external_data,
      @Nullable String peer_push_state,
      @Nullable String mic_state,
      @Nullable String mic_control,
      boolean pause,
      boolean mic_permission,
      boolean camera_permission) {
    this.external_data = external_data;
    this.peer_push_state = peer_push_state;
    this.mic_state = mic_state;
    this.mic_control = mic_control;
    this.pause = pause;
    this.mic_permission = mic_permission;
    this.camera_permission = camera_permission;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Nullable
  @Override
  public String external_data() {
    return external_data;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Nullable
  @Override
  public String peer_push_state() {
    return peer_push_state;
  }

  @com.google.gson.annotations.SerializedName("c")
  @Nullable
  @Override
  public String mic_state() {
    return mic_state;
  }

  @com.google.gson.annotations.SerializedName("d")
  @Nullable
  @Override
  public String mic_control() {
    return mic_control;
  }

  @Override
  public boolean pause() {
    return pause;
  }

  @Override
  public boolean mic_permission() {
    return mic_permission;
  }

  @Override
  public boolean camera_permission() {
    return camera_permission;
  }

  @Override
  public String toString() {
    return "SelfStateEvent{"
        + "external_data=" + external_data + ", "
        + "peer_push_state=" + peer_push_state + ", "
        + "mic_state=" + mic_state + ", "
        + "mic_control=" + mic_control + ", "
        + "pause=" + pause + ", "
        + "mic_permission=" + mic_permission + ", "
        + "camera_permission=" + camera_permission
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelfStateEvent) {
      SelfStateEvent that = (SelfStateEvent) o;
      return (this.external_data == null ? that.external_data() == null : this.external_data.equals(that.external_data()))
          && (this.peer_push_state == null ? that.peer_push_state() == null : this.peer_push_state.equals(that.peer_push_state()))
          && (this.mic_state == null ? that.mic_state() == null : this.mic_state.equals(that.mic_state()))
          && (this.mic_control == null ? that.mic_control() == null : this.mic_control.equals(that.mic_control()))
          && this.pause == that.pause()
          && this.mic_permission == that.mic_permission()
          && this.camera_permission == that.camera_permission();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (external_data == null) ? 0 : external_data.hashCode();
    h$ *= 1000003;
    h$ ^= (peer_push_state == null) ? 0 : peer_push_state.hashCode();
    h$ *= 1000003;
    h$ ^= (mic_state == null) ? 0 : mic_state.hashCode();
    h$ *= 1000003;
    h$ ^= (mic_control == null) ? 0 : mic_control.hashCode();
    h$ *= 1000003;
    h$ ^= pause ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= mic_permission ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= camera_permission ? 1231 : 1237;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends SelfStateEvent.Builder {
    private String external_data;
    private String peer_push_state;
    private String mic_state;
    private String mic_control;
    private Boolean pause;
    private Boolean mic_permission;
    private Boolean camera_permission;
    Builder() {
    }
    private Builder(SelfStateEvent source) {
      this.external_data = source.external_data();
      this.peer_push_state = source.peer_push_state();
      this.mic_state = source.mic_state();
      this.mic_control = source.mic_control();
      this.pause = source.pause();
      this.mic_permission = source.mic_permission();
      this.camera_permission = source.camera_permission();
    }
    @Override
    public SelfStateEvent.Builder pause(boolean pause) {
      this.pause = pause;
      return this;
    }
    @Override
    public SelfStateEvent.Builder external_data(@Nullable String external_data) {
      this.external_data = external_data;
      return this;
    }
    @Override
    public SelfStateEvent.Builder peer_push_state(@Nullable String peer_push_state) {
      this.peer_push_state = peer_push_state;
      return this;
    }
    @Override
    public SelfStateEvent.Builder mic_state(@Nullable String mic_state) {
      this.mic_state = mic_state;
      return this;
    }
    @Override
    public SelfStateEvent.Builder mic_control(@Nullable String mic_control) {
      this.mic_control = mic_control;
      return this;
    }
    @Override
    public SelfStateEvent.Builder mic_permission(boolean mic_permission) {
      this.mic_permission = mic_permission;
      return this;
    }
    @Override
    public SelfStateEvent.Builder camera_permission(boolean camera_permission) {
      this.camera_permission = camera_permission;
      return this;
    }
    @Override
    public SelfStateEvent build() {
      String missing = "";
      if (this.pause == null) {
        missing += " pause";
      }
      if (this.mic_permission == null) {
        missing += " mic_permission";
      }
      if (this.camera_permission == null) {
        missing += " camera_permission";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SelfStateEvent(
          this.external_data,
          this.peer_push_state,
          this.mic_state,
          this.mic_control,
          this.pause,
          this.mic_permission,
          this.camera_permission);
    }
  }
}
