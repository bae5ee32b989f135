package com.ixnefen.third_party;

import android.graphics.Matrix;

/**
 * One video frame: its pixel buffer, rotation and timestamp. The encoders reuse one frame and
 * reset it for every texture they get.
 */
public class VideoFrame {

  /**
   * The pixels of a frame, reference counted.
   */
  public interface Buffer {
    int getWidth();

    int getHeight();

    PlanarBuffer toI420();

    void retain();

    void release();

    Buffer cropAndScale(
        int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
  }

  /**
   * A buffer in three planes (Y, U, V).
   */
  public interface PlanarBuffer extends Buffer {
    java.nio.ByteBuffer getDataY();

    java.nio.ByteBuffer getDataU();

    java.nio.ByteBuffer getDataV();

    int getStrideY();

    int getStrideU();

    int getStrideV();
  }

  /**
   * A buffer held in a GL texture.
   */
  public interface TextureBuffer extends Buffer {
    enum Type {
      OES,
      RGB
    }

    Type getType();

    int getTextureId();

    Matrix getTransformMatrix();
  }

  private Buffer buffer;
  private int rotation;
  private long timestampNs;

  public VideoFrame() {
  }

  public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
    this.buffer = buffer;
    this.rotation = rotation;
    this.timestampNs = timestampNs;
  }

  /**
   * Points the frame at a new buffer; extraRotation is added to rotation.
   */
  public void reset(Buffer buffer, int rotation, int extraRotation, long timestampNs) {
    this.buffer = buffer;
    this.rotation = (rotation + extraRotation) % 360;
    this.timestampNs = timestampNs;
  }

  public Buffer getBuffer() {
    return buffer;
  }

  public int getRotation() {
    return rotation;
  }

  public long getTimestampNs() {
    return timestampNs;
  }

  public int getRotatedWidth() {
    return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
  }

  public int getRotatedHeight() {
    return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
  }
}
