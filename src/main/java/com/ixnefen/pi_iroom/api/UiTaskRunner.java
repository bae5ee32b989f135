package com.ixnefen.pi_iroom.api;

/**
 * Runs a task on the platform's ui thread.
 */
public interface UiTaskRunner {
  void runOnUiThread(Runnable task);
}
