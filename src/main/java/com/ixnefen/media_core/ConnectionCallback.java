/*
 * Abstract callback base with a single connection-state hook that does nothing unless a subclass
 * overrides it.
 */
package com.ixnefen.media_core;

public abstract class ConnectionCallback {
  public void onConnState(
      long connId,
      int connEvents,
      long sendBytes,
      long recvBytes,
      int rtt,
      int lossRate,
      int bandwidth,
      int blockCount,
      String info) {}
};
