package com.ixnefen.phttp;

/**
 * Result of a PHttp request: the body on status 200, else the failure.
 */
public interface ResultCallback {
  void onResponse(String body);

  void onFailure(Exception e);
}
