package com.ixnefen.pi_iroom.utils;

import com.ixnefen.pi_iroom.api.Logger;

/**
 * Reports a failed room-server request to the peer's callback as an error.
 */
public class RsHelper implements ErrorReporter {
  private final Logger logger;
  private final PeerCallbackWrapper peerCallback;

  public RsHelper(Logger logger, PeerCallbackWrapper peerCallback) {
    this.logger = logger;
    this.peerCallback = peerCallback;
  }

  @Override
  public void onRsError(String path, int code) {
    logger.e("RsHelper", "room server " + path + " failed: " + code);
    peerCallback.onError(code, path);
  }
}
