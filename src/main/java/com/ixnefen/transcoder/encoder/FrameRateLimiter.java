package com.ixnefen.transcoder.encoder;

/**
 * Lets a frame through only when the interval has passed since the last one let through.
 */
public class FrameRateLimiter {
  private volatile long intervalMs;
  private long lastFrameMs = -1;

  public FrameRateLimiter(long intervalMs) {
    this.intervalMs = intervalMs;
  }

  public void setIntervalMs(long intervalMs) {
    this.intervalMs = intervalMs;
  }

  public synchronized void reset() {
    lastFrameMs = -1;
  }

  public synchronized boolean accept(long timestampMs) {
    if (lastFrameMs >= 0 && timestampMs - lastFrameMs < intervalMs) {
      return false;
    }
    lastFrameMs = timestampMs;
    return true;
  }
}
