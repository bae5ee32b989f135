/*
 * Callback given to PI_refreshPzvt, receiving one integer error code.
 */
package com.ixnefen.ps_native;

public interface PzvtRefreshCallback {
  void onRefreshResult(int errorCode);
}
