package com.ixnefen.transcoder.utils;

import android.util.SparseArray;

/**
 * Counts the frames each sink gets since the tracker started, and when the last one came.
 */
public class FrameTimeTracker {
  private final int mediaType;
  private final long startTimeMs;
  private final SparseArray<long[]> stats = new SparseArray<>();

  public FrameTimeTracker(int mediaType, long startTimeMs) {
    this.mediaType = mediaType;
    this.startTimeMs = startTimeMs;
  }

  public synchronized void track(int sinkId) {
    long[] s = stats.get(sinkId);
    if (s == null) {
      s = new long[2];
      stats.put(sinkId, s);
    }
    s[0]++;
    s[1] = System.currentTimeMillis() - startTimeMs;
  }

  public synchronized long getFrameCount(int sinkId) {
    long[] s = stats.get(sinkId);
    return s == null ? 0 : s[0];
  }

  public synchronized long getLastFrameTimeMs(int sinkId) {
    long[] s = stats.get(sinkId);
    return s == null ? -1 : s[1];
  }
}
