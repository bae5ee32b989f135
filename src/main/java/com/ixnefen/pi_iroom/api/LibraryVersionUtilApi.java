package com.ixnefen.pi_iroom.api;

/**
 * Runs the engine core's work off the caller's thread.
 */
public interface LibraryVersionUtilApi {
  void runOnWorkerThread(Runnable task);
}
