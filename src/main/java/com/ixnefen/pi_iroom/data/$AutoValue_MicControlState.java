package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_MicControlState extends MicControlState {

  private final int defaultMicVolume;
  private final boolean defaultSelfControl;
  private final List<MicState> micStates;
  private final long seq;

  $AutoValue_MicControlState(
      int defaultMicVolume,
      boolean defaultSelfControl,
      @Nullable List<MicState> micStates,
      long seq) {
    this.defaultMicVolume = defaultMicVolume;
    this.defaultSelfControl = defaultSelfControl;
    this.micStates = micStates;
    this.seq = seq;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Override
  public int defaultMicVolume() {
    return defaultMicVolume;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Override
  public boolean defaultSelfControl() {
    return defaultSelfControl;
  }

  @com.google.gson.annotations.SerializedName("c")
  @Nullable
  @Override
  public List<MicState> micStates() {
    return micStates;
  }

  @com.google.gson.annotations.SerializedName("d")
  @Override
  public long seq() {
    return seq;
  }

  @Override
  public String toString() {
    return "MicControlState{"
        + "defaultMicVolume=" + defaultMicVolume + ", "
        + "defaultSelfControl=" + defaultSelfControl + ", "
        + "micStates=" + micStates + ", "
        + "seq=" + seq
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MicControlState) {
      MicControlState that = (MicControlState) o;
      return this.defaultMicVolume == that.defaultMicVolume()
          && this.defaultSelfControl == that.defaultSelfControl()
          && (this.micStates == null ? that.micStates() == null : this.micStates.equals(that.micStates()))
          && this.seq == that.seq();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= defaultMicVolume;
    h$ *= 1000003;
    h$ ^= defaultSelfControl ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (micStates == null) ? 0 : micStates.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((seq >>> 32) ^ seq);
    return h$;
  }

  static class Builder extends MicControlState.Builder {
    private Integer defaultMicVolume;
    private Boolean defaultSelfControl;
    private List<MicState> micStates;
    private Long seq;
    Builder() {
    }
    @Override
    public MicControlState.Builder defaultMicVolume(int defaultMicVolume) {
      this.defaultMicVolume = defaultMicVolume;
      return this;
    }
    @Override
    public MicControlState.Builder defaultSelfControl(boolean defaultSelfControl) {
      this.defaultSelfControl = defaultSelfControl;
      return this;
    }
    @Override
    public MicControlState.Builder micStates(@Nullable List<MicState> micStates) {
      this.micStates = micStates;
      return this;
    }
    @Override
    public MicControlState.Builder seq(long seq) {
      this.seq = seq;
      return this;
    }
    @Override
    public MicControlState build() {
      String missing = "";
      if (this.defaultMicVolume == null) {
        missing += " defaultMicVolume";
      }
      if (this.defaultSelfControl == null) {
        missing += " defaultSelfControl";
      }
      if (this.seq == null) {
        missing += " seq";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MicControlState(
          this.defaultMicVolume,
          this.defaultSelfControl,
          this.micStates,
          this.seq);
    }
  }
}
