package com.ixnefen.transcoder.utils;

/**
 * A frame's width and height in pixels.
 */
public final class FrameSize {
  private final int width;
  private final int height;

  public FrameSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
