package com.ixnefen.phttp;

/**
 * One request made by PHttp.newRequest; enqueue sends it and reports to the callback.
 */
public interface HttpRequest {
  void enqueue(ResultCallback callback);
}
