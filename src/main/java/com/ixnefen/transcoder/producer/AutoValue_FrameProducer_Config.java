/*
 * Config has no properties here, so every Config equals any other, every instance hashes to 1 and
 * each prints as Config{}.
 */
package com.ixnefen.transcoder.producer;

final class AutoValue_FrameProducer_Config extends FrameProducer.Config {

  AutoValue_FrameProducer_Config() {
  }

  @Override
  public String toString() {
    return "Config{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no fields to compare, the type alone decides equality.
    if (o instanceof FrameProducer.Config) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
