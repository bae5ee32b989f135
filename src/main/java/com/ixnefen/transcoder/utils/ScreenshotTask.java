package com.ixnefen.transcoder.utils;

import com.ixnefen.transcoder.TranscoderCallbacks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One scheduled screenshot: when, where to write the PNG, and whom to tell.
 */
public class ScreenshotTask {
  private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

  private final int id = NEXT_ID.getAndIncrement();
  private final long timeInUtc;
  private final String path;
  private final TranscoderCallbacks.ScheduledScreenshotCallback callback;

  public ScreenshotTask(long timeInUtc, String path,
      TranscoderCallbacks.ScheduledScreenshotCallback callback) {
    this.timeInUtc = timeInUtc;
    this.path = path;
    this.callback = callback;
  }

  public int getId() {
    return id;
  }

  public long getTimeInUtc() {
    return timeInUtc;
  }

  public String getPath() {
    return path;
  }

  public void onSuccess() {
    if (callback != null) {
      callback.onSuccess(id, path);
    }
  }

  public void onFailure(Throwable t) {
    if (callback != null) {
      callback.onFail(id, t);
    }
  }

  public void cancel() {
    if (callback != null) {
      callback.onCancel(id);
    }
  }
}
