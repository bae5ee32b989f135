package com.ixnefen.third_party;

import java.nio.ByteBuffer;

/**
 * A frame in I420 (planar YUV 4:2:0) in one direct byte buffer.
 */
public class I420Buffer implements VideoFrame.PlanarBuffer {
  private final int width;
  private final int height;
  private final ByteBuffer dataY;
  private final ByteBuffer dataU;
  private final ByteBuffer dataV;
  private final int strideY;
  private final int strideUV;
  private int refCount = 1;

  private I420Buffer(int width, int height, ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV,
      int strideY, int strideUV) {
    this.width = width;
    this.height = height;
    this.dataY = dataY;
    this.dataU = dataU;
    this.dataV = dataV;
    this.strideY = strideY;
    this.strideUV = strideUV;
  }

  public static I420Buffer allocate(int width, int height) {
    int chromaHeight = (height + 1) / 2;
    int strideUV = (width + 1) / 2;
    int yPos = 0;
    int uPos = yPos + width * height;
    int vPos = uPos + strideUV * chromaHeight;
    ByteBuffer buffer = ByteBuffer.allocateDirect(width * height + 2 * strideUV * chromaHeight);
    buffer.position(yPos);
    buffer.limit(uPos);
    ByteBuffer dataY = buffer.slice();
    buffer.position(uPos);
    buffer.limit(vPos);
    ByteBuffer dataU = buffer.slice();
    buffer.position(vPos);
    buffer.limit(vPos + strideUV * chromaHeight);
    ByteBuffer dataV = buffer.slice();
    return new I420Buffer(width, height, dataY, dataU, dataV, width, strideUV);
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
  public ByteBuffer getDataY() {
    return dataY.slice();
  }

  @Override
  public ByteBuffer getDataU() {
    return dataU.slice();
  }

  @Override
  public ByteBuffer getDataV() {
    return dataV.slice();
  }

  @Override
  public int getStrideY() {
    return strideY;
  }

  @Override
  public int getStrideU() {
    return strideUV;
  }

  @Override
  public int getStrideV() {
    return strideUV;
  }

  @Override
  public VideoFrame.PlanarBuffer toI420() {
    retain();
    return this;
  }

  @Override
  public synchronized void retain() {
    ++refCount;
  }

  @Override
  public synchronized void release() {
    --refCount;
  }

  /**
   * Crops the planes and scales them to the new size by nearest-neighbour sampling.
   */
  @Override
  public VideoFrame.Buffer cropAndScale(
      int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
    I420Buffer out = allocate(scaleWidth, scaleHeight);
    copyPlane(dataY, strideY, cropX, cropY, cropWidth, cropHeight,
        out.dataY, out.strideY, scaleWidth, scaleHeight);
    copyPlane(dataU, strideUV, cropX / 2, cropY / 2, (cropWidth + 1) / 2, (cropHeight + 1) / 2,
        out.dataU, out.strideUV, (scaleWidth + 1) / 2, (scaleHeight + 1) / 2);
    copyPlane(dataV, strideUV, cropX / 2, cropY / 2, (cropWidth + 1) / 2, (cropHeight + 1) / 2,
        out.dataV, out.strideUV, (scaleWidth + 1) / 2, (scaleHeight + 1) / 2);
    return out;
  }

  private static void copyPlane(ByteBuffer src, int srcStride, int x, int y, int w, int h,
      ByteBuffer dst, int dstStride, int dw, int dh) {
    for (int row = 0; row < dh; row++) {
      int srcRow = y + row * h / dh;
      for (int col = 0; col < dw; col++) {
        dst.put(row * dstStride + col, src.get(srcRow * srcStride + x + col * w / dw));
      }
    }
  }
}
