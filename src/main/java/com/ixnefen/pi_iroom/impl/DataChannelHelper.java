package com.ixnefen.pi_iroom.impl;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.utils.CallbackHandler;

/**
 * The room's data channel for signalling modes 1 and 2; the engine sends and receives on it.
 */
public class DataChannelHelper {
  private final Logger logger;
  private final CallbackHandler roomCallback;

  public DataChannelHelper(Logger logger, CallbackHandler roomCallback) {
    this.logger = logger;
    this.roomCallback = roomCallback;
  }
}
