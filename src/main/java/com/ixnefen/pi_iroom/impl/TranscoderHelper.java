package com.ixnefen.pi_iroom.impl;

import com.ixnefen.pi_iroom.api.Logger;

/**
 * The configured transcoder as the engine core drives it.
 */
public class TranscoderHelper {
  private final Logger logger;
  private final AndroidTranscoder transcoder;

  public TranscoderHelper(Logger logger, AndroidTranscoder transcoder) {
    this.logger = logger;
    this.transcoder = transcoder;
  }
}
