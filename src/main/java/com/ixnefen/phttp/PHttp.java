/*
 * Runs HTTP requests through native calls on a cached thread pool. newRequest captures a path and
 * body, and enqueue schedules the work. Each run creates a native task, reads its status code and
 * text, reports them to the callback, then releases the task.
 */
package com.ixnefen.phttp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PHttp {

  private final String baseUrl;
  private Executor executor;

  public PHttp(String baseUrl) {
    // Appending the slash lets paths join by plain concatenation: base "api" with path "v1" gives
    // "api/v1".
    if (!baseUrl.endsWith("/")) {
      baseUrl = baseUrl + "/";
    }
    this.baseUrl = baseUrl;
    this.executor = Executors.newCachedThreadPool();
    PHttpGlobalConfig.init();
  }

  public HttpRequest newRequest(String path, String body) {
    return new RequestTask(path, body);
  }

  private class RequestTask implements HttpRequest {
    private final String path;
    private final String body;

    RequestTask(String path, String body) {
      this.path = path;
      this.body = body;
    }

    private void runTask(ResultCallback callback) {
      int taskId = phttpUrlTask(baseUrl + path, body);
      try {
        if (HTTP_OK == getPHttpRespCode(taskId)) {
          callback.onResponse(getPHttpRespBodyOrReason(taskId));
        } else {
          callback.onFailure(new Exception(getPHttpRespBodyOrReason(taskId)));
        }
      } finally {
        // Inside finally, the task id is released after both the success and the failure branch,
        // even when a callback throws.
        phttpUrlTaskRelease(taskId);
      }
    }

    @Override
    public void enqueue(ResultCallback callback) {
      executor.execute(new Runnable() {
        @Override public void run() {
          runTask(callback);
        }
      });
    }
  }

  static native int phttpUrlTask(String url, String body);

  static native int getPHttpRespCode(int taskId);

  static native String getPHttpRespBodyOrReason(int taskId);

  static native void phttpUrlTaskRelease(int id);

  private static final int HTTP_OK = 200;
}
