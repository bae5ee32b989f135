package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_StateEvent extends StateEvent {

  private final FunctionState music_state;
  private final FunctionState metronome_state;
  private final FunctionState camera_zoom_state;
  private final FunctionState external_data;

  $AutoValue_StateEvent(
      @Nullable FunctionState music_state,
      @Nullable FunctionState metronome_state,
      @Nullable FunctionState camera_zoom_state,
      @Nullable FunctionState external_data) {
    this.music_state = music_state;
    this.metronome_state = metronome_state;
    this.camera_zoom_state = camera_zoom_state;
    this.external_data = external_data;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Nullable
  @Override
  public FunctionState music_state() {
    return music_state;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Nullable
  @Override
  public FunctionState metronome_state() {
    return metronome_state;
  }

  @com.google.gson.annotations.SerializedName("c")
  @Nullable
  @Override
  public FunctionState camera_zoom_state() {
    return camera_zoom_state;
  }

  @com.google.gson.annotations.SerializedName("d")
  @Nullable
  @Override
  public FunctionState external_data() {
    return external_data;
  }

  @Override
  public String toString() {
    return "StateEvent{"
        + "music_state=" + music_state + ", "
        + "metronome_state=" + metronome_state + ", "
        + "camera_zoom_state=" + camera_zoom_state + ", "
        + "external_data=" + external_data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StateEvent) {
      StateEvent that = (StateEvent) o;
      return (this.music_state == null ? that.music_state() == null : this.music_state.equals(that.music_state()))
          && (this.metronome_state == null ? that.metronome_state() == null : this.metronome_state.equals(that.metronome_state()))
          && (this.camera_zoom_state == null ? that.camera_zoom_state() == null : this.camera_zoom_state.equals(that.camera_zoom_state()))
          && (this.external_data == null ? that.external_data() == null : this.external_data.equals(that.external_data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (music_state == null) ? 0 : music_state.hashCode();
    h$ *= 1000003;
    h$ ^= (metronome_state == null) ? 0 : metronome_state.hashCode();
    h$ *= 1000003;
    h$ ^= (camera_zoom_state == null) ? 0 : camera_zoom_state.hashCode();
    h$ *= 1000003;
    h$ ^= (external_data == null) ? 0 : external_data.hashCode();
    return h$;
  }

  static class Builder extends StateEvent.Builder {
    private FunctionState music_state;
    private FunctionState metronome_state;
    private FunctionState camera_zoom_state;
    private FunctionState external_data;
    Builder() {
    }
    @Override
    public StateEvent.Builder music_state(@Nullable FunctionState music_state) {
      this.music_state = music_state;
      return this;
    }
    @Override
    public StateEvent.Builder metronome_state(@Nullable FunctionState metronome_state) {
      this.metronome_state = metronome_state;
      return this;
    }
    @Override
    public StateEvent.Builder camera_zoom_state(@Nullable FunctionState camera_zoom_state) {
      this.camera_zoom_state = camera_zoom_state;
      return this;
    }
    @Override
    public StateEvent.Builder external_data(@Nullable FunctionState external_data) {
      this.external_data = external_data;
      return this;
    }
    @Override
    public StateEvent build() {
      return new AutoValue_StateEvent(
          this.music_state,
          this.metronome_state,
          this.camera_zoom_state,
          this.external_data);
    }
  }
}
