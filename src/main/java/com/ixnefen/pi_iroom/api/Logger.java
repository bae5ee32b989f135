/*
 * Logging interface in which each of the two methods takes a tag and a content string.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;

public interface Logger {
  @ObjectiveCName("severe:content:")
  void s(
      String tag,
      String content);

  @ObjectiveCName("error:content:")
  void e(
      String tag,
      String content);
}
