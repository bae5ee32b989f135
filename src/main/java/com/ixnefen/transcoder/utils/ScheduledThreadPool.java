package com.ixnefen.transcoder.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The transcoder's task thread(s); tasks run in order on a pool of the given size.
 */
public class ScheduledThreadPool extends ScheduledThreadPoolExecutor {
  public ScheduledThreadPool(int corePoolSize) {
    super(corePoolSize);
  }
}
