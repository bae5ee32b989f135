package com.ixnefen.pi_iroom.impl;

import com.ixnefen.pi_iroom.api.LibraryVersionUtilApi;

/**
 * Runs the engine core's work on the SDK's background thread.
 */
public final class AndroidScheduler implements LibraryVersionUtilApi {
  private static final AndroidScheduler INSTANCE = new AndroidScheduler();

  private AndroidScheduler() {
  }

  public static AndroidScheduler getInstance() {
    return INSTANCE;
  }

  @Override
  public void runOnWorkerThread(Runnable task) {
    ExecutorProvider.get().execute(task);
  }
}
