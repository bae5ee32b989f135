package com.ixnefen.transcoder.consumer;

/**
 * What a primary consumer factory makes: the consumer of the capture's frames before they reach
 * the encoders (the preview).
 */
public interface PrimaryFrameConsumer {
}
