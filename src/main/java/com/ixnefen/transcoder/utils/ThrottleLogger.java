package com.ixnefen.transcoder.utils;

/**
 * A logger that only allows logging once occasionally
 *
 * <p>It can be used to report statistics periodically.
 *
 * <p>It also accepts one number and output {@link #averageInterval()} to show the occurrence
 * frequency. The unit is number per second, 1/s. Thus, average interval of 0.5 means actual interval
 * of 2 seconds.
 */
public class ThrottleLogger {
  private final int mInterval;
  private int mOccurs;
  private long mThisLogTimeMillis;
  private long mLastLogTimeMillis;

  public ThrottleLogger(int interval) {
    mInterval = interval;
    mOccurs = 0;
  }

  /** @return The average interval, actually the number of occurrences per second */
  public float averageIntervalValue() {
    float secsSinceLastLog = secondsSinceLastLog();
    // This divides interval occurrences by the elapsed seconds; for example, 10 occurrences over 5
    // s gives 2.00. It returns -1 when no time has elapsed.
    return secsSinceLastLog <= 0.0f ? -1.0f : (float) mInterval / secsSinceLastLog;
  }

  public String averageInterval() {
    return LogUtil.string(averageIntervalValue(), 2);
  }

  /**
   * This method should be called once for each occurrence of the events you want to monitor.
   *
   * @return true if logging is allowed. When this method returns true, caller should invoke {@link
   *     #secondsSinceLastLog()} or {@link #averageInterval()} to get useful info.
   */
  public boolean log() {
    mOccurs++;
    // log() returns true on occurrence 1, interval+1, 2*interval+1 and so on; for example, with an
    // interval of 10 it logs on 1, 11 and 21. The interval must be above 1: with 1 the remainder
    // is always 0, and 0 throws ArithmeticException.
    boolean shouldLog = mOccurs % mInterval == 1;
    if (shouldLog) {
      // On the first log the previous timestamp is still 0, so the elapsed time spans from the
      // epoch.
      mLastLogTimeMillis = mThisLogTimeMillis;
      mThisLogTimeMillis = System.currentTimeMillis();
    }
    return shouldLog;
  }

  public int occurs() {
    return mOccurs;
  }

  public void reset() {
    // The timestamps are kept, so the next log() call logs again and its elapsed time includes the
    // reset.
    mOccurs = 0;
  }

  public float secondsSinceLastLog() {
    return (mThisLogTimeMillis - mLastLogTimeMillis) / 1000.0f;
  }

  public long millisSinceLastLog() {
    return mThisLogTimeMillis - mLastLogTimeMillis;
  }
}
