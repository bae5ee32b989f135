/*
 * Callback reporting success with a path, failure, or cancellation, each with an int id.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;

public interface ScheduledScreenshotCallback {
  @ObjectiveCName("onSuccess:path:")
  void onSuccess(int id, String path);

  @ObjectiveCName("onFail:")
  void onFail(int id);

  @ObjectiveCName("onCancel:")
  void onCancel(int id);

}
