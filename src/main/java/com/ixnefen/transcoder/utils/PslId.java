package com.ixnefen.transcoder.utils;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Stream ids (psl ids) are handed out as futures of the native stream id.
 */
public final class PslId {

  /**
   * A done future without a stream: get() gives null, which callers read as "no stream".
   */
  public static final Future<Integer> INVALID = new Future<Integer>() {
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      return false;
    }

    @Override
    public boolean isCancelled() {
      return false;
    }

    @Override
    public boolean isDone() {
      return true;
    }

    @Override
    public Integer get() {
      return null;
    }

    @Override
    public Integer get(long timeout, TimeUnit unit) {
      return null;
    }
  };

  private PslId() {}
}
