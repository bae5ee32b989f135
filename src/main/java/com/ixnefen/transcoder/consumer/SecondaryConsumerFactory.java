package com.ixnefen.transcoder.consumer;

import com.ixnefen.transcoder.encoder.SecondaryFrameConsumer;
import com.ixnefen.transcoder.utils.FrameStamper;

/**
 * Interface definition for factory which creates SecondaryFrameConsumer instance.
 */
@Deprecated
public interface SecondaryConsumerFactory {
  /**
   * Create a secondary frame consumer.
   *
   * @param textureLock      Object which locks OpenGL textures.
   * @param encoderConfig    See {@link SecondaryFrameConsumer.EncoderConfig}
   * @param frameStamper See {@link FrameStamper}
   * @param needRotateDisplay whether the display needs rotating
   * @return Created FrameConsumer instance.
   */
  SecondaryFrameConsumer create(Object textureLock, SecondaryFrameConsumer.EncoderConfig encoderConfig, FrameStamper frameStamper, boolean needRotateDisplay);
}
