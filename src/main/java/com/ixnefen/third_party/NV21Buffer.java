/*
 * Wraps a byte array of width by height image data as a reference-counted frame buffer.
 * Conversions hand the bytes to native code, which crops, scales and writes into a newly allocated
 * I420Buffer. The count starts at one, and retain and release change it under a private lock.
 */
package com.ixnefen.third_party;

import java.nio.ByteBuffer;

@JNINamespace(value = "webrtc::jni")
public class NV21Buffer implements VideoFrame.Buffer {
  private final byte[] data;
  private final int width;
  private final int height;
  private final Runnable releaseCallback;
  private final Object lock = new Object();
  private int refCount = 1;

  public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
    this.data = data;
    this.width = width;
    this.height = height;
    this.releaseCallback = releaseCallback;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public VideoFrame.PlanarBuffer toI420() {
    // Crops the whole frame and scales it to its own size, so the result is a full-resolution
    // converted copy.
    return (VideoFrame.PlanarBuffer) cropAndScale(0, 0, width, height, width, height);
  }

  @Override
  public void retain() {
    synchronized (lock) {
      ++refCount;
    }
  }

  @Override
  public void release() {
    synchronized (lock) {
      // The callback fires only on the decrement that reaches exactly zero.
      if (--refCount == 0 && releaseCallback != null) {
        releaseCallback.run();
      }
    }
  }

  @Override
  public VideoFrame.Buffer cropAndScale(
      int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
    // Each call allocates a fresh output of scaleWidth by scaleHeight, separate from this buffer's
    // reference count.
    I420Buffer i420Buffer = I420Buffer.allocate(scaleWidth, scaleHeight);
    nativeCropAndScale(cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight, data, width,
        height, i420Buffer.getDataY(), i420Buffer.getStrideY(), i420Buffer.getDataU(),
        i420Buffer.getStrideU(), i420Buffer.getDataV(), i420Buffer.getStrideV());
    return i420Buffer;
  }

  private static native void nativeCropAndScale(int cropX, int cropY, int cropWidth,
      int cropHeight, int scaleWidth, int scaleHeight, byte[] src, int srcWidth, int srcHeight,
      ByteBuffer dstY, int dstYStride, ByteBuffer dstU, int dstUStride, ByteBuffer dstV,
      int dstVStride);
}
