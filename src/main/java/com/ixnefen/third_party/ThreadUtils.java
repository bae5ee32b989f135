package com.ixnefen.third_party;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Thread checks and waits of the video pipeline.
 */
public final class ThreadUtils {

  private ThreadUtils() {}

  public static void checkIsOnMainThread() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      throw new IllegalStateException("Not on main thread!");
    }
  }

  /**
   * Waits for the latch up to timeoutMs, going on through interrupts (the interrupt is kept).
   * True when the latch reached zero in time.
   */
  public static boolean awaitUninterruptibly(CountDownLatch latch, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    boolean wasInterrupted = false;
    boolean result = false;
    long left = timeoutMs;
    while (true) {
      try {
        result = latch.await(left, TimeUnit.MILLISECONDS);
        break;
      } catch (InterruptedException e) {
        wasInterrupted = true;
        left = end - System.currentTimeMillis();
        if (left <= 0) {
          break;
        }
      }
    }
    if (wasInterrupted) {
      Thread.currentThread().interrupt();
    }
    return result;
  }
}
