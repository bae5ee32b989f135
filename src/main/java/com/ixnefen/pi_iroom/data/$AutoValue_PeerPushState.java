package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_PeerPushState extends PeerPushState {

  private final boolean pubAudio;
  private final boolean pubVideo;

  $AutoValue_PeerPushState(
      boolean pubAudio,
      boolean pubVideo) {
    this.pubAudio = pubAudio;
    this.pubVideo = pubVideo;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Override
  public boolean pubAudio() {
    return pubAudio;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Override
  public boolean pubVideo() {
    return pubVideo;
  }

  @Override
  public String toString() {
    return "PeerPushState{"
        + "pubAudio=" + pubAudio + ", "
        + "pubVideo=" + pubVideo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PeerPushState) {
      PeerPushState that = (PeerPushState) o;
      return this.pubAudio == that.pubAudio()
          && this.pubVideo == that.pubVideo();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pubAudio ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= pubVideo ? 1231 : 1237;
    return h$;
  }
}
