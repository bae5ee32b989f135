package com.ixnefen.pi_iroom.api;

/**
 * Receives the error code of one refreshPzvt call.
 */
public interface PzvtRefreshCallback {
  void onRefreshResult(int errorCode);
}
