package com.ixnefen.transcoder.source;

/**
 * A source whose updates can be paused (the last frame stays).
 */
public interface MuteableMediaSource {
  void setPauseUpdating(boolean pause);
}
