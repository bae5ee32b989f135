package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_ExtraFeatures extends ExtraFeatures {

  private final int cocos_play;

  $AutoValue_ExtraFeatures(
      int cocos_play) {
    this.cocos_play = cocos_play;
  }

  @Override
  public int cocos_play() {
    return cocos_play;
  }

  @Override
  public String toString() {
    return "ExtraFeatures{"
        + "cocos_play=" + cocos_play
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtraFeatures) {
      ExtraFeatures that = (ExtraFeatures) o;
      return this.cocos_play == that.cocos_play();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cocos_play;
    return h$;
  }

  static class Builder extends ExtraFeatures.Builder {
    private Integer cocos_play;
    Builder() {
    }
    @Override
    public ExtraFeatures.Builder cocos_play(int cocos_play) {
      this.cocos_play = cocos_play;
      return this;
    }
    @Override
    public ExtraFeatures build() {
      String missing = "";
      if (this.cocos_play == null) {
        missing += " cocos_play";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ExtraFeatures(
          this.cocos_play);
    }
  }
}
