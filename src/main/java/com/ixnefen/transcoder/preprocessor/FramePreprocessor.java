/*
 * Defines a stage that gets camera frames and GL surface lifecycle events and may replace each
 * texture. preprocess returns a texture id or one of the two negative constants below.
 */
package com.ixnefen.transcoder.preprocessor;

import android.hardware.Camera;

import com.ixnefen.transcoder.Transcoder;

public interface FramePreprocessor {

  int TEX_ABANDON = -1;
  int TEX_ORIGIN = -2;

  void setTranscoder(Transcoder transcoder);

  int getTargetType();

  boolean needYuvData();

  boolean needRotateDisplay();

  void onSurfaceCreated();

  void onSurfaceChanged(int width, int height);

  void onSurfaceDestroyed();

  void onPreviewFrame(byte[] data);

  @Deprecated
  void onPreviewFrame(byte[] data, Camera camera);

  void onCameraSwitched();

  int preprocess(int tex, int w, int h, long timestampNs);
}
