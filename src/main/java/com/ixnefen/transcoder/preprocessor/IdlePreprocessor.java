/*
 * A pass-through FramePreprocessor. It asks for no YUV data and no display rotation, ignores every
 * lifecycle and frame callback, and hands back TEX_ORIGIN from preprocess.
 */
package com.ixnefen.transcoder.preprocessor;

import android.hardware.Camera;
import android.opengl.GLES11Ext;

import com.ixnefen.transcoder.Transcoder;

public class IdlePreprocessor implements FramePreprocessor {
  @Override
  public void setTranscoder(Transcoder transcoder) {

  }

  @Override
  public int getTargetType() {
    // Reports the external OES texture target, which is the kind of texture Android's
    // SurfaceTexture produces.
    return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
  }

  @Override
  public boolean needYuvData() {
    return false;
  }

  @Override
  public boolean needRotateDisplay() {
    return false;
  }

  @Override
  public void onSurfaceCreated() {

  }

  @Override
  public void onSurfaceChanged(int width, int height) {

  }

  @Override
  public void onSurfaceDestroyed() {

  }

  @Override
  public void onPreviewFrame(byte[] data) {

  }

  @Override
  @Deprecated
  public void onPreviewFrame(byte[] data, Camera camera) {

  }

  @Override
  public void onCameraSwitched() {

  }

  @Override
  public int preprocess(int tex, int w, int h, long timestampNs) {
    // Returns the TEX_ORIGIN marker instead of a texture id on every call, whatever texture, size
    // or timestamp is passed.
    return TEX_ORIGIN;
  }
}
