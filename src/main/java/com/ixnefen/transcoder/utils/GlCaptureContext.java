package com.ixnefen.transcoder.utils;

import android.opengl.EGLContext;

/**
 * The GL context and size an external capture renders its frames with.
 */
public class GlCaptureContext {
  private final EGLContext eglContext;
  private final int width;
  private final int height;

  public GlCaptureContext(EGLContext eglContext, int width, int height) {
    this.eglContext = eglContext;
    this.width = width;
    this.height = height;
  }

  public EGLContext getEglContext() {
    return eglContext;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
