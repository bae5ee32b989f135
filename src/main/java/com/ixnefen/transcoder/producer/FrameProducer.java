package com.ixnefen.transcoder.producer;

import com.google.auto.value.AutoValue;

/**
 * A producer of capture frames, and its (empty) configuration.
 */
public abstract class FrameProducer {

  @AutoValue
  public abstract static class Config {
  }
}
