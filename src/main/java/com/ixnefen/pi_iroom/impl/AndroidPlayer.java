package com.ixnefen.pi_iroom.impl;

import net.ixnefen.videoview.PIVideoView;

/**
 * A room stream's player on Android: the video view it renders into.
 */
public class AndroidPlayer {
  private final PIVideoView videoView;

  public AndroidPlayer(PIVideoView videoView) {
    this.videoView = videoView;
  }

  public PIVideoView getVideoView() {
    return videoView;
  }
}
