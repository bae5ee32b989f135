package com.ixnefen.transcoder.encoder;

import com.ixnefen.third_party.VideoSink;

/**
 * An encoder that takes video frames (a VideoSink) and can be resized: the input size, the output
 * size and an override of the output size.
 */
public abstract class BaseEncoder extends MediaEncoder implements VideoSink {

  public BaseEncoder(int transcoderId, int type, int sourceId, int id) {
    super(transcoderId, type, sourceId, id);
  }

  public abstract void setInputSize(int width, int height);

  public abstract void setOutputSize(int width, int height);

  public abstract void setOverrideSize(int width, int height);
}
